/*
 * Hosts a fragment container that starts with a quote list. setupContent walks back through the
 * fragment back stack and finishes the activity once the stack is empty.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.renveNixActivity.ui.activity

import android.os.Bundle
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentHostBinding
import app.renvenix.QuoteListFragment

@AndroidEntryPoint
class RenveNixActivity : RenveNixBaseActivity() {

    lateinit var binding: FragmentHostBinding

    private fun closeActivity() {
        finish()
    }

    // Pops the fragment back stack first; closes the screen when it is empty.
    override fun setupContent() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        } else {
            closeActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so the lateinit field is already set if
        // anything in that call reads it.
        binding = FragmentHostBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and a second one would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, QuoteListFragment())
                .commit()
        }
    }
}

/*
 * Shows a translation full screen, either as one scrollable text or as a list or grid of phrases,
 * with copy, share and back buttons. onCreate inflates the binding and reads the language name,
 * text, layout mode and phrase list from the Intent before calling setupViews, which needs all
 * four. translateText is the shared state: it starts as the Intent's text, onModelSelected
 * replaces it, and copyText and shareText hand it on.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding.ActivityDictionaryFullScreenBinding
import app.callback.ModelSelectListener
import app.chat.ui.SelectableListAdapter
import app.di2.AppConfig
import app.nativead.ClipboardHelper
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R

class DictionaryFullScreenActivity : DictionaryFullScreenActivityBase(), ModelSelectListener {

    private var apiModelPhrases: ArrayList<String>? = null
    private var languageName: String? = null
    /**
     * Layout mode from the "PositionFromTo" extra, default 0: 0 shows the text view, 2 a
     * three-column grid, any other value a vertical list.
     */
    private var position = 0
    /**
     * The "" start value never survives onCreate, because getStringExtra returns null when the
     * extra is absent; null is what makes copy and share fall back to the first phrase.
     */
    private var translateText: String? = ""
    private var adapter: SelectableListAdapter? = null
    private lateinit var binding: ActivityDictionaryFullScreenBinding

    lateinit var mCopyController: ClipboardHelper

    override fun setupContent() = finish()

    /**
     * If no text is set, the adapter's first current item is used and kept in translateText, so
     * later calls reuse it. Clipboard errors are only printed.
     */
    fun copyText() {
        if (translateText == null) {
            translateText = adapter!!.currentList[0]
        }
        try {
            mCopyController.copyText(context, translateText!!, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupViews() {
        adapter = SelectableListAdapter(this, this)
        binding.copyButton.setOnClickListener { copyText() }
        binding.shareButton.setOnClickListener { shareText() }
        binding.backButton.setOnClickListener { setupContent() }
        // Keep the parent from stealing the scroll gesture until the finger is lifted
        binding.textView.setOnTouchListener { view, event ->
            if (view.id == R.id.textView) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Masking strips the pointer-index bits; only the final lift (ACTION_UP) lets the
                // parent intercept again.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the text view still scrolls itself.
            false
        }

        if (position == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.textView.visibility = View.VISIBLE
            binding.textView.text = translateText
        } else {
            binding.textView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            binding.recyclerView.setHasFixedSize(true)
            if (position == 2) {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }

            binding.recyclerView.adapter = adapter
            adapter!!.submitList(apiModelPhrases)
        }
        binding.labelText.text = languageName
    }

    /**
     * Uses the same first-phrase fallback as copyText, then passes the text to
     * AppConfig.shareText; any exception is printed and ignored.
     */
    fun shareText(){
        if (translateText == null) {
            translateText = adapter!!.currentList[0]
        }
        try {
            AppConfig.shareText(context, translateText!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictionaryFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        languageName = intent.getStringExtra("languageName")
        translateText = intent.getStringExtra("translateText")
        position = intent.getIntExtra("PositionFromTo", 0)
        apiModelPhrases = intent.getStringArrayListExtra("apiModelPhrase")

        setupViews()

    }
    /**
     * The selected phrase becomes the text for the next copy or share; the text view is not
     * updated.
     */
    override fun onModelSelected(model: String) {
        translateText = model
    }


}

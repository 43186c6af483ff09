/*
 * Shows a translation full screen as one scrollable text or as a list or grid of phrases, with
 * copy, share and back controls. The binding is created lazily on its first use in setContentView.
 * onCreate then reads the language name, text, layout mode and phrase list from the Intent before
 * setupViews builds the screen. translateText holds what copy and share act on; it starts from the
 * Intent and is replaced by onModelSelected.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityDictionaryFullScreenBinding
import app.callback.ModelSelectListener
import app.chat.ui.SelectableListAdapter
import app.nativead.AppSettings
import app.nativead.ClipboardHelper
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R

class FullScreenActivity : FullScreenActivityBase(), ModelSelectListener {

    private var apiModelPhrases: ArrayList<String>? = null
    private var languageName: String? = null
    private var position = 0
    /**
     * getStringExtra overwrites this "" with null when the extra is absent, and null triggers the
     * first-phrase fallback in copy and share.
     */
    private var translateText: String? = ""
    private var adapter: SelectableListAdapter? = null

    lateinit var mCopyController: ClipboardHelper

    /**
     * lazy keeps a single instance, so setContentView, the listeners and setupViews all work on
     * the same views.
     */
    val binding: ActivityDictionaryFullScreenBinding by lazy {
        ActivityDictionaryFullScreenBinding.inflate(
            layoutInflater
        )
    }

    override fun setupContent() = finish()

    /**
     * Null text falls back to the adapter's first current item, which is kept in translateText;
     * clipboard errors are printed and swallowed.
     */
    private fun copyText() {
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
    private fun setupViews() {
        adapter = SelectableListAdapter(this, this)
        binding.copyButton.setOnClickListener { copyText() }
        binding.shareButton.setOnClickListener { shareText() }
        binding.backButton.setOnClickListener { onBackPressedAction() }
        // Keep the parent from stealing the scroll gesture until the finger is lifted
        binding.textView.setOnTouchListener { view, event ->
            if (view.id == R.id.textView) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and android.view.MotionEvent.ACTION_MASK) == android.view.MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the text view still handle the touch and scroll; only parent
            // interception changes.
            false
        }

        // Position 0 shows only the text view; 2 gives a three-column grid of phrases, and any
        // other value a vertical list.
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

    private fun shareText(){
        if (translateText == null) {
            translateText = adapter!!.currentList[0]
        }
        // Shares through AppSettings.shareText only when the text is non-null; unlike copyText, no
        // exception handling wraps the call.
        translateText?.let { AppSettings.shareText(context, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        languageName = intent.getStringExtra("languageName")
        translateText = intent.getStringExtra("translateText")
        position = intent.getIntExtra("PositionFromTo", 0)
        apiModelPhrases = intent.getStringArrayListExtra("apiModelPhrase")

        setupViews()

    }
    /**
     * The selected phrase becomes the text for the next copy or share; the visible text view is
     * left unchanged.
     */
    override fun onModelSelected(model: String) {
        translateText = model
    }


}

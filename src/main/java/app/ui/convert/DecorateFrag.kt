/*
 * Turns the typed text into a list of decorated versions, shown in a RecyclerView whose
 * TemplateAdapter is given the clipboard manager. Each change to the input calls convert. convert
 * reads the text on the main thread, runs TextDecorator.decorate on the IO dispatcher and hands
 * the result to the adapter on the main dispatcher. The clear button empties the input, which goes
 * back through the same watcher.
 */
package app.ui.convert

import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatBinding
import app.chat.ui.TemplateAdapter
import app.encoding.TextDecorator
import app.di2.AppConfig
import app.nativead.AnalyticsHelper
import com.raltevo.all.languages.voice.text.document.free.translation.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DecorateFrag : ConvertBaseFragment() {

    /**
     * Converts user's message
     */
    fun convert() {
        // The text is read before launching because the coroutine body runs on the IO dispatcher,
        // where the EditText is not touched; only the decorate call runs there.
        val text = binding.decorateInput.text.toString()
        viewLifecycleOwner.lifecycleScope.launch(coroutineDispatcher) {
            val result = TextDecorator.decorate(text)
            withContext(mainCoroutineDispatcher) {
                // adapter stays null until onViewCreated builds it, so results that arrive before
                // then are dropped by the safe call.
                adapter?.replaceItems(result)
            }
        }
    }

    /**
     * Interface for the coroutine dispatchers
     */
    @Inject
    @IoDispatcher
    lateinit var coroutineDispatcher: CoroutineDispatcher

    /**
     * The clipboard manager
     */
    @Inject
    lateinit var clipboardManager: ClipboardManager

    /**
     * Interface for the coroutine dispatchers
     */
    @Inject
    @MainDispatcher
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    // Binding
    @Inject
    lateinit var binding: ChatBinding


    // Layout elements
    private var view: View? = null

    /**
     * Adapter
     */
    private var adapter: TemplateAdapter? = null

    /**
     * Binding initialization
     */
    private fun initBinding() {
        binding.let {
        }
    }


    /**
     * Clear button click listener
     */
    private fun onClearClicked(view: View) {
        // Setting empty text fires the watcher, so the list is rebuilt from the empty string.
        binding.decorateInput.setText("")
        AnalyticsHelper.logEvent("D_conversation_decorate_text_clear")
    }


    /**
     * Returns the root view of the binding
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Called after creating the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.logEvent("D_conversation_decorate_select")
        initBinding()
        this.view = view

        binding.clearButton.setOnClickListener {
            onClearClicked(it)
        }

        // Create adapter
        adapter = TemplateAdapter(mActivity, clipboardManager)
        // The list is looked up by id in the view passed to onViewCreated, not through the
        // binding.
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_conversation)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter

        // Add text changed listener

        binding.decorateInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs after the Editable is updated, so convert reads the new text. The watcher
            // is added before the two setText("") calls below, so each of those calls already
            // triggers convert and fills the list from empty text before any typing.
            override fun afterTextChanged(edit: Editable?) {
                convert()
            }
        })
        // Reset the text
        binding.decorateInput.setText("")

        // Set the initial value of input field
        binding.decorateInput.setText("")

        AppConfig.disableCopyMenu(binding.decorateInput)
    }
}

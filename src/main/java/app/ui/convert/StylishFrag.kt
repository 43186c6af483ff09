/*
 * Shows a list of font variants of the text in a search field, produced by FontVariantGenerator
 * and displayed through a TemplateAdapter that is given the clipboard manager. Each text change
 * calls convert with the new text, or with the fixed word "template" when the field is empty, so
 * an empty field still shows sample variants. convert runs the generator on the IO dispatcher and
 * passes the list to the adapter on the main dispatcher. The clear icon empties the field, which
 * returns the list to the sample.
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
import app.binding.SearchBarBinding
import app.chat.ui.TemplateAdapter
import app.encoding.FontVariantGenerator
import app.di2.AppConfig
import app.listeners.ColorResolver
import app.nativead.AnalyticsHelper
import com.raltevo.all.languages.voice.text.document.free.translation.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StylishFrag : StylishBaseFragment() {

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
    lateinit var binding: SearchBarBinding

    /**
     * Set in onViewCreated from the saved theme mode through ColorResolver; it holds 0 until then.
     */
    private var textColor = 0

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
        // Empty text goes through onTextChanged, which converts the placeholder word instead of an
        // empty string.
        binding.searchInput.setText("")
        AnalyticsHelper.logEvent("D_conversation_stylish_text_clear")
    }


    private fun prepareAdapter() {
    }

    /**
     * Converts user's message
     */
    fun convert(query: String) {
        // The query arrives as an argument, so the IO coroutine never reads the EditText itself.
        viewLifecycleOwner.lifecycleScope.launch(coroutineDispatcher) {
            val result = FontVariantGenerator.generateVariants(query)
            withContext(mainCoroutineDispatcher) {
                // adapter is null before onViewCreated assigns it; results that arrive earlier are
                // dropped.
                adapter?.replaceItems(result)

            }
        }
    }


    /**
     * Returns the root view of the binding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Called after creating the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.logEvent("D_conversation_stylish_select")
        initBinding()
        this.view = view

        // Get the selected theme
        textColor = ColorResolver.resolve(mActivity, myPref.getThemeModes())

        prepareAdapter()

        adapter = TemplateAdapter(mActivity, clipboardManager)
        // Inside run, the plain names layoutManager and adapter resolve to the RecyclerView's own
        // properties. The fragment's adapter field therefore needs the this@StylishFrag label.
        view.findViewById<RecyclerView>(R.id.recycler_view_conversation).run {
            layoutManager = LinearLayoutManager(this@StylishFrag.context)
            adapter = this@StylishFrag.adapter
        }


        // Add text changed listener
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The watcher is attached before the setText("") below, so the field starts out
            // showing the placeholder variants.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Null and empty both count as no input; for example, deleting the last letter
                // shows the variants of "template".
                if (sequence.isNullOrEmpty()) {
                    convert("template")
                } else {
                    convert(
                        sequence.toString()
                    )
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // Clear the text box
        binding.searchInput.setText("")


        // Add button click listeners
        binding.clearIcon.setOnClickListener { view -> onClearClicked(view) }


        AppConfig.disableCopyMenu(binding.searchInput)


    }


}

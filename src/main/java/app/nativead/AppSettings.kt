/*
 * Gathers process-wide flags, shared lists and small view helpers in one companion object, so
 * every value lives as long as the process and is seen by every screen. The visibility helpers all
 * funnel into setVisible, and the click helpers all wrap one 600 ms debounce. The languages list
 * is built once, when the companion first loads. getLanguages and getLanguageEntries, by contrast,
 * ask LanguageRepository on every call. Phrase texts come from string-array resources, and the
 * dictionary's joined lists are kept in a map by key until replaced.
 */
package app.nativead

import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.chat.ui.LanguageModel
import app.encoding.LanguageRepository
import android.content.Context
import android.os.SystemClock
import app.chat.model.PhraseModel
import app.di2.AppConfig
import app.model.LanguageEntry
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import models.Category

/**
 * Shared settings and small view helpers that the app reaches as AppSettings.*. Each member is
 * written from its callers and hands on to what the app already has (LanguageRepository, ...).
 */
class AppSettings {
    /** The kind of chat a CharacterModel is for. */
    enum class Category { SimpleChat }

    companion object {
        /**
         * The languages the app can show itself in, in LanguageRepository's order, so English is
         * first; titleAbr is the language code that LocaleHelper applies.
         */
        @JvmField
        val languages: List<LanguageModel> =
            LanguageRepository.getLanguages().map { LanguageModel(it.name, it.name, it.flag, it.code) }

        /** The app-language list of the language screen (AppLanguageAdapter): the same list and order LocaleHelper indexes. */
        @JvmField
        val appLanguageInfo: List<LanguageModel> = languages

        /** AppLanguageAdapter marks the chosen row the same way either way. */
        var isHighlightEnabled = true

        /**
         * A hidden view is set to GONE and gives up its layout space; a caller that needs the
         * space kept must set INVISIBLE itself.
         */
        fun setVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        fun hideView(view: View) = setVisible(view, false)

        fun showView(view: View) = setVisible(view, true)

        // The AI chat screens: show/hide, also as View extensions; language of a code.
        fun show(view: View) = showView(view)

        fun hide(view: View) = hideView(view)

        /**
         * A View extension compiles to a static show(View), the same JVM signature as show above,
         * so this Java name keeps the two from clashing. Kotlin callers still write view.show().
         */
        @JvmName("showIt")
        fun View.show() = showView(this)

        /**
         * Renamed for the same reason as showIt, this time for hide.
         */
        @JvmName("hideIt")
        fun View.hide() = hideView(this)

        /**
         * Reads the layout direction of the current configuration, which is true under a
         * right-to-left locale.
         */
        fun isRtl(context: Context) =
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        /** The translation language of code; English when the code is unknown. */
        fun languageForCode(code: String) = LanguageRepository.findByCode(code)

        /** A language's flag drawable and name. */
        fun getLanguageFlag(code: String) = languageForCode(code).let { it.flag to it.name }

        /**
         * Forwards the repository's own result with nothing added.
         */
        fun getLanguages() = LanguageRepository.getLanguages()

        /** The splash's percentage text starts at 0%, hidden until the progress runs. */
        fun setupPercentageView(view: TextView) {
            view.text = "0%"
            // INVISIBLE keeps the text's space, so the layout does not shift when the text
            // appears.
            view.visibility = View.INVISIBLE
        }

        /**
         * Only makes the view visible and leaves its text as it is.
         */
        fun updatePercentageView(view: TextView) = showView(view)

        /** Message texts of the app's dialogs are centred. */
        fun applyTextStyle(view: TextView) {
            // Changes only the alignment; font and size stay as the layout set them.
            view.gravity = Gravity.CENTER
        }

        // Phrases (PhrasesActivity, PhrasesDetailsActivity, PhraseAdapter) and the dictionary
        // (ModernDictionaryActivity, TranslateListImpl, ItemSpinnerAdapter).

        /** The phrase categories of the grid, in the order of R.array.phrase_categories. */
        fun getPhraseCategories(context: Context): ArrayList<models.Category> {
            // Every entry must be a string resource: getResourceId falls back to 0, and
            // getString(0) throws Resources.NotFoundException.
            val names = context.resources.obtainTypedArray(R.array.phrase_categories)
            // Written as models.Category because inside this class the nested AppSettings.Category
            // enum would otherwise take the name.
            val categories = ArrayList<models.Category>()
            for (i in 0 until names.length()) {
                val name = names.getResourceId(i, 0)
                // Each item carries both the name's resource id and its resolved text, and every
                // category gets the same icon.
                categories.add(models.Category(R.drawable.ic_phrase_category, name, context.getString(name)))
            }
            // Recycled only after the loop, because a recycled TypedArray can no longer be read.
            names.recycle()
            return categories
        }

        /**
         * One list for the whole process: items added to it stay until someone clears them. Every
         * caller of getPhraseItems gets this same instance.
         */
        private val phraseItems = ArrayList<PhraseModel>()

        /** The rows of the phrase details screen, shared by the screen and its adapter. */
        fun getPhraseItems(): MutableList<PhraseModel> = phraseItems

        /** Splits a translated list that was joined with "\n|||\n" into its trimmed items. */
        fun splitItems(text: String): List<String> = text.split("|||").map { it.trim() }

        /**
         * Same as splitItems. Example: "a\n|||\nb" splits into "a\n" and "\nb", which trim to "a"
         * and "b". Empty text gives one empty item.
         */
        fun splitWords(text: String): List<String> = splitItems(text)

        /** A click on view within 600 ms of the last one handled there is ignored. */
        @JvmName("setDebouncedClickOn")
        fun setDebouncedClick(view: View, action: (View) -> Unit) {
            // Created per call, so each listener keeps its own last-click time, and setting the
            // listener again starts a fresh timer.
            var lastClickAt: Long? = null
            view.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                // Example: clicks at 1000, 1400 and 1700 ms run, skip, and run, because a skipped
                // click does not move lastClickAt. elapsedRealtime is not affected by wall-clock
                // changes.
                if (lastClickAt == null || now - lastClickAt!! >= 600L) {
                    lastClickAt = now
                    action(it)
                }
            }
        }

        /**
         * This extension compiles to the same static signature as setDebouncedClick(View, action);
         * the setDebouncedClickOn Java name on that overload avoids the clash.
         */
        fun View.setDebouncedClick(action: (View) -> Unit) = setDebouncedClick(this, action)

        // The same debounced click under the names the conversation and history screens use.
        fun setClickListener(view: View, action: (View) -> Unit) = setDebouncedClick(view, action)

        /**
         * The same 600 ms debounce under another name; like any setOnClickListener, it replaces
         * the view's previous listener.
         */
        fun View.setSafeOnClickListener(action: (View) -> Unit) = setDebouncedClick(this, action)

        /** The history screen's selection bar and toolbar. */
        fun showSelectedLayout(view: View) = showView(view)

        fun showLinearLayout(view: View) = showView(view)

        /**
         * Gets the system clipboard from context and hands it, with the text, to AppConfig.copy.
         */
        fun copyText(context: Context, text: String) = AppConfig.copy(
            context, text, context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        )

        /** The date a conversation item is grouped by and the time it shows. */
        fun getCurrentDate(): String = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(java.util.Date())

        /**
         * Makes a new formatter on each call in the default locale, so the AM/PM marker follows
         * the device language. The 12-hour pattern has no date part.
         */
        fun getCurrentTime(): String = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(java.util.Date())

        /**
         * Jumps to the first row without animating.
         */
        fun resetRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) = recyclerView.scrollToPosition(0)

        /** The row style of the selectable result lists: 2 centres the text and hides the number. */
        @JvmField
        var listStyle = 1

        /** The language picker: the new row style, and a row's colours. */
        var useNewLayout = false

        fun applyLanguageStyle(context: Context, view: View, background: Int, stroke: Int) = view.setBackgroundColor(background)

        /**
         * No animation: expand and collapse only switch between VISIBLE and GONE.
         */
        fun expand(view: View) = showView(view)

        fun collapse(view: View) = hideView(view)

        /** Set when the user goes on to the document picker (FilePickerActivity). */
        var filePickerOpen = false

        /**
         * A plain setter with no other effect.
         */
        fun setFilePickerOpened(opened: Boolean) {
            filePickerOpen = opened
        }

        /** Saves the text as a new .txt file in the app's "saved" folder and says so. */
        fun saveText(context: Context, text: String) {
            // Writes under the app's internal files directory; mkdirs does nothing when the folder
            // already exists.
            val dir = java.io.File(context.filesDir, "saved").apply { mkdirs() }
            // The name carries the save time in milliseconds, and writeText writes UTF-8.
            java.io.File(dir, "text_${System.currentTimeMillis()}.txt").writeText(text)
            NativeAdManager.showMessageToast(context, context.getString(R.string.text_saved))
        }

        fun shareText(context: Context, text: String?) = AppConfig.shareText(context, text)

        /** The phrases of category index, from R.array.phrase_lists. */
        private fun categoryItems(index: Int): List<String> {
            // Throws when the app context is not available yet, because the !! fails on null.
            val resources = AppClass.getAppContext()!!.resources
            val lists = resources.obtainTypedArray(R.array.phrase_lists)
            // The outer array holds one string-array resource per category; index picks one, and
            // its strings come back in resource order.
            val items = resources.getStringArray(lists.getResourceId(index, 0)).toList()
            // Recycled once the id has been read; getStringArray does not need the typed array
            // open.
            lists.recycle()
            return items
        }

        // Each category's phrases joined with "\n|||\n", built once by PhrasesDetailsActivity.
        var categoryText0 = ""
        var categoryText1 = ""
        var categoryText2 = ""
        var categoryText3 = ""
        var categoryText4 = ""
        var categoryText5 = ""
        var categoryText6 = ""
        var categoryText7 = ""
        var categoryText8 = ""
        var categoryText9 = ""
        var categoryText10 = ""
        var categoryText11 = ""
        var categoryText12 = ""
        var categoryText13 = ""
        var categoryText14 = ""
        var categoryText15 = ""
        var categoryText16 = ""
        var categoryText17 = ""
        var categoryText18 = ""
        var categoryText19 = ""
        var categoryText20 = ""
        var categoryText21 = ""
        var categoryText22 = ""
        var categoryText23 = ""
        var categoryText24 = ""
        var categoryText25 = ""
        var categoryText26 = ""
        var categoryText27 = ""
        var categoryText28 = ""
        var categoryText29 = ""

        /**
         * Fixed-index shortcuts: categoryItemsN reads entry N of phrase_lists, for N from 0 to 29,
         * and reads the resources again on every call.
         */
        fun categoryItems0() = categoryItems(0)
        fun categoryItems1() = categoryItems(1)
        fun categoryItems2() = categoryItems(2)
        fun categoryItems3() = categoryItems(3)
        fun categoryItems4() = categoryItems(4)
        fun categoryItems5() = categoryItems(5)
        fun categoryItems6() = categoryItems(6)
        fun categoryItems7() = categoryItems(7)
        fun categoryItems8() = categoryItems(8)
        fun categoryItems9() = categoryItems(9)
        fun categoryItems10() = categoryItems(10)
        fun categoryItems11() = categoryItems(11)
        fun categoryItems12() = categoryItems(12)
        fun categoryItems13() = categoryItems(13)
        fun categoryItems14() = categoryItems(14)
        fun categoryItems15() = categoryItems(15)
        fun categoryItems16() = categoryItems(16)
        fun categoryItems17() = categoryItems(17)
        fun categoryItems18() = categoryItems(18)
        fun categoryItems19() = categoryItems(19)
        fun categoryItems20() = categoryItems(20)
        fun categoryItems21() = categoryItems(21)
        fun categoryItems22() = categoryItems(22)
        fun categoryItems23() = categoryItems(23)
        fun categoryItems24() = categoryItems(24)
        fun categoryItems25() = categoryItems(25)
        fun categoryItems26() = categoryItems(26)
        fun categoryItems27() = categoryItems(27)
        fun categoryItems28() = categoryItems(28)
        fun categoryItems29() = categoryItems(29)

        /** The dictionary's target languages: the translation languages, in their order. */
        fun getLanguageEntries(): List<LanguageEntry> = LanguageRepository.getLanguages()
            .map { LanguageEntry(it.name, it.position, it.flag, it.speechCode, it.code) }

        /** The language the dictionary looks words up in. */
        fun getLanguageCode() = "en"

        /** The dictionary tab shown: 1 definitions, 2 synonyms, 3 examples. */
        var selectedTab = 1

        private var tabSelectedOnce = false

        /**
         * Whether the home pager has selected a page before: its first callback (the page shown at
         * creation) only sets this, later ones count as tab clicks.
         */
        fun isTabSelectedOnce() = tabSelectedOnce

        /**
         * Passing false makes the next pager callback count as the first selection again.
         */
        fun setTabSelectedOnce(value: Boolean) {
            tabSelectedOnce = value
        }

        @JvmField
        var darkTheme = false

        val isDarkTheme: Boolean get() = darkTheme

        var darkMode: Boolean
            get() = darkTheme
            set(value) {
                darkTheme = value
            }

        @JvmField
        var selectionPending = false

        @JvmField
        var selectionMade = false

        private var lastQuery = ""

        fun setLastQuery(query: String) {
            lastQuery = query
        }

        // The joined lists TranslateListImpl stores before translating, one slot per index.
        private val modelLists = HashMap<String, String>()

        /**
         * Each setter stores under a fixed key and replaces the earlier value. For example,
         * setModel1Def("x") makes getModel1Def() give "x" while getModel2Def() still gives "".
         */
        fun setModel1Def(text: String) = modelLists.set("1Def", text)
        fun setModel2Def(text: String) = modelLists.set("2Def", text)
        fun setDefaultModelDef(text: String) = modelLists.set("Def", text)
        fun setModel1Syn(text: String) = modelLists.set("1Syn", text)
        fun setModel2Syn(text: String) = modelLists.set("2Syn", text)
        fun setDefaultModelSyn(text: String) = modelLists.set("Syn", text)
        fun setModel1Exp(text: String) = modelLists.set("1Exp", text)
        fun setModel2Exp(text: String) = modelLists.set("2Exp", text)
        fun setDefaultModelExp(text: String) = modelLists.set("Exp", text)
        /**
         * An unset key reads as an empty string, never as null.
         */
        fun getModel1Def() = modelLists["1Def"] ?: ""
        fun getModel2Def() = modelLists["2Def"] ?: ""
        fun getDefaultModelDef() = modelLists["Def"] ?: ""
        fun getModel1Syn() = modelLists["1Syn"] ?: ""
        fun getModel2Syn() = modelLists["2Syn"] ?: ""
        fun getDefaultModelSyn() = modelLists["Syn"] ?: ""
        fun getModel1Exp() = modelLists["1Exp"] ?: ""
        fun getModel2Exp() = modelLists["2Exp"] ?: ""
        fun getDefaultModelExp() = modelLists["Exp"] ?: ""
    }
}

/*
 * Runs a dictionary screen that looks up a typed or spoken word, shows its definitions, synonyms
 * and examples in three tabs, and can translate those lists into the language picked in the
 * spinner. A search goes from searchWord or the speech result through performSearch to
 * wordViewModel. Its reply comes back through the results collector in onCreate and is stored by
 * applySearchResult, which also writes a history row. Picking another spinner entry sends the
 * untranslated lists to translationViewModel, and displayResult splits the reply back into the
 * three shown lists. The six lists, the row ids and the bookmark flag are shared by the click
 * handlers, the text watcher and the collectors, so their order of calls matters.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnLongClickListener
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R

import app.binding.ScreenBinding
import app.chat.ui.ItemSpinnerAdapter
import app.chat.ui.NumberedListAdapter
import app.di2.AppConfig
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.ClipboardHelper
import app.nativead.DictionaryLanguage
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import app.storage.RecentWordDatabase
import app.translate.TranslationListViewModel
import ads.splash.AdCallback
import dictionary.DictionaryDataModel
import dictionary.DictionaryViewModel
import player.PlayerController

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ModernDictionaryActivity : ModernDictionaryActivityBase() {
    /**
     * Each adapter wraps one of the shown lists below by reference, so it is notified after that
     * list changes in place; it is null until onCreate builds it, hence the safe calls.
     */
    private var definitionAdapter: NumberedListAdapter? = null
    private var synonymAdapter: NumberedListAdapter? = null
    private var exampleAdapter: NumberedListAdapter? = null
    /**
     * Holds both history and bookmark rows; bookmark and history ids returned by it are kept in
     * bookmarkRowId and historyRowId.
     */
    lateinit var dbRecentWord: RecentWordDatabase
    private var currentLanguage: DictionaryLanguage? = null
    private lateinit var progressDialog: ProgressDialog
    /**
     * Tracks whether the current word has a bookmark row; toggleBookmark flips it, and it is
     * cleared on a new search, an empty field, a language reset or a bookmark deleted elsewhere.
     */
    private var bookmarked: Boolean = false
    /**
     * Row built by applySearchResult for the last shown word; toggleBookmark copies the word from
     * it and reinserts it as history when a bookmark is removed, so it is null whenever the field
     * is cleared.
     */
    private var historyValues: ContentValues? = null
    private var bookmarkTime: String? = null
    lateinit var binding: ScreenBinding
    lateinit var mInputController: KeyboardHelper
    lateinit var mediaPlayerController: PlayerController
    lateinit var mCopyController: ClipboardHelper
    /**
     * Spinner entry to restore after a result arrives; the text watcher resets it to 0 on every
     * edit and the spinner listener sets it to the chosen position.
     */
    var spinnerPosition: Int = 0
    /**
     * Set by performSearch and cleared by the results collector; while true, the search and mic
     * buttons only show "Search in Progress".
     */
    private var searching = false
    private var skipNextSave: Boolean = false
    private var themeColor: Int = 0
    /**
     * The shown lists, possibly translated, that the tabs, copy, speech, fullscreen and bookmark
     * read.
     */
    private val definitions: MutableList<String> = ArrayList<String>()
    private val synonyms: MutableList<String> = ArrayList<String>()
    private val examples: MutableList<String> = ArrayList<String>()
    /**
     * The lists as first returned by the dictionary lookup; startTranslation always translates
     * from these, so picking a second language starts from the originals and not from an earlier
     * translation.
     */
    private val untranslatedDefinitions: MutableList<String> = ArrayList<String>()
    private val untranslatedSynonyms: MutableList<String> = ArrayList<String>()
    private val untranslatedExamples: MutableList<String> = ArrayList<String>()
    /**
     * Points at whichever shown list was current when the fullscreen button was pressed; those
     * lists are ArrayList instances, so the cast in that handler holds.
     */
    private var currentList: List<String>? = ArrayList<String>()
    private val wordViewModel: DictionaryViewModel by viewModels<DictionaryViewModel>()
    private val translationViewModel: TranslationListViewModel by viewModels<TranslationListViewModel>()
    /**
     * Raw language code used for the lookup and as the source of a translation, set only by
     * performSearch.
     */
    private var searchLanguageCode: String = ""
    private var languageCode: String = ""
    /**
     * Compared with the spinner position in onItemSelected to decide whether to translate; the
     * text watcher sets it to 0 and every selection that passes the network check sets it to -1.
     */
    private var selectedLanguageIndex: Int = 21
    /**
     * -1 means no bookmark row exists for the current word; any other value is the id returned by
     * addRecord.
     */
    private var bookmarkRowId: Long = -1L
    /**
     * -1 means no history row is known for the current word; otherwise it is the id from
     * insertRecord, which toggleBookmark removes when bookmarking.
     */
    private var historyRowId: Long = -1L
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; the callback takes the first recognized phrase and runs a
     * fresh search with it.
     */
    private val speechLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                val ui = binding

                // A cancelled recognizer is ignored.
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val data = result.data!!
                    val matches = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                    )
                    // Only the first match is used; startVoiceRecognition asks for a single result
                    // anyway.
                    if (matches != null && matches.size > 0) {
                        // Setting the text fires the text watcher, which clears all six lists and
                        // resets the spinner bookkeeping before the new search starts.
                        ui.search.setText(matches[0])
                        if (!TextUtils.isEmpty(ui.search.getText().toString().trim())) {
                            ui.search.setSelection(ui.search.getText().toString().length)
                        }
                        ui.search.requestFocus()
                        // The steps below put the definition tab in front, reset the bookmark and
                        // speaker state for the selected language, empty the shown lists and then
                        // search.
                        showDefinitionTab()
                        resetLanguageState()
                        clearResultLists()
                        triggerSearch()
                    }
                }
            })

    /**
     * Marks a tab label as selected; in either theme mode it gets white text on the tab_selected
     * color, while resetTabStyle gives the other two labels a transparent background.
     */
    private fun highlightTab(textView: TextView) {
        if (myPref.getThemeModes()) {
            textView.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.white
                )
            )
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    activity, R.color.tab_selected
                )
            )
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.white
                )
            )
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    activity, R.color.tab_selected
                )
            )
        }
    }

    /**
     * Clears only the three shown lists. The untranslated definitions, synonyms and examples,
     * which feed startTranslation, stay as they are.
     */
    fun clearResultLists() {
        definitions.clear()
        synonyms.clear()
        examples.clear()
        definitionAdapter?.notifyDataSetChanged()
        synonymAdapter?.notifyDataSetChanged()
        exampleAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the bookmark icon to its empty state and shows the speaker badge only when the
     * selected spinner entry has a non-empty speechCode.
     */
    fun resetLanguageState() {
        val ui = binding
        bookmarked = false
        bookmarkRowId = -1L
        ui.imageFirst.setImageResource(R.drawable.ic_baseline_bookmark_border_24)
        // The spinner's selected position indexes getLanguageEntries directly, so the spinner
        // adapter must be built from that same list, as onCreate does.
        languageCode =
            AppSettings.Companion.getLanguageEntries().get(ui.spinnerSort.getSelectedItemPosition()).speechCode
        if (languageCode == "") {
            ui.imageBadge.visibility = View.GONE
        } else {
            ui.imageBadge.visibility = View.VISIBLE
            ui.imageBadge.setImageResource(R.drawable.ic_volume_up_black_24dp)
        }
    }

    /**
     * Copies a lookup result into the shown and untranslated lists, records history, refreshes the
     * three tabs and hides the progress spinner.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applySearchResult(model: DictionaryDataModel) {
        definitions.clear()
        definitions.addAll(model.apiModelListDef)
        synonyms.clear()
        synonyms.addAll(model.apiModelListSyn)
        examples.clear()
        examples.addAll(model.apiModelListExp)
        untranslatedDefinitions.clear()
        untranslatedDefinitions.addAll(model.apiModelListDefTemp)
        untranslatedSynonyms.clear()
        untranslatedSynonyms.addAll(model.apiModelListSynTemp)
        untranslatedExamples.clear()
        untranslatedExamples.addAll(model.apiModelListExpTemp)

        val ui = binding
        // History is written only when at least one shown list has an entry and the field is not
        // blank; an empty result leaves historyValues and historyRowId as they were.
        if ((!definitions.isEmpty() || !synonyms.isEmpty() || !examples.isEmpty()) && !TextUtils.isEmpty(
                ui.search.getText().toString().trim())
        ) {
            val values = ContentValues()
            values.put("word", ui.search.getText().toString().trim())
            values.put("img_history", 1)
            values.put("str_date", System.currentTimeMillis())
            // currentLanguage is assigned in onCreate and never cleared in this class, so the !!
            // holds once onCreate has run.
            values.put("flag_img", currentLanguage!!.flagRes)
            values.put(
                "lang_url", AppSettings.Companion.getLanguageCode()
            )
            values.put("language_txt", currentLanguage!!.name)
            historyValues = values

            // A result loaded from history is not saved again
            if (!skipNextSave) {
                historyRowId = dbRecentWord.insertRecord(historyValues)
            } else {
                skipNextSave = false
            }
        }

        definitionAdapter?.notifyDataSetChanged()
        synonymAdapter?.notifyDataSetChanged()
        exampleAdapter?.notifyDataSetChanged()
        // Restores the remembered spinner entry, which is 0 after any edit of the search field.
        ui.spinnerSort.setSelection(spinnerPosition)
        hideLoadingIndicator()
    }

    /**
     * Selects tab 1, styles the three labels to match and shows only the definitions panel;
     * selectedTab is kept on AppSettings.Companion, where copy, speech and fullscreen read it.
     */
    fun showDefinitionTab() {
        val ui = binding
        AppSettings.Companion.selectedTab = 1
        highlightTab(ui.definition)
        resetTabStyle(ui.example)
        resetTabStyle(ui.synonyms)

        // The tab was just set to 1, so this always stops playback and shows the speaker icon.
        if (AppSettings.Companion.selectedTab == 1) {
            updateUiOnMainThread()
        }
        ui.relativeMain.visibility = View.VISIBLE
        ui.relativeList.visibility = View.GONE
        ui.relativeBottom.visibility = View.GONE
    }

    /**
     * Finishes the screen through finishActivity, which also logs the back event.
     */
    override fun setupContent() {
        finishActivity()
    }

    /**
     * Kept as the single entry point that both the speech result and searchWord use to start a
     * lookup.
     */
    fun triggerSearch() {
        performSearch()
    }

    /**
     * The clear button is hidden while the loading indicator shows; hideLoadingIndicator hides the
     * indicator but does not bring the button back.
     */
    fun showSearchProgress() {
        val ui = binding
        ui.progressLoading.visibility = View.VISIBLE
        ui.avatarSmall.visibility = View.INVISIBLE
    }

    /**
     * Speaks the whole list of the current tab in the language of the selected spinner entry,
     * after a network check.
     */
    fun speakWord() {
        if (!internetController.isNetworkAvailable()) {
            Toast.makeText(
                activity,
                "Internet not connected",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Entries are joined with no separator; for example ["big", "large"] becomes "bigl arge"
        // read as "biglarge", and an empty tab gives an empty string and the speak_nothing
        // message.
        val builder = StringBuilder()
        when (AppSettings.Companion.selectedTab) {
            1 -> {
                for (definition in definitions) {
                    builder.append(definition)
                }
            }

            2 -> {
                for (synonym in synonyms) {
                    builder.append(synonym)
                }
            }

            else -> {
                for (example in examples) {
                    builder.append(example)
                }
            }
        }
        // Refreshes languageCode from the spinner, because performSearch may have left the
        // URL-encoded lookup code in it.
        languageCode =
            AppSettings.Companion.getLanguageEntries().get(binding.spinnerSort.getSelectedItemPosition()).speechCode
        if (builder.toString().length > 0) {
            speakTranslatedText(builder.toString(), languageCode)
        } else {
            NativeAdManager.showMessageToast(activity, getString(R.string.speak_nothing))
        }
    }

    /**
     * Starts translating the current lookup into the selected spinner language, blocking the
     * screen with a dialog until the reply arrives.
     */
    private fun startTranslation() {
        val ui = binding
        try {
            // Nothing is sent when all shown lists are empty, so picking a language before any
            // result, or after a failed lookup, only updates the speaker badge.
            if (!definitions.isEmpty() || !synonyms.isEmpty() || !examples.isEmpty()) {
                languageCode =
                    AppSettings.Companion.getLanguageEntries()
                        .get(ui.spinnerSort.getSelectedItemPosition()).speechCode
                if (languageCode == "") {
                    ui.imageBadge.visibility = View.GONE
                } else {
                    ui.imageBadge.visibility = View.VISIBLE
                    ui.imageBadge.setImageResource(R.drawable.ic_volume_up_black_24dp)
                }
                // Back and outside touches don't close it; it stays until the translations
                // collector dismisses it or the screen is destroyed.
                progressDialog = ProgressDialog(activity)
                progressDialog.setMessage("Translating")
                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.show()
                // Sends the untranslated definitions, synonyms and examples with the raw search code
                // and the apiCode of the selected entry. The reply arrives through getTranslations
                // and is parsed by displayResult.
                translationViewModel
                    .translateListText(
                        untranslatedDefinitions,
                        untranslatedSynonyms,
                        untranslatedExamples,
                        1,
                        searchLanguageCode,
                        AppSettings.Companion
                            .getLanguageEntries()
                            .get(ui.spinnerSort.getSelectedItemPosition()).code()
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Parses a translation reply, refills the shown lists from it and returns to the definition
     * tab.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun displayResult(result: String) {
        val ui = binding
        if (!TextUtils.isEmpty(result)) {
            // A non-empty reply without "#@" keeps the current lists and only scrolls to the top
            // and shows the definition tab.
            if (result.contains("#@")) {
                clearResultLists()

                // Parts in order: definitions, synonyms, examples
                val parts: List<String> = result.split("#@")

                // For example "a,b#@c#@d" splits into three parts; each part goes through
                // splitWords, blank entries are dropped and the rest are trimmed before being
                // added.
                if (!parts.isEmpty() && !TextUtils.isEmpty(parts[0])) {
                    val entries = AppSettings.Companion.splitWords(parts[0])
                    for (entry in entries) {
                        if (entry.trim() != "") {
                            definitions.add(entry.trim())
                        }
                    }
                    definitionAdapter?.notifyDataSetChanged()

                    ui.cardSixth.visibility = View.VISIBLE
                    ui.constraintFooter.visibility = View.VISIBLE
                }

                // A reply with only two parts fills definitions and synonyms and leaves examples
                // empty, since clearResultLists ran above.
                if (parts.size >= 2 && !TextUtils.isEmpty(parts[1])) {
                    val entries = AppSettings.Companion.splitWords(parts[1])
                    for (entry in entries) {
                        if (entry.trim() != "") {
                            synonyms.add(entry.trim())
                        }
                    }
                    synonymAdapter?.notifyDataSetChanged()

                    ui.cardSixth.visibility = View.VISIBLE
                    ui.constraintFooter.visibility = View.VISIBLE
                }

                // Examples are read only when there are exactly three parts; a reply with more
                // "#@" separators leaves examples empty.
                if (parts.size == 3 && !TextUtils.isEmpty(parts[2])) {
                    val entries = AppSettings.Companion.splitWords(parts[2])
                    for (entry in entries) {
                        if (entry.trim() != "") {
                            examples.add(entry.trim())
                        }
                    }
                    exampleAdapter?.notifyDataSetChanged()

                    ui.cardSixth.visibility = View.VISIBLE
                    ui.constraintFooter.visibility = View.VISIBLE
                }
            }

            // Each list is scrolled to its first entry so a shorter translated list doesn't open
            // mid-way.
            ui.recyclerSecondary.scrollToPosition(0)
            ui.recyclerPrimary.scrollToPosition(0)
            ui.recyclerTertiary.scrollToPosition(0)
            showDefinitionTab()
        }
    }

    /**
     * Shows an interstitial under the "language_select" placement and runs onDone once the ad
     * reports closed, whatever the success flag.
     */
    private fun showAdThen(onDone: () -> Unit) {
        interAppController.showInterstitial(
            activity,
            "language_select",
            NativeAdManager.interOnTranslateLanguageSelectedEnabled,
            object : AdCallback {
                override fun onAdClosed(success: Boolean) {
                    onDone()
                }
            },
            NativeAdManager.interCommonCounterKey,
            NativeAdManager.interCommonCounter
        )
    }

    /**
     * Shows the speaker badge with the volume icon and stops any playback; runOnUiThread lets
     * collectors and listeners call it, and any exception from the player is ignored.
     */
    private fun updateUiOnMainThread() {
        activity.runOnUiThread {
            val ui = binding
            try {
                ui.imageBadge.visibility = View.VISIBLE
                ui.imageBadge.setImageResource(R.drawable.ic_volume_up_black_24dp)
                mediaPlayerController.stopMediaPlayer()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Styles an unselected tab label: transparent background, with white text in one theme mode
     * and black in the other.
     */
    private fun resetTabStyle(textView: TextView) {
        if (myPref.getThemeModes()) {
            textView.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.white
                )
            )
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    activity, android.R.color.transparent
                )
            )
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.black
                )
            )
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    activity, android.R.color.transparent
                )
            )
        }
    }

    /**
     * Wires the whole screen: the two flow collectors, the spinner, the three lists and every
     * button.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is read here first, so it must be assigned before this onCreate
        // runs.
        setContentView(binding.getRoot())
        val ui = binding

        AnalyticsHelper.logEvent("Modern_dict_launch")

        // handleBack also logs "Modern_dict_back" through finishActivity, so this path logs that
        // event twice.
        binding.cardFifth.setOnClickListener { v: View? ->
            AnalyticsHelper.logEvent("Modern_dict_back")
            handleBack()
        }

        // Copies the stored theme mode into AppSettings.Companion.darkMode, which the spinner
        // styling below reads.
        AppSettings.Companion.darkMode = myPref.getThemeModes()
        // flowWithLifecycle pauses both collections below STARTED and restarts them when the
        // screen is visible again, and collectLatest drops work on a value when a newer one
        // arrives.
        lifecycleScope.launch {
            launch {
                // Every emission ends the search in progress, including a null one, which means
                // nothing was found.
                wordViewModel.results.flowWithLifecycle(
                    lifecycle, Lifecycle.State.STARTED
                ).collectLatest { result: DictionaryDataModel? ->
                    searching = false
                    // Type "2" results bring their own word, which is written into the field
                    // before the lists are filled.
                    if (wordViewModel.type == "2") {
                        if (result == null) {
                            hideLoadingIndicator()
                            ui.cardSixth.visibility = View.GONE
                            ui.constraintFooter.visibility = View.GONE
                            Toast.makeText(
                                activity,
                                "Result Not Found",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            ui.cardSixth.visibility = View.VISIBLE
                            ui.constraintFooter.visibility = View.VISIBLE
                            // setText fires the text watcher, which empties all six lists;
                            // applySearchResult must therefore run after it, or the result it
                            // stores would be wiped.
                            ui.search.setText(wordViewModel.word)
                            if (!TextUtils.isEmpty(
                                    ui.search.getText().toString().trim())
                            ) {
                                ui.search.setSelection(ui.search.getText()!!.length)
                            }
                            ui.search.requestFocus()
                            applySearchResult(result)
                        }
                    } else {
                        // Results of other types show the clear button and caption again, which
                        // showSearchProgress had hidden.
                        ui.avatarSmall.visibility = View.VISIBLE
                        ui.captionText.visibility = View.VISIBLE

                        if (result == null) {
                            hideLoadingIndicator()
                            ui.cardSixth.visibility = View.GONE
                            ui.constraintFooter.visibility = View.GONE
                            Toast.makeText(
                                activity,
                                "Result Not Found",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            ui.cardSixth.visibility = View.VISIBLE
                            ui.constraintFooter.visibility = View.VISIBLE
                            applySearchResult(result)
                        }
                    }
                }
            }
            // Each translation reply closes the translating dialog if it is open and is then
            // parsed by displayResult.
            launch {
                translationViewModel
                    .translations
                    .flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.STARTED
                    )
                    .collectLatest { message: String ->
                        // A screen recreated while translating (turned) gets the result without
                        // having shown the dialog.
                        if (::progressDialog.isInitialized && progressDialog.isShowing()) {
                            progressDialog.dismiss()
                        }
                        displayResult(message)
                    }
            }
        }

        val typedValue = TypedValue()
        activity.theme
        themeColor = typedValue.data
        // The language stored with history and bookmark rows is always this fixed English entry;
        // the spinner selection does not change it.
        currentLanguage = DictionaryLanguage(
            "English Dictionary", "en", R.drawable.ic_flag_english
        )

        // The spinner lists the same getLanguageEntries that every handler indexes by spinner
        // position.
        val spinnerAdapter = ItemSpinnerAdapter(
            activity,
            AppSettings.Companion.getLanguageEntries()
        )

        ui.spinnerSort.setAdapter(spinnerAdapter)

        // Both theme modes tint the spinner background with bg_color; only the popup background
        // differs.
        val background = ui.spinnerSort.getBackground()
        if (AppSettings.Companion.darkMode) {
            ui.spinnerSort.setPopupBackgroundResource(R.drawable.spinner_popup_dark)
            background.setColorFilter(
                ContextCompat.getColor(activity, R.color.bg_color),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            ui.spinnerSort.setPopupBackgroundResource(R.color.bg_color)
            background.setColorFilter(
                ContextCompat.getColor(activity, R.color.bg_color),
                PorterDuff.Mode.SRC_IN
            )
        }

        // Long presses on the field are consumed, so the text selection menu doesn't open.
        ui.search.setLongClickable(false)
        ui.search.setOnLongClickListener(
            OnLongClickListener { v: View? -> true })

        // Clears the field, which fires the text watcher, then drops the untranslated lists, stops
        // playback and forgets the history and bookmark rows before emptying the shown lists.
        ui.avatarSmall.setOnClickListener(
            OnClickListener { avatarSmall: View? ->
                AnalyticsHelper.logEvent("Modern_dict_clear_btn")
                if (!TextUtils.isEmpty(
                        ui.search.getText().toString().trim())
                ) {
                    // Clearing the field makes onTextChanged see an empty text, which also hides
                    // this button and the result panels.
                    ui.search.getText()!!.clear()
                }
                clearSentenceLists()
                if (!TextUtils.isEmpty(
                        ui.search.getText().toString().trim())
                ) {
                    ui.search.getText()!!.clear()
                }
                updateUiOnMainThread()
                historyRowId = -1L
                historyValues = null
                bookmarkRowId = -1L
                bookmarked = false
                ui.cardSixth.visibility = View.GONE
                ui.constraintFooter.visibility = View.GONE
                ui.imageFirst.setImageResource(R.drawable.ic_baseline_bookmark_border_24)
                clearResultLists()
            })

        // Places the cursor after any existing text and focuses the field for typing.
        if (!TextUtils.isEmpty(ui.search.getText().toString().trim())) {
            ui.search.setSelection(ui.search.getText().toString().length)
        }
        ui.search.requestFocus()

        // Opens the current tab's list fullscreen, passing the tab number, the list and the
        // selected language name.
        ui.imageExtra.setOnClickListener(
            OnClickListener { imageExtra: View? ->
                AnalyticsHelper.logEvent("Modern_dict_fullscreen_btn")
                if (TextUtils.isEmpty(
                        ui.search.getText().toString().trim())
                ) {
                    Toast.makeText(
                        activity,
                        "Enter the word first!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
                // Tab 1 maps to definitions and tab 2 to synonyms; any other value, including 3,
                // maps to examples.
                when (AppSettings.Companion.selectedTab) {
                    1 -> currentList = definitions
                    2 -> currentList = synonyms
                    else -> currentList = examples
                }
                try {
                    if (!currentList!!.isEmpty()) {
                        startActivity(
                            Intent(
                                activity,
                                DictionaryFullScreenActivity::class.java
                            )
                                .putExtra("PositionFromTo", AppSettings.Companion.selectedTab)
                                .putStringArrayListExtra(
                                    "apiModelPhrase", currentList as ArrayList<String>?
                                )
                                .putExtra(
                                    "languageName",
                                    AppSettings.Companion
                                        .getLanguageEntries()
                                        .get(ui.spinnerSort.getSelectedItemPosition()).name
                                )
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            "Result is empty",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        ui.imageIcon.setOnClickListener(
            OnClickListener { imageIcon: View? ->
                AnalyticsHelper.logEvent("Modern_dict_Copy_Btn")
                this.copyToClipboard()
            })

        ui.imageBadge.setOnClickListener(
            OnClickListener { imageBadge: View? ->
                AnalyticsHelper.logEvent("Modern_dict_Listen_Btn")

                this.speakWord()
            })

        // Any edit of the word invalidates the shown result, so the watcher drops the lists and
        // the bookmark and history links.
        ui.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An emptied field means no word, so the row ids, history row and bookmark flag
                // are dropped and the result panels are hidden.
                if (s == null || s.length == 0) {
                    historyRowId = -1L
                    historyValues = null
                    bookmarkRowId = -1L
                    bookmarked = false
                    ui.avatarSmall.visibility = View.INVISIBLE
                    ui.imageFirst.setImageResource(R.drawable.ic_baseline_bookmark_border_24)
                    ui.cardSixth.visibility = View.GONE
                    ui.constraintFooter.visibility = View.GONE
                } else {
                    ui.avatarSmall.visibility = View.VISIBLE
                }
                // Both go to 0 on every edit; a later selection of entry 0 then matches
                // selectedLanguageIndex and does not start a translation.
                spinnerPosition = 0
                selectedLanguageIndex = 0
            }

            // Runs after every edit, so the shown and untranslated lists are empty whenever the
            // text differs from the last search.
            @SuppressLint("NotifyDataSetChanged")
            override fun afterTextChanged(s: Editable?) {
                updateUiOnMainThread()
                definitions.clear()
                synonyms.clear()
                examples.clear()
                untranslatedDefinitions.clear()
                untranslatedSynonyms.clear()
                untranslatedExamples.clear()
                definitionAdapter?.notifyDataSetChanged()
                synonymAdapter?.notifyDataSetChanged()
                exampleAdapter?.notifyDataSetChanged()
            }
        })

        // The keyboard action searches directly, without the interstitial used by the search
        // button; returning true consumes the action in both branches.
        ui.search.setOnEditorActionListener(
            OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (TextUtils.isEmpty(
                        ui.search.getText().toString().trim())
                ) {
                    Toast.makeText(
                        activity,
                        "Enter the word first!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    searchWord()
                }
                true
            })

        // Searches after an interstitial, but only when no search is running and the field is not
        // blank.
        ui.coverImage.setOnClickListener(
            OnClickListener { imageSearch: View? ->
                AnalyticsHelper.logEvent("Modern_dict_search_btn")
                if (!searching) {
                    ui.avatarSmall.visibility = View.INVISIBLE
                    if (TextUtils.isEmpty(
                            ui.search.getText().toString().trim())
                    ) {
                        Toast.makeText(
                            activity,
                            "Enter the word first!",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        AnalyticsHelper.logEvent("D_Search")
                        showAdThen { this.searchWord() }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        "Search in Progress",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

        // Starts speech input after an interstitial, when online and no search is running.
        ui.avatarImage.setOnClickListener(
            OnClickListener { micPlay: View? ->
                AnalyticsHelper.logEvent("Modern_dict_mic_btn")
                if (!internetController.isNetworkAvailable()) {
                    Toast.makeText(
                        activity,
                        "Internet not connected",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (!searching) {
                        AnalyticsHelper.logEvent("D_Mic_Btn")
                        showAdThen {
                            updateUiOnMainThread()
                            this.startVoiceRecognition()
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            "Search in Progress",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })

        // Adapters share the lists by reference: recyclerPrimary shows definitions,
        // recyclerTertiary synonyms and recyclerSecondary examples.
        definitionAdapter =
            NumberedListAdapter(activity, definitions)
        ui.recyclerPrimary.setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        ui.recyclerPrimary.setAdapter(definitionAdapter)

        synonymAdapter =
            NumberedListAdapter(activity, synonyms)
        ui.recyclerTertiary.setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        ui.recyclerTertiary.setAdapter(synonymAdapter)

        exampleAdapter =
            NumberedListAdapter(activity, examples)
        ui.recyclerSecondary.setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        ui.recyclerSecondary.setAdapter(exampleAdapter)

        ui.relativeMain.visibility = View.VISIBLE
        // spinnerPosition is still 0 here on a fresh instance.
        ui.spinnerSort.setSelection(spinnerPosition)

        // A selection resets the language state, then translates the current result when the
        // position differs from selectedLanguageIndex. For example, after an edit both are 0, so
        // choosing entry 0 doesn't translate; the index then becomes -1, so any later choice, even
        // of entry 0, does.
        ui.spinnerSort.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                resetLanguageState()
                updateUiOnMainThread()
                AnalyticsHelper.logEvent("Modern_dict_Lang_Select")

                if (!internetController.isNetworkAvailable()) {
                    Toast.makeText(
                        activity,
                        "Internet not connected",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // When offline, the method returns before this, so neither spinnerPosition nor
                // selectedLanguageIndex changes.
                spinnerPosition = position
                if (selectedLanguageIndex != spinnerPosition) {
                    startTranslation()
                }
                selectedLanguageIndex = -1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                updateUiOnMainThread()
            }
        })

        // Bookmarking needs a non-blank word and at least one definition, because toggleBookmark
        // stores the first definition.
        ui.imageFirst.setOnClickListener(
            OnClickListener { imageFirst: View? ->
                if (TextUtils.isEmpty(
                        ui.search.getText().toString().trim())
                ) {
                    Toast.makeText(
                        activity,
                        "Enter the word first!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                } else if (definitions.size == 0) {
                    Toast.makeText(
                        activity,
                        "No Result Found",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                } else if (ui.search.getText().toString() == "") {
                    Toast.makeText(
                        activity,
                        "No text to bookmark",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                AnalyticsHelper.logEvent("Modern_dict_BM_Btn")
                // Time of the tap in 12-hour form with AM/PM, stored in the bookmark row as
                // str_time.
                bookmarkTime = SimpleDateFormat(
                    "hh:mm aa", Locale.getDefault()
                ).format(Date())

                this.toggleBookmark()
            })

        // Shares the trimmed search word itself, not the shown result lists.
        ui.imageSearch.setOnClickListener(
            OnClickListener { imageSearch: View? ->
                if (TextUtils.isEmpty(
                        ui.search.getText().toString().trim())
                ) {
                    Toast.makeText(
                        activity,
                        "Enter the word first!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                AppConfig.shareText(
                    activity,
                    binding.search.getText().toString().trim())
                AnalyticsHelper.logEvent("Modern_dict_output_share")
            })

        // The screen opens on the definition tab styling; selectedTab itself is left as
        // AppSettings.Companion held it.
        highlightTab(ui.definition)
        resetTabStyle(ui.example)
        resetTabStyle(ui.synonyms)

        ui.definition.setOnClickListener(OnClickListener { view: View? ->
            this.showDefinitionTab()
        })

        // Selects tab 2, styles the labels to match, stops playback and shows only the synonyms
        // panel.
        ui.synonyms.setOnClickListener(
            OnClickListener { sxView: View? ->
                AnalyticsHelper.logEvent("Modern_dict_synonym_btn")
                // Removes the card stroke when this tab is opened; nothing in this class sets it
                // back.
                ui.cardSeventh.setStrokeWidth(0)
                AppSettings.Companion.selectedTab = 2
                highlightTab(ui.synonyms)
                resetTabStyle(ui.definition)
                resetTabStyle(ui.example)

                if (AppSettings.Companion.selectedTab == 2) {
                    updateUiOnMainThread()
                }
                ui.relativeList.visibility = View.VISIBLE
                ui.relativeMain.visibility = View.GONE
                ui.relativeBottom.visibility = View.GONE
            })

        // Selects tab 3, styles the labels to match, stops playback and shows only the examples
        // panel.
        ui.example.setOnClickListener(
            OnClickListener { exView: View? ->
                AnalyticsHelper.logEvent("Modern_dict_example_btn")
                ui.cardFourth.setStrokeWidth(0)
                AppSettings.Companion.selectedTab = 3
                highlightTab(ui.example)
                resetTabStyle(ui.definition)
                resetTabStyle(ui.synonyms)

                if (AppSettings.Companion.selectedTab == 3) {
                    updateUiOnMainThread()
                }
                ui.relativeBottom.visibility = View.VISIBLE
                ui.relativeMain.visibility = View.GONE
                ui.relativeList.visibility = View.GONE
            })
    }

    /**
     * Stops playback and closes a translating dialog that is still open, so it doesn't outlive the
     * window.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerController.stopMediaPlayer()
        // progressDialog is lateinit and assigned only in startTranslation, so the check is needed
        // when no translation has started.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
    }

    /**
     * Syncs the speaker badge with languageCode and stops playback when the screen leaves the
     * foreground.
     */
    override fun onPause() {
        val ui = binding
        super.onPause()
        try {
            if (languageCode == "") {
                ui.imageBadge.visibility = View.GONE
            } else {
                ui.imageBadge.visibility = View.VISIBLE
                ui.imageBadge.setImageResource(R.drawable.ic_volume_up_black_24dp)
            }
        } catch (_: Exception) {
        }
        // updateUiOnMainThread shows the badge again, so after pausing it is visible even when
        // languageCode is empty.
        updateUiOnMainThread()
    }

    /**
     * On return, drops a bookmark whose row no longer exists and hides the speaker badge when the
     * selected language has no speechCode.
     */
    override fun onResume() {
        super.onResume()
        val ui = binding

        try {
            // The bookmark may have been deleted on another screen
            if (bookmarkRowId != -1L && !dbRecentWord.existsRecord(bookmarkRowId)) {
                bookmarkRowId = -1L
                bookmarked = false
                ui.imageFirst.setImageResource(R.drawable.ic_baseline_bookmark_border_24)
            }

            languageCode =
                AppSettings.Companion.getLanguageEntries()
                    .get(ui.spinnerSort.getSelectedItemPosition()).speechCode
            if (languageCode == "") {
                ui.imageBadge.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Empties only the untranslated lists, leaving the shown ones; searchWord, the clear button
     * and voice input call it before a new lookup.
     */
    fun clearSentenceLists() {
        if (untranslatedDefinitions.isNotEmpty()) {
            untranslatedDefinitions.clear()
        }
        if (untranslatedSynonyms.isNotEmpty()) {
            untranslatedSynonyms.clear()
        }
        if (untranslatedExamples.isNotEmpty()) {
            untranslatedExamples.clear()
        }
    }

    /**
     * Copies the current tab's entries, joined with no separator, after checking the word field
     * isn't blank.
     */
    private fun copyToClipboard() {
        if (TextUtils.isEmpty(binding.search.getText().toString().trim())) {
            Toast.makeText(
                activity,
                "Enter the word first!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val builder = StringBuilder()

        // The same tab mapping as speakWord: 1 is definitions, 2 synonyms, anything else examples.
        when (AppSettings.Companion.selectedTab) {
            1 -> {
                for (definition in definitions) {
                    builder.append(definition)
                }
            }

            2 -> {
                for (synonym in synonyms) {
                    builder.append(synonym)
                }
            }

            else -> {
                for (example in examples) {
                    builder.append(example)
                }
            }
        }

        // An empty tab copies nothing and shows "No text to Copy".
        if (builder.toString().length == 0) {
            Toast.makeText(
                activity,
                "No text to Copy",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            try {
                mCopyController
                    .copyText(activity, builder.toString(), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides only the loading indicator; exceptions from the view are ignored.
     */
    private fun hideLoadingIndicator() {
        val ui = binding
        try {
            ui.progressLoading.visibility = View.INVISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Starts a new lookup of the field's word: resets the untranslated lists, bookmark flag and
     * spinner, then checks network and text before searching.
     */
    fun searchWord() {
        val ui = binding
        clearSentenceLists()

        bookmarked = false
        // The spinner returns to entry 0 first, so a new lookup starts from the first language in
        // the list.
        ui.spinnerSort.setSelection(0)

        if (!internetController.isNetworkAvailable()) {
            Toast.makeText(
                activity,
                "Internet not connected",
                Toast.LENGTH_SHORT
            ).show()
        } else if (ui.search.getText() == null || TextUtils.isEmpty(
                ui.search.getText().toString().trim())
        ) {
            Toast.makeText(
                activity,
                "Enter the word first!",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            this.showDefinitionTab()
            this.updateUiOnMainThread()
            // Clears the saved last query kept in AppSettings before the new lookup.
            AppSettings.Companion.setLastQuery("")
            this.clearResultLists()
            this.triggerSearch()
        }
    }

    /**
     * Back from this screen just finishes it.
     */
    fun handleBack() {
        finishActivity()
    }

    /**
     * Logs the back event and finishes; handleBack and setupContent both end here.
     */
    fun finishActivity() {
        AnalyticsHelper.logEvent("Modern_dict_back")
        finish()
    }

    /**
     * Moves the current word between history and bookmarks: bookmarking replaces its history row
     * with a bookmark row, and unbookmarking deletes the bookmark and writes historyValues back as
     * history.
     */
    fun toggleBookmark() {
        val ui = binding

        if (bookmarked) {
            bookmarked = false
            ui.imageFirst.setImageResource(R.drawable.ic_baseline_bookmark_border_24)
            // With no bookmark row on record, the flag and icon are reset but no database call is
            // made.
            if (bookmarkRowId != -1L) {
                dbRecentWord.deleteRecord("" + bookmarkRowId)
                Toast.makeText(
                    activity,
                    "Bookmark removed",
                    Toast.LENGTH_SHORT
                ).show()
                bookmarkRowId = -1L
                // historyValues is reused here, so the reinserted history row gets the date of the
                // original lookup, not the current time.
                historyRowId = dbRecentWord.insertRecord(historyValues)
            }
        } else {
            bookmarked = true

            // The history row for the word is removed so the word isn't listed both as history and
            // as bookmark.
            if (historyRowId != -1L) {
                dbRecentWord.removeRecord("" + historyRowId)
            }

            // When no history row was built, for example because the lookup returned nothing, the
            // flag is still set to true but no bookmark row is written and the icon stays empty.
            val history = historyValues
            if (history != null) {
                Toast.makeText(
                    activity,
                    "Bookmarked",
                    Toast.LENGTH_SHORT
                ).show()
                val values = ContentValues()
                values.put("word", history["word"].toString())
                values.put("str_date", "" + System.currentTimeMillis())
                values.put("str_time", bookmarkTime)
                // definitions.get(0) throws on an empty list, so callers must first check that
                // definitions has an entry, as the bookmark button does.
                values.put("definition", definitions.get(0))
                values.put("flag_img", 0)
                values.put(
                    "lang_url", AppSettings.Companion.getLanguageCode()
                )
                values.put("language_txt", currentLanguage!!.name)
                values.put("img", 1)
                values.put("bookmark", 0)

                // The id returned here lets onResume detect a bookmark deleted on another screen
                // and lets the next toggle delete this row.
                bookmarkRowId = dbRecentWord.addRecord(values)
                ui.imageFirst.setImageResource(R.drawable.ic_baseline_bookmark_24)
            }
        }
    }

    /**
     * Starts the system speech recognizer in the language from AppSettings.getLanguageCode, after
     * resetting the spinner and the untranslated lists; the result goes to speechLauncher.
     */
    fun startVoiceRecognition() {
        binding.spinnerSort.setSelection(0)
        clearSentenceLists()
        if (!internetController.isNetworkAvailable()) {
            Toast.makeText(
                activity,
                "Internet not connected",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            try {
                // Checks that some activity handles ACTION_RECOGNIZE_SPEECH before launching, so
                // devices without a recognizer get a warning dialog instead.
                if (activity.packageManager.queryIntentActivities(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0
                    ).size != 0
                ) {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE, AppSettings.Companion.getLanguageCode()
                    )
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT, "Voice Recognition Recording..."
                    )
                    // Only one match is requested, matching the callback, which reads matches[0].
                    intent.putExtra(
                        RecognizerIntent.EXTRA_MAX_RESULTS, 1
                    )

                    speechLauncher.launch(intent)
                } else {
                    val alert = AlertDialog.Builder(activity)
                    alert.setTitle("Warning!")
                    alert.setMessage("Voice Recognition Engine on Your Device is Not Active")
                    alert.setPositiveButton("OK") { dialog: DialogInterface?, whichButton: Int ->
                        dialog?.dismiss()
                    }
                    alert.show()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Plays text through the media player in the given speech language and shows the outcome on
     * the speaker badge.
     */
    private fun speakTranslatedText(text: String, code: String) {
        val ui = binding

        // An empty speech code means the language can't be spoken, so the badge is hidden and
        // nothing plays.
        if (code == "") {
            ui.imageBadge.visibility = View.GONE
            return
        }

        // The callback sets the speaker icon on success (1) and the muted icon otherwise; any
        // other value is also shown as a toast message.
        lifecycleScope.launch {
            // The callback gets -1 on failure, 1 when done, or a message string id
            mediaPlayerController.startTextSpeaking(text, code) { flag: Int ->
                if (flag != -1) {
                    if (flag != 1) {
                        ui.imageBadge.setImageResource(
                            R.drawable.ic_volume_off_24
                        )
                        NativeAdManager.showMessageToast(activity, getString(flag))
                    } else {
                        ui.imageBadge.setImageResource(
                            R.drawable.ic_volume_up_black_24dp
                        )
                    }
                } else {
                    ui.imageBadge.setImageResource(
                        R.drawable.ic_volume_off_24
                    )
                }
            }
        }
    }

    /**
     * Sends the trimmed word to wordViewModel for lookup after a network check; the reply arrives
     * through the results collector in onCreate.
     */
    fun performSearch() {
        val ui = binding
        if (!internetController.isNetworkAvailable()) {
            Toast.makeText(
                activity,
                "Internet not connected",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            try {
                // Marks the search as running before the request, so the search and mic buttons
                // refuse a second lookup until the collector clears it.
                searching = true
                mInputController.hideKeyboard(
                    ui.search
                )
                showSearchProgress()

                // searchLanguageCode keeps the raw code for the lookup, while languageCode holds
                // the URL-encoded form; for example, a space becomes "+". Other methods later
                // overwrite languageCode with the code of the selected spinner entry.
                searchLanguageCode = AppSettings.Companion.getLanguageCode()
                languageCode = URLEncoder.encode(
                    AppSettings.Companion.getLanguageCode(), "UTF-8"
                )

                // A blank field sends no request, though the flag and progress indicator have
                // already been set above.
                if (!TextUtils.isEmpty(ui.search.getText().toString().trim())) {
                    wordViewModel.fetchDictionary(
                        ui.search.getText().toString().trim(), searchLanguageCode, "1"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

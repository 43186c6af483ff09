/*
 * Shows one phrase category as a list of paired translations and lets the user pick, swap and hear
 * the two languages. onCreate restores both language positions from preferences and builds and
 * caches the category's source text in AppSettings. It then calls loadTranslations, which
 * translates that text into both languages on the IO dispatcher, splits each result and pairs the
 * pieces into the shared AppSettings phrase list shown by PhraseAdapter. A picker reply arrives
 * through languageLauncher in handleLanguageResult, and a swap goes through swapLanguages; both
 * persist the positions with myPref and reload the list. accept speaks a phrase's text in the
 * right-hand language, and handleSpeakResult clears its speaking flag.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import app.ads2.showNativeAd
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MainContentBinding
import app.chat.ui.PhraseAdapter
import app.encoding.LanguageRepository
import app.chat.model.PhraseModel
import app.model.Language
import app.nativead.AppSettings
import app.nativead.MessageDialog
import app.nativead.NativeAdManager
import app.nativead.TypedConsumer
import app.translate.TranslateRepository
import ads.splash.AdCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.PlayerController
import com.raltevo.all.languages.voice.text.document.free.translation.R

/**
 * As a TypedConsumer, its accept method is where speech requests for a phrase row are handled; the
 * activity itself is passed to each PhraseAdapter it builds.
 */
class PhrasesDetailsActivity : PhrasesDetailsActivityBase(), TypedConsumer {

    /**
     * setContentView in onCreate reads this, so it must be assigned before onCreate runs; reading
     * a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainContentBinding
    /**
     * Assigned only in loadTranslations when a non-empty list is shown, so handleSpeakResult
     * depends on a list having been built first.
     */
    private lateinit var phrasesAdapter: PhraseAdapter
    /**
     * Null until registerLanguageResult runs in onCreate; both picker launches use a safe call, so
     * a launch before that does nothing.
     */
    private var languageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Index into LanguageRepository.getLanguages() for the left-hand language; onCreate overwrites
     * it from preferences before anything reads it.
     */
    private var fromPosition = 0
    /**
     * Index for the right-hand language; myPref.getPhrasesToPos() replaces this initial value in
     * onCreate before any read.
     */
    private var toPosition = 88
    /**
     * Joined phrase text of the opened category. It stays null when the intent has no extras or
     * the category matches no branch, and then loadTranslations does nothing.
     */
    private var sourceText: String? = null

    /**
     * Shown when a translation round starts and dismissed on the main thread after both results
     * are processed, including when their item counts differ.
     */
    lateinit var myLoadingDialog: MessageDialog
    /**
     * Speaks phrases for accept and is stopped in onPause.
     */
    lateinit var mMediaController: PlayerController

    /**
     * Makes both translation requests in loadTranslations, called from the IO dispatcher.
     */
    lateinit var translateListRepository: TranslateRepository

    /**
     * Passed to each new PhraseAdapter.
     */
    lateinit var clipboardManager: ClipboardManager

    /**
     * Base-class hook; here it ends the activity, and the back button reaches it through
     * onBackClick.
     */
    override fun setupContent() {
        closeActivity()
    }

    private fun closeActivity() {
        finish()
    }

    fun onBackClick(view: View) {
        setupContent()
    }

    /**
     * The picker opens only from the interstitial's close callback, so it waits until the ad flow
     * ends.
     */
    fun onFromLanguageClick(view: View) {
        showInterstitialAd {
            launchFromLanguagePicker()
        }

    }

    /**
     * Sends both current positions; isToLanguageClick false marks the left-hand side as the one
     * being chosen, and the reply comes back through languageLauncher to handleLanguageResult.
     */
    fun launchFromLanguagePicker() {
        val intent = Intent(mContext, LanguageActivity::class.java)
        intent.putExtra("from_adapter_pos", fromPosition)
        intent.putExtra("to_adapter_pos", toPosition)
        intent.putExtra("isToLanguageClick", false)
        languageLauncher?.launch(intent)
    }

    fun onToLanguageClick(view: View) {
        showInterstitialAd {
            launchToLanguagePicker()
        }

    }

    /**
     * Differs from launchFromLanguagePicker only in isToLanguageClick being true; the reply goes
     * to the same handleLanguageResult.
     */
    fun launchToLanguagePicker() {
        val intent = Intent(mContext, LanguageActivity::class.java)
        intent.putExtra("from_adapter_pos", fromPosition)
        intent.putExtra("to_adapter_pos", toPosition)
        intent.putExtra("isToLanguageClick", true)
        languageLauncher?.launch(intent)
    }

    fun onSwapClick(view: View) {
        swapLanguages()
    }

    /**
     * Both language buttons share the "input_output_language" placement, its enabled flag and the
     * common counter key and counter from NativeAdManager.shared; the callback is wrapped so it
     * runs when onAdClosed fires.
     */
    private fun showInterstitialAd(callback: () -> Unit) {
        interAppController.showInterstitial(
            mContext,
            "input_output_language",
            NativeAdManager.shared.interInputOutputLanguageButtonEnabled,
            InterstitialCallback(callback),
            NativeAdManager.shared.interCommonCounterKey,
            NativeAdManager.shared.interCommonCounter
        )
    }

    /**
     * Applies a picker reply only when the result is RESULT_OK and its data has isForPurchase set
     * to true; any other reply leaves positions, labels and list unchanged.
     */
    private fun handleLanguageResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.takeIf { it.getBooleanExtra("isForPurchase", false) }?.let { data ->
                fromPosition = data.getIntExtra("from_adapter_pos", fromPosition)
                // A missing extra keeps the current position. Example: a reply with
                // from_adapter_pos 5 and no to_adapter_pos sets fromPosition to 5 and leaves
                // toPosition as it was.
                toPosition = data.getIntExtra("to_adapter_pos", toPosition)
                // Saved so the next onCreate restores the same pair.
                myPref.setPhrasesFromPos(fromPosition)
                myPref.setPhrasesToPos(toPosition)
                // Names and flags are read by the new indices, so each must be a valid index into
                // getLanguages().
                binding.titleText.text=LanguageRepository.getLanguages()[fromPosition].name
                binding.textB.text=LanguageRepository.getLanguages()[toPosition].name
                binding.iconC.setImageResource(LanguageRepository.getLanguages()[fromPosition].flag)
                binding.imageA.setImageResource(LanguageRepository.getLanguages()[toPosition].flag)
                // Retranslates the category for the new pair.
                loadTranslations()
            }
        }
    }

    /**
     * Called from onCreate because AndroidX requires registerForActivityResult before the activity
     * reaches STARTED; registering on a click would fail.
     */
    fun registerLanguageResult() {
        languageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleLanguageResult(result)
        }
    }

    /**
     * Swaps the indices, labels and flags, saves both positions and reloads. Example: from 3 and
     * to 7 become from 7 and to 3, and the list is translated again for that order.
     */
    fun swapLanguages() {
        val tempPos = fromPosition
        fromPosition = toPosition
        toPosition = tempPos

        // The labels are swapped as displayed text instead of being re-read from the repository,
        // so the names exchange places exactly as shown.
        val fromLabel = binding.titleText.text.toString().trim()
        val toLabel = binding.textB.text.toString().trim()


        binding.titleText.text=toLabel
        binding.textB.text=fromLabel

        myPref.setPhrasesToPos(toPosition)
        myPref.setPhrasesFromPos(fromPosition)

        // Flags are re-read from the repository by the swapped indices.
        binding.iconC.setImageResource(LanguageRepository.getLanguages()[fromPosition].flag)
        binding.imageA.setImageResource(LanguageRepository.getLanguages()[toPosition].flag)

        loadTranslations()
    }

    /**
     * Each call empties the shared phrase list and rebuilds it from two fresh translation requests
     * of the same source text.
     */
    fun loadTranslations() {
        // If no category set sourceText, nothing is requested: no dialog, and the list stays as it
        // is.
        val text = sourceText ?: return
        // Without a network only a toast appears: no dialog, and the current list and adapter stay
        // in place.
        if (internetController.isNetworkAvailable()) {
            myLoadingDialog.show()
            // The adapter is detached before the shared list is emptied on the IO dispatcher, so
            // the RecyclerView no longer holds a list that changes under it.
            binding.rvPhrasesDetails.adapter = null

            // lifecycleScope cancels this coroutine if the activity is destroyed while
            // translating.
            lifecycleScope.launch(Dispatchers.IO) {
                // The list lives in AppSettings and is the same object handed to every
                // PhraseAdapter built below.
                AppSettings.getPhraseItems().clear()

                // Both requests use this auto-detect source, so each column is a translation of
                // the category text into its language.
                val languageAutoDetect = Language(
                    name = "Auto Detect",
                    position = 0,
                    flag = R.drawable.detect,
                    code = "auto",
                    speechCode = ""
                )

                // Target is the left-hand language at fromPosition.
                val translatedTextFrom = translateListRepository.translateTextWithLanguages(
                    text = text,
                    fromLang = languageAutoDetect,
                    toLang = LanguageRepository.getLanguages()[fromPosition]
                )

                // Same input, target is the right-hand language at toPosition.
                val translatedTextTo = translateListRepository.translateTextWithLanguages(
                    text = text,
                    fromLang = languageAutoDetect,
                    toLang = LanguageRepository.getLanguages()[toPosition]
                )


                // Each translated string is split into items; pairing below needs both splits to
                // yield the same count.
                val fromList = AppSettings.splitItems(translatedTextFrom)
                val toList = AppSettings.splitItems(translatedTextTo)

                // List and view updates must run on the main thread.
                withContext(Dispatchers.Main) {
                    // Pairs items by index only when the counts match. Example: fromList ["Hello",
                    // "Thanks"] and toList ["Hola", "Gracias"] give two PhraseModels, ("Hello",
                    // "Hola") and ("Thanks", "Gracias").
                    if (fromList.size == toList.size) {

                        for (i in 0 until toList.size) {
                            AppSettings.getPhraseItems().add(
                                PhraseModel(
                                    fromList[i],
                                    toList[i]
                                )
                            )
                        }

                        // Empty here means both translations split into zero items, or both
                        // requests failed and gave no text (one blank pair).
                        if (AppSettings.getPhraseItems().isEmpty() || (translatedTextFrom.isEmpty() && translatedTextTo.isEmpty())) {
                            AppSettings.hideView(binding.rvPhrasesDetails)
                            AppSettings.showView(binding.llRecordNotFound)
                        } else {
                            AppSettings.hideView(binding.llRecordNotFound)
                            AppSettings.showView(binding.rvPhrasesDetails)
                            // A new adapter is built each round over the same shared list.
                            phrasesAdapter = PhraseAdapter(
                                this@PhrasesDetailsActivity,
                                clipboardManager,
                                AppSettings.getPhraseItems(),
                                this@PhrasesDetailsActivity
                            )

                            binding.rvPhrasesDetails.adapter = phrasesAdapter
                        }



                    } else {
                        // With unequal counts nothing is added, the adapter stays detached and
                        // neither view is toggled, so the screen keeps whichever of the list or
                        // empty view was visible before, now with no rows.
                        Log.d("split", "translationList: ${fromList.size}")
                        Log.d("split", "translationList: ${toList.size}")
                    }

                    // Reached in both branches, so the dialog never stays up after the
                    // translations return.
                    myLoadingDialog.dismiss()

                }
            }
        } else {
            // No dialog was shown in this branch, so there is nothing to dismiss.
            NativeAdManager.shared.showMessageToast(
                mContext,
                getString(R.string.internet_not_connected)
            )
        }


    }

    /**
     * The item must be a PhraseModel, or the cast throws.
     */
    override fun <H, M, S> accept(position: Int, item: H, extra1: M, extra2: S) {
        val phrase = item as PhraseModel

        val langList = LanguageRepository.getLanguages()
        // Falls back to "en" when toPosition is outside the language list. Example: with 30
        // languages, toPosition 30 gives "en"; position is used only to refresh that row.
        val code = if (toPosition in langList.indices) langList[toPosition].code else "en"

        // Started in lifecycleScope on the main dispatcher, so it is cancelled with the activity.
        lifecycleScope.launch {
            // The status callback may come later; it carries the same phrase and position so
            // handleSpeakResult updates that row.
            mMediaController.startTextSpeaking(
                text = phrase.text,
                lang = code
            ) { status ->
                handleSpeakResult(phrase, position, status)
            }

        }


    }

    // -1: speaking finished, 1: nothing to do, anything else is a string resource id of an error message
    private fun handleSpeakResult(phrase: PhraseModel, position: Int, status: Int) {
        // Finished speech and errors both clear isSpeaking and refresh the row; status 1 leaves
        // the row untouched.
        when (status) {
            -1 -> {
                phrase.isSpeaking = false
                phrasesAdapter.notifyItemChanged(position)
            }

            1 -> {
            }

            else -> {
                NativeAdManager.shared.showMessageToast(
                    mContext,
                    getString(status)
                )
                // The flag is cleared after the toast so a failed row stops showing as speaking.
                phrase.isSpeaking = false
                phrasesAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Order: content view, native ad, saved positions, back button, category text and first load,
     * picker launcher, then the language and swap buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must already be assigned here.
        setContentView(binding.root)

        // Loads the native ad into adFrame with the phrase_details placement and the shared
        // collapsable flag.
        showNativeAd(
            this,
            getString(R.string.banner_phrases_native),
            NativeAdManager.shared.collapsableCommonEnabled,
            binding.adFrame,
            NativeAdManager.aiChatNativeType,
            "phrase_details"
        )

        // Restored before the labels are filled, so the first load uses the saved pair.
        fromPosition = myPref.getPhrasesFromPos()
        toPosition = myPref.getPhrasesToPos()

        AppSettings.setDebouncedClick(binding.ivBack) { v -> onBackClick(v) }

        // Without extras no labels, layout manager, source text or load are set up, and the list
        // stays empty; the launcher and buttons below are still wired.
        intent.extras?.let { extras ->
            val category = extras.getInt("category", 0)
            // A missing category extra means index 0; the title comes from getPhraseCategories at
            // that index.
            binding.textC.text = AppSettings.getPhraseCategories(mContext)[category].title
            binding.titleText.text=LanguageRepository.getLanguages()[fromPosition].name
            binding.textB.text=LanguageRepository.getLanguages()[toPosition].name
            binding.iconC.setImageResource(LanguageRepository.getLanguages()[fromPosition].flag)
            binding.imageA.setImageResource(LanguageRepository.getLanguages()[toPosition].flag)



            // Each branch fills its own AppSettings.categoryTextN once by joining categoryItemsN()
            // with "\n|||\n" between items, then uses it as sourceText. Later openings of that
            // category reuse the cached string. Example: items ["Hi", "Bye"] give "Hi\n|||\nBye".
            // An index with no branch leaves sourceText null.
            when (category) {
                0 -> {
                    // Built only while still empty; if categoryItems0() yields nothing the text
                    // stays empty and is built again on the next opening.
                    if (AppSettings.categoryText0 == "") {
                        AppSettings.categoryItems0().forEach {
                            // The check reads the string being built, so the first item gets no
                            // separator before it.
                            if (AppSettings.categoryText0 != "") AppSettings.categoryText0 += "\n|||\n"
                            AppSettings.categoryText0 += it
                        }
                    }

                    // The cached text is held in AppSettings rather than in this activity, so it
                    // keeps its value across instances of the activity.
                    sourceText = AppSettings.categoryText0}
                1 -> {
                    if (AppSettings.categoryText1 == "") {
                        AppSettings.categoryItems1().forEach {
                            if (AppSettings.categoryText1 != "") AppSettings.categoryText1 += "\n|||\n"
                            AppSettings.categoryText1 += it
                        }
                    }

                    sourceText = AppSettings.categoryText1}
                2 -> {
                    if (AppSettings.categoryText2 == "") {
                        AppSettings.categoryItems2().forEach {
                            if (AppSettings.categoryText2 != "") AppSettings.categoryText2 += "\n|||\n"
                            AppSettings.categoryText2 += it
                        }
                    }

                    sourceText = AppSettings.categoryText2
                }
                3 -> {
                    if (AppSettings.categoryText3 == "") {
                        AppSettings.categoryItems3().forEach {
                            if (AppSettings.categoryText3 != "") AppSettings.categoryText3 += "\n|||\n"
                            AppSettings.categoryText3 += it
                        }
                    }
                    sourceText = AppSettings.categoryText3
                }

                4 -> {
                    if (AppSettings.categoryText4 == "") {
                        AppSettings.categoryItems4().forEach {
                            if (AppSettings.categoryText4 != "") AppSettings.categoryText4 += "\n|||\n"
                            AppSettings.categoryText4 += it
                        }
                    }
                    sourceText = AppSettings.categoryText4
                }

                5 -> {
                    if (AppSettings.categoryText5 == "") {
                        AppSettings.categoryItems5().forEach {
                            if (AppSettings.categoryText5 != "") AppSettings.categoryText5 += "\n|||\n"
                            AppSettings.categoryText5 += it
                        }
                    }
                    sourceText = AppSettings.categoryText5
                }

                6 -> {
                    if (AppSettings.categoryText6 == "") {
                        AppSettings.categoryItems6().forEach {
                            if (AppSettings.categoryText6 != "") AppSettings.categoryText6 += "\n|||\n"
                            AppSettings.categoryText6 += it
                        }
                    }
                    sourceText = AppSettings.categoryText6
                }

                7 -> {
                    if (AppSettings.categoryText7 == "") {
                        AppSettings.categoryItems7().forEach {
                            if (AppSettings.categoryText7 != "") AppSettings.categoryText7 += "\n|||\n"
                            AppSettings.categoryText7 += it
                        }
                    }
                    sourceText = AppSettings.categoryText7
                }

                8 -> {
                    if (AppSettings.categoryText8 == "") {
                        AppSettings.categoryItems8().forEach {
                            if (AppSettings.categoryText8 != "") AppSettings.categoryText8 += "\n|||\n"
                            AppSettings.categoryText8 += it
                        }
                    }
                    sourceText = AppSettings.categoryText8
                }

                9 -> {
                    if (AppSettings.categoryText9 == "") {
                        AppSettings.categoryItems9().forEach {
                            if (AppSettings.categoryText9 != "") AppSettings.categoryText9 += "\n|||\n"
                            AppSettings.categoryText9 += it
                        }
                    }
                    sourceText = AppSettings.categoryText9
                }

                10 -> {
                    if (AppSettings.categoryText10 == "") {
                        AppSettings.categoryItems10().forEach {
                            if (AppSettings.categoryText10 != "") AppSettings.categoryText10 += "\n|||\n"
                            AppSettings.categoryText10 += it
                        }
                    }
                    sourceText = AppSettings.categoryText10
                }

                11 -> {
                    if (AppSettings.categoryText11 == "") {
                        AppSettings.categoryItems11().forEach {
                            if (AppSettings.categoryText11 != "") AppSettings.categoryText11 += "\n|||\n"
                            AppSettings.categoryText11 += it
                        }
                    }
                    sourceText = AppSettings.categoryText11
                }

                12 -> {
                    if (AppSettings.categoryText12 == "") {
                        AppSettings.categoryItems12().forEach {
                            if (AppSettings.categoryText12 != "") AppSettings.categoryText12 += "\n|||\n"
                            AppSettings.categoryText12 += it
                        }
                    }
                    sourceText = AppSettings.categoryText12
                }

                13 -> {
                    if (AppSettings.categoryText13 == "") {
                        AppSettings.categoryItems13().forEach {
                            if (AppSettings.categoryText13 != "") AppSettings.categoryText13 += "\n|||\n"
                            AppSettings.categoryText13 += it
                        }
                    }
                    sourceText = AppSettings.categoryText13
                }

                14 -> {
                    if (AppSettings.categoryText14 == "") {
                        AppSettings.categoryItems14().forEach {
                            if (AppSettings.categoryText14 != "") AppSettings.categoryText14 += "\n|||\n"
                            AppSettings.categoryText14 += it
                        }
                    }
                    sourceText = AppSettings.categoryText14
                }

                15 -> {
                    if (AppSettings.categoryText15 == "") {
                        AppSettings.categoryItems15().forEach {
                            if (AppSettings.categoryText15 != "") AppSettings.categoryText15 += "\n|||\n"
                            AppSettings.categoryText15 += it
                        }
                    }
                    sourceText = AppSettings.categoryText15
                }

                16 -> {
                    if (AppSettings.categoryText16 == "") {
                        AppSettings.categoryItems16().forEach {
                            if (AppSettings.categoryText16 != "") AppSettings.categoryText16 += "\n|||\n"
                            AppSettings.categoryText16 += it
                        }
                    }
                    sourceText = AppSettings.categoryText16
                }

                17 -> {
                    if (AppSettings.categoryText17 == "") {
                        AppSettings.categoryItems17().forEach {
                            if (AppSettings.categoryText17 != "") AppSettings.categoryText17 += "\n|||\n"
                            AppSettings.categoryText17 += it
                        }
                    }
                    sourceText = AppSettings.categoryText17
                }

                18 -> {
                    if (AppSettings.categoryText18 == "") {
                        AppSettings.categoryItems18().forEach {
                            if (AppSettings.categoryText18 != "") AppSettings.categoryText18 += "\n|||\n"
                            AppSettings.categoryText18 += it
                        }
                    }
                    sourceText = AppSettings.categoryText18
                }

                19 -> {
                    if (AppSettings.categoryText19 == "") {
                        AppSettings.categoryItems19().forEach {
                            if (AppSettings.categoryText19 != "") AppSettings.categoryText19 += "\n|||\n"
                            AppSettings.categoryText19 += it
                        }
                    }
                    sourceText = AppSettings.categoryText19
                }

                20 -> {
                    if (AppSettings.categoryText20 == "") {
                        AppSettings.categoryItems20().forEach {
                            if (AppSettings.categoryText20 != "") AppSettings.categoryText20 += "\n|||\n"
                            AppSettings.categoryText20 += it
                        }
                    }
                    sourceText = AppSettings.categoryText20
                }

                21 -> {
                    if (AppSettings.categoryText21 == "") {
                        AppSettings.categoryItems21().forEach {
                            if (AppSettings.categoryText21 != "") AppSettings.categoryText21 += "\n|||\n"
                            AppSettings.categoryText21 += it
                        }
                    }
                    sourceText = AppSettings.categoryText21
                }

                22 -> {
                    if (AppSettings.categoryText22 == "") {
                        AppSettings.categoryItems22().forEach {
                            if (AppSettings.categoryText22 != "") AppSettings.categoryText22 += "\n|||\n"
                            AppSettings.categoryText22 += it
                        }
                    }
                    sourceText = AppSettings.categoryText22
                }

                23 -> {
                    if (AppSettings.categoryText23 == "") {
                        AppSettings.categoryItems23().forEach {
                            if (AppSettings.categoryText23 != "") AppSettings.categoryText23 += "\n|||\n"
                            AppSettings.categoryText23 += it
                        }
                    }
                    sourceText = AppSettings.categoryText23
                }
                24 -> {
                    if (AppSettings.categoryText24 == "") {
                        AppSettings.categoryItems24().forEach {
                            if (AppSettings.categoryText24 != "") AppSettings.categoryText24 += "\n|||\n"
                            AppSettings.categoryText24 += it
                        }
                    }
                    sourceText = AppSettings.categoryText24
                }

                25 -> {
                    if (AppSettings.categoryText25 == "") {
                        AppSettings.categoryItems25().forEach {
                            if (AppSettings.categoryText25 != "") AppSettings.categoryText25 += "\n|||\n"
                            AppSettings.categoryText25 += it
                        }
                    }
                    sourceText = AppSettings.categoryText25
                }

                26 -> {
                    if (AppSettings.categoryText26 == "") {
                        AppSettings.categoryItems26().forEach {
                            if (AppSettings.categoryText26 != "") AppSettings.categoryText26 += "\n|||\n"
                            AppSettings.categoryText26 += it
                        }
                    }
                    sourceText = AppSettings.categoryText26
                }

                27 -> {
                    if (AppSettings.categoryText27 == "") {
                        AppSettings.categoryItems27().forEach {
                            if (AppSettings.categoryText27 != "") AppSettings.categoryText27 += "\n|||\n"
                            AppSettings.categoryText27 += it
                        }
                    }
                    sourceText = AppSettings.categoryText27
                }

                28 -> {
                    if (AppSettings.categoryText28 == "") {
                        AppSettings.categoryItems28().forEach {
                            if (AppSettings.categoryText28 != "") AppSettings.categoryText28 += "\n|||\n"
                            AppSettings.categoryText28 += it
                        }
                    }
                    sourceText = AppSettings.categoryText28
                }

                29 -> {
                    if (AppSettings.categoryText29 == "") {
                        AppSettings.categoryItems29().forEach {
                            if (AppSettings.categoryText29 != "") AppSettings.categoryText29 += "\n|||\n"
                            AppSettings.categoryText29 += it
                        }
                    }
                    sourceText = AppSettings.categoryText29
                }

            }

            // Set before the first load so the adapter attached later has a layout manager.
            binding.rvPhrasesDetails.layoutManager =
                LinearLayoutManager(this@PhrasesDetailsActivity)
            // First translation round; it returns at once when sourceText is null.
            loadTranslations()
        }

        // Runs on every onCreate, including after recreation, so each new instance has its own
        // launcher.
        registerLanguageResult()

        // Both language buttons go through the interstitial before opening the picker.
        AppSettings.setDebouncedClick(binding.lang1) { v -> onFromLanguageClick(v) }
        AppSettings.setDebouncedClick(binding.lang2) { v -> onToLanguageClick(v) }

        // A swap updates labels and saved positions even offline; only the reload then shows the
        // no-internet toast.
        AppSettings.setDebouncedClick(binding.ivSwap) { v -> onSwapClick(v) }


    }

    override fun onPause() {
        super.onPause()
        // Stops any speech once the activity leaves the foreground.
        mMediaController.stopMediaPlayer()
    }

    /**
     * Adapts a plain lambda to AdCallback for showInterstitial.
     */
    private class InterstitialCallback(
        private val callback: () -> Unit
    ) : AdCallback {
        /**
         * Runs the callback whatever the closed flag is, so the deferred picker opens on every
         * onAdClosed call.
         */
        override fun onAdClosed(closed: Boolean) {
            callback()
        }
    }

}

/*
 * Builds the page from fragment_translation, restores the language pair from prefs or a reopened
 * history item, and wires the buttons for picking, swapping, translating, copying, sharing and
 * speaking. A translate tap sends the trimmed input to TranslationViewModel; its translations
 * flow, collected while the view is started, feeds showTranslation, which shows the text and
 * stores it in the history database. fromPos and toPos index LanguageRepository.getLanguages() and
 * are saved back to prefs whenever they are shown.
 */
package translation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.di2.AppClassBase
import app.encoding.LanguageRepository
import app.injection.HistoryItemUtils
import app.model.Language
import app.di2.AppConfig
import app.nativead.ClipboardHelper
import app.nativead.NativeAdManager
import app.storage.TranslationHistoryDb
import app.translate.TranslationViewModel
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.CameraTranslationActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.LanguageActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TranslatorActivity
import kotlinx.coroutines.launch
import player.PlayerController

/**
 * The text translation page: the home screen's first tab and page 0 of TranslatorActivity. Both
 * languages come from LanguageActivity (positions into LanguageRepository, kept in AppPrefs'
 * fromPos2/toPos2); each translation is shown and saved to the "simple" history that
 * HistoryActivity lists. An item reopened from the history comes back through HistoryItemUtils.
 */
class TranslationFragment : BaseFragment() {

    private val translationViewModel: TranslationViewModel by viewModels()
    private lateinit var clipboardHelper: ClipboardHelper
    private lateinit var playerController: PlayerController

    /**
     * These are defaults until onViewCreated reads the saved pair.
     */
    private var fromPos = 0
    private var toPos = 1
    /**
     * Holds the text of the last request, so the saved history entry pairs the result with what
     * was sent rather than with whatever the input holds when the result arrives.
     */
    private var sourceText = ""

    private lateinit var input: EditText
    private lateinit var result: TextView

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires.
     */
    private val languageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val data = activityResult.data
        if (activityResult.resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra keeps the current position; a cancelled pick, or one without data,
            // changes nothing.
            fromPos = data.getIntExtra("from_adapter_pos", fromPos)
            toPos = data.getIntExtra("to_adapter_pos", toPos)
            showLanguages()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_translation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with((requireActivity().application as AppClassBase).component) {
            clipboardHelper = clipboardHelperProvider.get()
            playerController = playerControllerProvider.get()
        }
        input = view.findViewById(R.id.tr_input)
        result = view.findViewById(R.id.tr_result)
        fromPos = myPref.getFromPos2()
        toPos = myPref.getToPos2()

        // The pending item is used only inside TranslatorActivity opened from the history, and it
        // is cleared so it is applied once. A language code not in the list (index -1) leaves that
        // side as it was.
        val reopened = HistoryItemUtils.pendingItem
        if (reopened != null && (activity as? TranslatorActivity)?.isFromHistory() == true) {
            HistoryItemUtils.pendingItem = null
            val languages = LanguageRepository.getLanguages()
            languages.indexOfFirst { it.code == reopened.fromLangCode }.takeIf { it >= 0 }?.let { fromPos = it }
            languages.indexOfFirst { it.code == reopened.toLangCode }.takeIf { it >= 0 }?.let { toPos = it }
            // A null original text becomes "" so sourceText stays non-null.
            sourceText = reopened.originalText ?: ""
            input.setText(sourceText)
            result.text = reopened.translatedText
        }
        // This runs after the reopening block so a reopened pair is both displayed and saved to
        // prefs.
        showLanguages()

        view.findViewById<View>(R.id.tr_from_layout).setOnClickListener { pickLanguages(false) }
        view.findViewById<View>(R.id.tr_to_layout).setOnClickListener { pickLanguages(true) }
        view.findViewById<View>(R.id.tr_swap).setOnClickListener {
            // Swaps in one line: with fromPos 0 and toPos 1, toPos.also yields 1 before its block
            // sets toPos to 0, and then fromPos takes the 1.
            fromPos = toPos.also { toPos = fromPos }
            showLanguages()
        }
        view.findViewById<View>(R.id.tr_translate).setOnClickListener { translate() }
        view.findViewById<View>(R.id.tr_camera).setOnClickListener {
            startActivity(Intent(mActivity, CameraTranslationActivity::class.java))
        }
        view.findViewById<View>(R.id.tr_copy).setOnClickListener {
            // Copy and share do nothing while no result is shown.
            if (result.text.isNotEmpty()) clipboardHelper.copyText(mActivity, result.text.toString())
        }
        view.findViewById<View>(R.id.tr_share).setOnClickListener {
            if (result.text.isNotEmpty()) AppConfig.shareText(mActivity, result.text.toString())
        }
        view.findViewById<View>(R.id.tr_speak).setOnClickListener {
            // Launched in the view's lifecycle scope, so the call is cancelled if the view is
            // destroyed. Speech uses the target language's code, and any callback code other than
            // 1 or -1 is shown as a string resource in a toast.
            viewLifecycleOwner.lifecycleScope.launch {
                playerController.startTextSpeaking(result.text.toString(), language(toPos).code) { code ->
                    if (code != 1 && code != -1) NativeAdManager.showMessageToast(mActivity, getString(code))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, and collection
            // starts again when the view returns there.
            translationViewModel.translations
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { translated -> showTranslation(translated) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Text taken from a picture or a document waits here for this page.
        if (AppConfig.recentText.isNotEmpty()) {
            input.setText(AppConfig.recentText)
            // Cleared after use so later resumes don't overwrite what the user has typed since.
            AppConfig.recentText = ""
        }
    }

    override fun onPause() {
        super.onPause()
        // The check avoids reading the lateinit field if it was never set.
        if (::playerController.isInitialized) playerController.stopMediaPlayer()
    }

    /**
     * pos must be a valid index into the language list, or this throws.
     */
    private fun language(pos: Int): Language = LanguageRepository.getLanguages()[pos]

    private fun showLanguages() {
        // Saving here makes every change persist, whether the pair was picked, swapped or
        // reopened, without separate calls.
        myPref.setFromPos2(fromPos)
        myPref.setToPos2(toPos)
        val root = requireView()
        root.findViewById<TextView>(R.id.tr_from_name).text = language(fromPos).name
        root.findViewById<ImageView>(R.id.tr_from_flag).setImageResource(language(fromPos).flag)
        root.findViewById<TextView>(R.id.tr_to_name).text = language(toPos).name
        root.findViewById<ImageView>(R.id.tr_to_flag).setImageResource(language(toPos).flag)
    }

    private fun pickLanguages(isToLanguageClick: Boolean) {
        val intent = Intent(mActivity, LanguageActivity::class.java)
        intent.putExtra("from_adapter_pos", fromPos)
        intent.putExtra("to_adapter_pos", toPos)
        // The current pair and the tapped side go to LanguageActivity, and its result comes back
        // through languageLauncher.
        intent.putExtra("isToLanguageClick", isToLanguageClick)
        intent.putExtra("type", "main")
        languageLauncher.launch(intent)
    }

    private fun translate() {
        val text = input.text.toString().trim()
        // Empty input and no network are each rejected with a toast before sourceText changes, so
        // the last request's text stays in place.
        if (text.isEmpty()) {
            NativeAdManager.showMessageToast(mActivity, getString(R.string.enter_text_to_translate))
            return
        }
        if (!internetController.isNetworkAvailable()) {
            NativeAdManager.showMessageToast(mActivity, getString(R.string.no_network))
            return
        }
        sourceText = text
        // The result comes later through the translations flow, not as a return value.
        translationViewModel.translateText(text, language(fromPos), language(toPos))
    }

    private fun showTranslation(translated: String) {
        // A blank result is reported as a failure and is not saved.
        if (translated.isBlank()) {
            NativeAdManager.showMessageToast(mActivity, getString(R.string.translation_failed))
            return
        }
        result.text = translated
        val from = language(fromPos)
        val to = language(toPos)
        // Languages are read when the result arrives. The entry goes to the "simple" history with
        // the target name before the source name, and nothing is saved if getInstance returns
        // null.
        TranslationHistoryDb.getInstance(mActivity)?.insertTransaction(
            "simple", to.name, from.name, sourceText, translated, from.code, to.code, from.speechCode, to.speechCode
        )
    }
}

/*
 * Shows a panel of tool cards with a native ad and opens the matching screen when a card is
 * tapped. When the view is created it logs a launch event, posts the native ad display and sets a
 * debounced click on each card. Each click goes through showInterstitialThen, which hands a
 * per-card flag to the shared interstitial controller and runs the card's open action only once
 * the ad flow reports closed. The native ad is released in onPause and in onDestroyView, each
 * gated by its own flag, and always before the binding is cleared.
 */
package app.ui.more

import app.base.BaseFragment
import ads.splash.AdCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.ads2.releaseNativeAd
import app.ads2.showNativeAd
import app.binding.ResultPanelBinding
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.HistoryActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TextConversionActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TranslatorActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiTutorCharacters.AiTutorCharactersActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.renveNixActivity.ui.activity.RenveNixActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen.WordPronounceActivity

class MoreOptionsFragment : BaseFragment(){
    /**
     * Set in onCreateView and nulled in onDestroyView, so binding throws if it is read between
     * onDestroyView and the next onCreateView.
     */
    private var _binding: ResultPanelBinding? = null
    val binding: ResultPanelBinding get() = _binding!!
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. Only a RESULT_OK result leads anywhere.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLanguageResult(result)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = ResultPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is nulled because the release needs binding.adFrame.
        if (NativeAdManager.shared.nativeMoreOptionScreenEnabled){
            releaseNativeAd(mActivity, NativeAdManager.shared.moreOptionNativeKey, binding.adFrame)
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // This uses a separate flag from onDestroyView. When both flags are on, the release runs
        // here and again in onDestroyView.
        if (NativeAdManager.shared.collapsableMoreScreenEnabled){
            releaseNativeAd(mActivity, NativeAdManager.shared.moreOptionNativeKey, binding.adFrame)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including when the fragment comes back from the back
        // stack with a new view.
        AnalyticsHelper.logEvent("More_tool_launch")
        binding.apply {
            // Posted: the host's fragment manager is still placing this page when the view is made.
            view.post {
                showNativeAd(host = mActivity,
                    key = NativeAdManager.shared.moreOptionNativeKey,
                    enabled = NativeAdManager.shared.nativeMoreOptionScreenEnabled,
                    adFrame = adFrame,
                    adStyle = NativeAdManager.shared.moreNativeType,
                    fromScreen = "moreOptionsFragment"
                )
            }
            // Inside the with block, AppSettings is an implicit receiver while the card listeners
            // are attached.
            with(AppSettings) {
                cvLearnPhrasesCard.setDebouncedClick { onPhrasesCardClick(it) }
                cvRenveNix.setDebouncedClick { onRenveNixCardClick(it) }
                cvAIVoiceChat.setDebouncedClick { onVoiceCardClick(it) }
                cvHistory.setDebouncedClick { onHistoryCardClick(it) }
                cvTextConversion.setDebouncedClick { onTextConversionCardClick(it) }
                tutorParent.setDebouncedClick { onTutorCardClick(it) }
                cvWordPronounce.setDebouncedClick { onWordPronounceCardClick(it) }
            }

        }


    }

    private fun onHistoryCardClick(view: View) {
        // openHistory starts the activity before it logs, while the other open methods log first.
        showInterstitialThen(showAd = NativeAdManager.shared.interMoreHistoryLaunchEnabled) { openHistory() }
    }

    private fun openHistory() {
        openActivity(HistoryActivity::class.java)
        AnalyticsHelper.logEvent("More_history_btn")

    }

    private fun onTextConversionCardClick(view: View) {
        showInterstitialThen(showAd = NativeAdManager.shared.interMoreTextConversionLaunchEnabled) { openTextConversion() }
    }

    private fun openTextConversion() {
        AnalyticsHelper.logEvent("More_text_conversion_btn")
        openActivity(TextConversionActivity::class.java)
    }

    /**
     * All cards pass the same fromScreen, counter key and counter interval, so one interstitial
     * frequency count is shared across cards and only the show flag differs. The action runs only
     * when the controller calls ActionCallback.onAdClosed. If that call never comes, no screen
     * opens.
     */
    private fun showInterstitialThen(showAd: Boolean, action: () -> Unit) {
        interAppController.showInterstitial(
            activity = requireActivity(),
            fromScreen = "language_select",
            show = showAd,
            interstitialControllerListener = ActionCallback(action),
            key = NativeAdManager.shared.interCommonCounterKey,
            resultInterval = NativeAdManager.shared.interCommonCounter
        )
    }

    private fun onLanguageResult(result: ActivityResult) {
        // Any other code opens nothing, for example RESULT_CANCELED when the user backs out.
        if (result.resultCode == Activity.RESULT_OK) openTranslator()
    }

    private fun openTranslator() {

        // The screenName extra carries the string resource id as an Int, not the text.
        // openVoiceTranslator opens the same activity with R.string.ai_translate, so this id is
        // the only thing that tells the two launches apart.
        startActivity(
            Intent(requireActivity(), TranslatorActivity::class.java)
                .putExtra("screenName", R.string.translations)
        )
    }

    /**
     * The open actions can run after an interstitial closes. If the fragment is no longer attached
     * by then, requireActivity throws IllegalStateException.
     */
    private fun openActivity(cls: Class<out Activity>) {
        startActivity(Intent(requireActivity(), cls))
    }

    private fun onPhrasesCardClick(view: View) {
        showInterstitialThen(showAd = NativeAdManager.shared.interMorePhrasesLaunchEnabled) { openPhrases() }
    }

    private fun openPhrases() {
        AnalyticsHelper.logEvent("More_phrases_btn")
        openActivity(PhrasesActivity::class.java)

    }

    /**
     * The tutor card's click is set on tutorParent, not on a cv-prefixed view like the other
     * cards.
     */
    private fun onTutorCardClick(view: View) {
        showInterstitialThen(showAd = NativeAdManager.shared.interMoreAiTutorLaunchEnabled) { openAiTutor() }
    }

    private fun openAiTutor() {
        AnalyticsHelper.logEvent("More_ai_tutor_btn")
        openActivity(AiTutorCharactersActivity::class.java)
    }

    private fun onWordPronounceCardClick(view: View) {
        showInterstitialThen(showAd = NativeAdManager.shared.interMoreWordPronounceLaunchEnabled) { openWordPronounce() }
    }

    private fun openWordPronounce() {
        AnalyticsHelper.logEvent("More_word_pronouncer_btn")
        openActivity(WordPronounceActivity::class.java)
    }

    private fun onRenveNixCardClick(view: View) {
        // The RenveNix card is gated by the famous-quotes flag and logs a famous-quotes event.
        showInterstitialThen(showAd = NativeAdManager.shared.interMoreFamousQuotesLaunchEnabled) { openRenveNix() }
    }

    private fun openRenveNix() {
        AnalyticsHelper.logEvent("More_famous_quotes_btn")
        openActivity(RenveNixActivity::class.java)
    }

    private fun onVoiceCardClick(view: View) {
        // The voice card is gated by the voice chat flag but opens TranslatorActivity with the
        // ai_translate title id.
        showInterstitialThen(showAd = NativeAdManager.shared.interMoreVoiceChatLaunchEnabled) { openVoiceTranslator() }
    }

    private fun openVoiceTranslator() {
        AnalyticsHelper.logEvent("More_voice_btn")
        startActivity(
            Intent(requireActivity(), TranslatorActivity::class.java)
                .putExtra("screenName", R.string.ai_translate)
        )
    }

    // Runs the pending action once the interstitial flow has finished.
    private class ActionCallback(private val action: () -> Unit) : AdCallback {
        /**
         * The withAd flag is ignored; the action runs whenever the ad reports closed.
         */
        override fun onAdClosed(withAd: Boolean) = action()
    }
}

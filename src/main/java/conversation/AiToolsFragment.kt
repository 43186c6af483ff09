/*
 * Hosts an AI tools page with three cards, each opening its own activity after an interstitial
 * step, plus a native ad frame. The view binding lives only between onCreateView and
 * onDestroyView. The native ad is requested once per view, posted from onViewCreated, and released
 * on pause and on view destruction when the collapsible flag is set. Each card click goes through
 * showAdThen, which hands navigation to the interstitial controller's close callback, so the
 * target activity starts only when that callback fires. Analytics events are logged on screen
 * launch and after each activity launch.
 */
package conversation

import ads.splash.AdCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads2.releaseNativeAd
import app.ads2.showNativeAd
import app.binding.FragmentAiBinding
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.nativead.AppSettings
import app.base.BaseFragment
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiCharacters.ui.AiCharactersActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.AiTranslatorActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.ModernDictionaryActivity

class AiToolsFragment : BaseFragment() {

    private var _binding: FragmentAiBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window, because _binding is null
     * there.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {

        // The release runs before super and before _binding is cleared, because binding would
        // throw once it is null.
        if (NativeAdManager.collapsableAiToolsScreenEnabled) {
            releaseNativeAd(requireActivity(), NativeAdManager.aiToolsNativeKey, binding.adFrame2)
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Frees the ad each time the page is paused, gated by the same collapsible flag that
        // onDestroyView checks.
        if (NativeAdManager.collapsableAiToolsScreenEnabled) {
            releaseNativeAd(requireActivity(), NativeAdManager.aiToolsNativeKey, binding.adFrame2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsHelper.logEvent("Ai_tools_screen_launch")

        with(binding) {
            // Posted: the host's fragment manager is still placing this page when the view is made.
            view.post {
                showNativeAd(
                    host = mActivity,
                    key = NativeAdManager.aiToolsNativeKey,
                    enabled = NativeAdManager.nativeAiToolsScreenEnabled,
                    adFrame = adFrame2,
                    adStyle = NativeAdManager.aiNativeType,
                    fromScreen = "AiFragment"
                )
            }

            with(AppSettings) {
                cvTextTranslator.setDebouncedClick { onAiChatClicked() }
                cvAiDictionary.setDebouncedClick { onAiDictionaryClicked() }
                cvCharacter.setDebouncedClick { onAiCharactersClicked() }
            }

        }
    }

    // ---------------- Ads & navigation helpers ----------------

    private fun showAdThen(show: Boolean, action: () -> Unit) {
        // The show flag is passed straight through to the controller. Navigation waits for
        // onAdClosed, which stores whether an ad was displayed in appOpenShown before running the
        // action. All three cards use the same counter key and interval.
        interAppController.showInterstitial(
            activity = mActivity,
            fromScreen = "Ai_tools_screen",
            show = show,
            interstitialControllerListener =  object : AdCallback {
                override fun onAdClosed(shown: Boolean) {
                    NativeAdManager.appOpenShown = shown
                    action()
                }
            },
            key = NativeAdManager.interCommonCounterKey,
            resultInterval = NativeAdManager.interCommonCounter
        )
    }

    private fun onAiChatClicked() {
        // Each card passes its own flag as show, so ads can be turned on or off per card.
        showAdThen(NativeAdManager.interToolsAiTranslateLaunchEnabled) {
           launchAiChat()
        }
    }

    private fun launchAiChat() {
        // The event is logged after startActivity, so it marks a launch request that has already
        // been made.
        openActivity(AiTranslatorActivity::class.java)
        AnalyticsHelper.logEvent("Ai_tools_ai_chat_btn")
    }

    private fun onAiDictionaryClicked() {
        showAdThen(NativeAdManager.interAiDictionaryLaunchEnabled) {
            launchAiDictionary()
        }
    }

    private fun launchAiDictionary() {
        openActivity(ModernDictionaryActivity::class.java)
        AnalyticsHelper.logEvent("Ai_tools_ai_dictionary_btn")
    }

    private fun onAiCharactersClicked() {
        showAdThen(NativeAdManager.interAiCharacterLaunchEnabled) {
            launchAiCharacters()
        }
    }

    private fun launchAiCharacters() {
        openActivity(AiCharactersActivity::class.java)
        AnalyticsHelper.logEvent("Ai_tools_ai_characters_btn")
    }

    private fun openActivity(cls: Class<out Activity>) {
        // Builds an explicit intent from mActivity, with no extras or flags.
        startActivity(Intent(mActivity, cls))
    }
}

package ads.plugin

import android.util.Log
import app.di2.AppConfig
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import f5.c_2
import k6.b_2
import k6.k_2
import k6.m_2
import k6.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Applies remote config values to AppConfig and NativeAdManager. Each fetch path ends by emitting
 * true on fetchFlow, including offline and failure paths.
 */
class FireBaseFetch(
    private val scope: CoroutineScope,
    private val internetConnection: NetworkChecker
) {

    /**
     * Rendezvous channel: each send waits in its own coroutine until a collector takes the value.
     * With receiveAsFlow, each signal goes to one collector only.
     */
    private val fetchChannel = Channel<Boolean>()
    val fetchFlow = fetchChannel.receiveAsFlow()

    /**
     * Values are written inside a launched coroutine, so they land after this call returns. Code
     * that reads NativeAdManager right after calling this may still see the old values.
     */
    fun assignRemoteConfigValues(remoteConfig: k_2) {
        scope.launch {
            val adsHelper = AppConfig
            // Keys are matched by exact string. Each setter takes the key on its own line, so a
            // key must be renamed here and in the remote config at the same time.
            adsHelper.setAdsEnabled(remoteConfig.l("MobileRequestEnable"))
            adsHelper.setReviewPrompted(remoteConfig.l("HandleMobileUrlFirst"))
            adsHelper.setRateDialogShown(remoteConfig.l("HandleClientUrlFirst"))
            adsHelper.setProUnlocked(remoteConfig.l("ClientRequestEnable"))
            val manager = NativeAdManager
            manager.setMaxAdsPerSession(remoteConfig.p("SPLASH_INTER_TIME"))
            manager.setNativeRefreshCount(remoteConfig.p("inter_home_delay_in_seconds"));
            // The string goes to setAccentColorHex as read, with no parsing or check here.
            val hex = remoteConfig.r("AD_CTA_COLOR")
            manager.setAccentColorHex(hex)
            manager.setAiTranslatorNativeEnabled(remoteConfig.l("INTER_MORE_SCREEN_ALL_OPTIONS_BACK_PRESS_ENABLE"))
            // The value before the write is captured only so the log shows both sides of the
            // change.
            val prev = manager.getTextConversionNativeEnabled()
            manager.setTextConversionNativeEnabled(remoteConfig.l("INTER_AI_TRANSLATE_LAUNCH_ENABLE"));
            Log.d("FireBaseFetchTAG", "assignRemoteConfigValues: previous $prev new ${manager.getTextConversionNativeEnabled()}")
            manager.setAiDictionaryNativeEnabled(remoteConfig.l("INTER_AI_CHARACTER_ENABLE"))
            manager.setMelveTraChatNativeEnabled(remoteConfig.l("INTER_AI_DICTIONARY_LAUNCH_ENABLE"))
            manager.setSmallCameraNativeEnabled(remoteConfig.l("INTER_MORE_PHRASES_LAUNCH_ENABLE"))
            manager.setAiTranslatorInterEnabled(remoteConfig.l("INTER_TUTOR_CHARACTER_LAUNCH_ENABLE"))
            manager.setAiToolsInterEnabled(remoteConfig.l("INTER_MORE_VOICE_CHAT_LAUNCH_ENABLE"))
            manager.setMelveTraInterEnabled(remoteConfig.l("INTER_MORE_HISTORY_LAUNCH_ENABLE"))
            manager.setTutorialInterEnabled(remoteConfig.l("INTER_MORE_TEXT_CONVERSION_LAUNCH_ENABLE"))
            manager.setWelcomeInterEnabled(remoteConfig.l("INTER_MORE_AI_TUTOR_LAUNCH_ENABLE"))
            manager.setHistoryInterEnabled(remoteConfig.l("INTER_MORE_WORD_PRONOUNCE_LAUNCH_ENABLE"))
            manager.setPhrasesInterEnabled(remoteConfig.l("INTER_MORE_FAMOUS_QUOTES_LAUNCH_ENABLE"))
            manager.setFamousInterEnabled(remoteConfig.l("INTER_AI_CHARACTER_LAUNCH_ENABLE"))
            manager.setWordInterEnabled(remoteConfig.l("INTER_TOOLS_AI_TRANSLATE_LAUNCH_ENABLE"))
            manager.setChatInterEnabled(remoteConfig.l("INTER_TRANSLATE_LAUNCH_ENABLE"))
            manager.setDictInterEnabled2(remoteConfig.l("INTER_MODERN_DICTIONARY_LAUNCH_ENABLE"))
            manager.setCameraInterEnabled(remoteConfig.l("INTER_CAMERA_TRANSLATION_LAUNCH_ENABLE"))
            manager.setMoreOptionInterEnabled(remoteConfig.l("INTER_DOC_TRANSLATION_LAUNCH_ENABLE"))
            manager.setExitInterEnabled(remoteConfig.l("INTER_FILE_PICKER_LAUNCH_ENABLE"))
            manager.setLanguageInterEnabled(remoteConfig.l("INTER_PDF_PICKER_LAUNCH_ENABLE"))
            manager.setDocInterEnabled(remoteConfig.l("INTER_ON_TRANSLATE_ENABLE"))
            manager.setRefreshEnabled(remoteConfig.l("INTER_HOME_MIC_ENABLE"))
            manager.setSmallOnTopInterEnabled(remoteConfig.l("INTER_CAMERA_TRANSLATE_ENABLE"))
            manager.setConversationNativeEnabled(remoteConfig.l("INTER_ON_TRANSLATE_LANGUAGE_SELECTED_ENABLE"))
            manager.setLanguageNativeSecondaryEnabled(remoteConfig.l("INTER_INPUT_OUTPUT_LANGUAGE_BUTTON_ENABLE"))
            manager.setInterstitialLoading(remoteConfig.l("INTER_ON_OCR_TRANSLATE_BACK_ENABLE"))
            manager.setNativeMainLargeEnabled(remoteConfig.l("INTER_AI_CHAT_MIC_TRANSLATE_ENABLE"))
            manager.setNativeMoreOptionSecondaryEnabled(remoteConfig.l("INTER_APP_LANGUAGE_APPLY_ENABLE"))
            manager.setNativeExitSecondaryEnabled(remoteConfig.l("INTER_OCR_TRANSLATE_ENABLE"))
            manager.setNativeDocSecondaryEnabled(remoteConfig.l("INTER_PHRASES_INSIDE_BACK_ENABLE"))
            manager.setNativeRefreshIntervalSec(remoteConfig.p("INTER_PHRASES_ITEM_COUNTER"))
            manager.setRenveNixNativeEnabled(remoteConfig.l("INTER_SETTINGS_ENABLE"))
            manager.setExitNativeEnabled(remoteConfig.l("NATIVE_HOME_AB_TESTING_WITH_COLLAPSABLE"))
            manager.setSplashShown(remoteConfig.l("NATIVE_MORE_AB_TESTING_WITH_COLLAPSABLE"))
            manager.setSmallOnTopNativeEnabled(remoteConfig.l("COLLAPSABLE_HOME_SCREEN_ENABLE"))
            manager.setSmallInLanguageNativeEnabled(remoteConfig.l("COLLAPSABLE_SETTING_SCREEN_ENABLE"))
            manager.setSmallInsideLanguageNativeEnabled(remoteConfig.l("COLLAPSABLE_AI_DICTIONARY_SCREEN_ENABLE"))
            manager.setDocNativeEnabled(remoteConfig.l("COLLAPSABLE_AI_TOOLS_SCREEN_ENABLE"))
            manager.setPhrasesNativeEnabled(remoteConfig.l("COLLAPSABLE_COMMON_ENABLE"))
            manager.setHistoryNativeEnabled(remoteConfig.l("COLLAPSABLE_MORE_SCREEN_ENABLE"))
            manager.setNativeHistoryRefreshEnabled(remoteConfig.l("NATIVE_SETTING_SCREEN_ENABLE"))
            manager.setNativeSmallInsideEnabled(remoteConfig.l("NATIVE_APP_TUTORIAL_SCREEN_ENABLE"))
            manager.setNativeRefreshSecondaryEnabled(remoteConfig.l("NATIVE_WELCOME_SCREEN_ENABLE"))
            manager.setNativeSplashEnabled(remoteConfig.l("NATIVE_DOC_TRANSLATION_ENABLE"))
            manager.setNativeWelcomeSecondaryEnabled(remoteConfig.l("NATIVE_AI_TOOLS_SCREEN_ENABLE"))
            manager.setNativeTutorialSecondaryEnabled(remoteConfig.l("NATIVE_AI_CHARACTER_SCREEN_ENABLE"))
            manager.setNativePhrasesSecondaryEnabled(remoteConfig.l("NATIVE_AI_TRANSLATOR_SCREEN_ENABLE"))
            manager.setNativeAiChatSecondaryEnabled(remoteConfig.l("NATIVE_TEXT_CONVERSION_SCREEN_ENABLE"))
            manager.setNativeFamousSecondaryEnabled(remoteConfig.l("NATIVE_FAMOUS_QUOTES_SCREEN_ENABLE"))
            manager.setNativeDictSecondaryEnabled(remoteConfig.l("NATIVE_HISTORY_SCREEN_ENABLE"))
            manager.setNativeCameraSecondaryEnabled(remoteConfig.l("NATIVE_WORD_PRONOUNCER_SCREEN_ENABLE"))
            manager.setNativeTranslatorSecondaryEnabled(remoteConfig.l("NATIVE_AI_CHARACTER_CHAT_SCREEN_ENABLE"))
            manager.setNativeTextConversionSecondaryEnabled(remoteConfig.l("NATIVE_AI_DICTIONARY_SCREEN_ENABLE"))
            manager.setNativeHistorySecondaryEnabled(remoteConfig.l("NATIVE_MORE_OPTION_SCREEN_ENABLE"))
            manager.setNativeWordSecondaryEnabled(remoteConfig.l("NATIVE_SMALL_BOTTOM_CAMERA_ACTIVITY_ENABLE"))
            manager.setNativeChatSecondaryEnabled(remoteConfig.l("NATIVE_SMALL_ON_TOP_CONVERSATION_ENABLE"))
            manager.setNativeDictionarySecondaryEnabled(remoteConfig.l("NATIVE_SMALL_AT_BOTTOM_PHRASES_ENABLE"))
            manager.setBannerVisible(remoteConfig.l("NATIVE_SMALL_IN_FULL_VIEW_TRANSLATION_ENABLE"))
            manager.setNativeCameraAltEnabled(remoteConfig.l("NATIVE_SMALL_IN_LANGUAGE_SCREEN_ENABLE"))
            manager.setNativeLanguageAltEnabled(remoteConfig.l("PREMIUM_UI_SELECT"))
            manager.setNativeInsideAltEnabled(remoteConfig.l("NATIVE_SMALL_IN_INSIDE_LANGUAGE_ENABLE"))
            manager.setNativeDocAltEnabled(remoteConfig.l("NATIVE_MAIN_LARGE_ENABLE"))
            manager.setNativeExitAltEnabled(remoteConfig.l("NATIVE_REFRESH_LANGUAGE_ENABLE"))
            manager.setNativeRefreshAltEnabled(remoteConfig.l("NATIVE_FILE_PICKER_ENABLE"))
            manager.setNativeTutorialAltEnabled(remoteConfig.l("NATIVE_EXIT_ENABLE"))
            manager.setAiToolsNativeEnabled(remoteConfig.l("APP_OPEN_AD_ENABLE"))
            manager.setAiToolsNativeEnabled(remoteConfig.l("APP_OPEN_AD_ENABLE"))
            manager.setNativeMainLargeSecondaryEnabled(remoteConfig.l("INTER_MIC_ENABLE"))
            manager.setNativeSmallInLanguageSecondaryEnabled(remoteConfig.l("INTER_SPEAK_ENABLE"))
            manager.setNativeSmallOnTopSecondaryEnabled(remoteConfig.l("INTER_TRANSLATE_HISTORY_ENABLE"))
            manager.setNativeAiToolsSecondaryEnabled(remoteConfig.l("time_base_inter_enable"))
            manager.setInterstitialCap(remoteConfig.p("OPEN_AD_TIME"))
            manager.setMainNativeEnabled(remoteConfig.l("BANNER_SPLASH_ENABLE"))
            manager.setMoreOptionNativeEnabled(remoteConfig.l("BANNER_HISTORY_ENABLE"))
            manager.setNativeRetryLimit(remoteConfig.p("LANGUAGE_APPEAR"))
            manager.setNativeRefreshLimitSec(remoteConfig.p("ONBOARDING_APPEAR"))
            // The value before the write is captured only so the log shows both sides of the
            // change.
            val prevPremium = manager.getLastAdTime()
            manager.setLastAdTime(remoteConfig.p("PREMIUM_APPEAR"))
            Log.d("FireBaseFetchTAG", "assignRemoteConfigValues: premium assigned from $prevPremium to ${manager.getLastAdTime()}")
            manager.setLastInterstitialAt(remoteConfig.p("INTER_COMMON_COUNTER"))
            manager.setNativeLoadedAt(remoteConfig.p("INTER_AI_CHARACTER_COUNTER"))
            manager.setNativeRetryCount(remoteConfig.p("INTER_CAMERA_COUNTER"))
            manager.setNativeLoadTimeout(remoteConfig.p("INTER_DARK_LIGHT_COUNTER"))
            manager.setLanguageFrequency(remoteConfig.p("translationNativeType"))
            manager.setInsideLanguageFrequency(remoteConfig.p("docTranslationNativeType"))
            manager.setMoreOptionFrequency(remoteConfig.p("textConversationNativeType"))
            manager.setMainFrequency(remoteConfig.p("famousQuoteNativeType"))
            manager.setExitFrequency(remoteConfig.p("learnPhrasesNativeType"))
            manager.setDocFrequency(remoteConfig.p("historyNativeType"))
            manager.setSmallCameraFrequency(remoteConfig.p("wordPronounceNativeType"))
            manager.setAiDictionaryFrequency(remoteConfig.p("voiceConversationNativeType"))
            manager.setMelveTraChatFrequency(remoteConfig.p("aiDictionaryNativeType"))
            manager.setWordPronouncerFrequency(remoteConfig.p("melveTraChatNativeType"))
            manager.setRenveNixFrequency(remoteConfig.p("melveTraNativeType"))
            manager.setPhrasesFrequency(remoteConfig.p("aiChatNativeType"))
            manager.setHistoryFrequency(remoteConfig.p("exitNativeType"))
            manager.setTextConversionFrequency(remoteConfig.p("Camera_Native_Type"))
            manager.setAiTranslatorFrequency(remoteConfig.p("aiNativeType"))
            manager.setMelveTraFrequency(remoteConfig.p("moreNativeType"))
            manager.setAiToolsFrequency(remoteConfig.p("homeNativeType"))
            manager.setWelcomeFrequency(remoteConfig.p("BoardingNativeType"))
            manager.setTutorialFrequency(remoteConfig.p("langNativeType"))
            manager.setInterstitialTimeout(remoteConfig.p("INTER_ON_TRANSLATE_COUNTER"))
            manager.setDictInterEnabled(remoteConfig.l("INTER_DARK_LIGHT_ENABLE"))
            manager.setNativeLoadTimeoutMs(remoteConfig.p("INTER_HISTORY_COUNTER"))
        }
    }

    /**
     * Offline, completion is signalled at once so that collectors waiting on fetchFlow go on. No
     * config is applied, so NativeAdManager keeps its current values.
     */
    fun fetchRemoteConfig() {
        if (!internetConnection.isNetworkAvailable()) {
            onFirebaseFetch()
        } else {
            try {
                val remoteConfig = s_2.a(c_2.a)
                val configSettings = m_2.b_2().d(5).c()
                remoteConfig.u(configSettings)
                remoteConfig.w(R.xml.remote_config_defaults)
                // A Task fires its complete listener for success, failure and cancel alike. So a
                // failed or cancelled fetch calls onFirebaseFetch twice, and collectors must
                // tolerate repeated signals.
                remoteConfig.j()
                    .addOnCompleteListener { success -> onFetchComplete(remoteConfig, success) }
                    .addOnFailureListener { error -> onFetchFailure(error) }
                    .addOnCanceledListener { onFetchCanceled() }
                // Update listener. Errors are only logged and emit nothing on fetchFlow. An update
                // reapplies values only when the task started in b succeeds.
                remoteConfig.h(object : k6.c_2 {
                    override fun a(firebaseRemoteConfigException: FirebaseRemoteConfigException) {
                        Log.e("FireBaseFetchTAG", "onError: ", firebaseRemoteConfigException)
                    }

                    override fun b(configUpdate: b_2) {
                        remoteConfig.g().addOnCompleteListener(::onUpdateComplete)
                    }
                })
            } catch (e: Exception) {
                onFirebaseFetch()
            } catch (e: NoSuchMethodError) {
                onFirebaseFetch()
            }
        }
    }

    /**
     * Values are assigned after every completion, whether it succeeded or not. On success they are
     * assigned twice, each in its own coroutine, and both runs read the same config.
     */
    private fun onFetchComplete(remoteConfig: k_2, success: Task<*>) {
        if (success.isSuccessful) {
            Log.d("FireBaseFetchTAG", "fetchRemoteConfig: success")
            assignRemoteConfigValues(remoteConfig)
        } else {
            Log.d("FireBaseFetchTAG", "fetchRemoteConfig: Error ${success.exception}")
        }
        // This call does not depend on success, so a failed fetch still pushes whatever values the
        // config holds at this point.
        assignRemoteConfigValues(remoteConfig)
        onFirebaseFetch()
    }

    /**
     * This runs alongside onFetchComplete for the same failed task, so its signal adds to the one
     * sent from there.
     */
    private fun onFetchFailure(error: Exception) {
        Log.e("FireBaseFetchTAG", "fetchRemoteConfig: ", error)
        onFirebaseFetch()
    }

    private fun onFetchCanceled() {
        Log.d("FireBaseFetchTAG", "fetchRemoteConfig: failure")
        onFirebaseFetch()
    }

    // Tells collectors of fetchFlow that the fetch attempt has ended, whatever its outcome.
    private fun onFirebaseFetch() {
        // send suspends until a collector receives. Launching keeps the Task callbacks from
        // blocking on it, and a signal sent before anyone collects waits in the coroutine while
        // scope is active.
        scope.launch { fetchChannel.send(true) }
    }

    /**
     * Runs only from the update listener and never sends on fetchFlow. A failed update leaves the
     * previously assigned values in place.
     */
    private fun onUpdateComplete(task: Task<*>) {
        if (task.isSuccessful) {
            Log.d("FireBaseFetchTAG", "onUpdate: success")
            assignRemoteConfigValues(s_2.a(c_2.a))
        } else {
            Log.d("FireBaseFetchTAG", "onUpdate: failed updated")
        }
    }
}

/*
 * Loads Firebase Remote Config, copies its values into the AppConfig and NativeAdManager
 * singletons, and then tells listeners through fetchFlow that loading has ended. When offline,
 * fetchRemoteConfig signals at once. Otherwise it configures the shared remote config instance,
 * starts fetchAndActivate and registers a real-time update listener. When the fetch completes,
 * assignRemoteConfigValues runs and the end signal is sent. Later real-time updates rerun the
 * assignment but send no signal. Both assignment and signalling run as coroutines launched on the
 * injected scope, so nothing is written or sent once that scope is cancelled.
 */
package ads.plugin

import android.util.Log
import app.di2.AppConfig
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.raltevo.all.languages.voice.text.document.free.translation.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * scope runs every assignment and every signal. internetConnection is checked once per
 * fetchRemoteConfig call to choose between the offline path and the online path.
 */
class FireBaseFetch(
    private val scope: CoroutineScope,
    private val internetConnection: NetworkChecker
) {

    /**
     * This is a rendezvous channel with no buffer. Each send suspends its launched coroutine until
     * some collector takes the value, so a signal sent before anyone collects fetchFlow waits
     * instead of being dropped.
     */
    private val fetchChannel = Channel<Boolean>()
    /**
     * receiveAsFlow delivers each signal to only one collector. With several collectors, the
     * signals are split among them rather than copied to each. The value sent is always true.
     */
    val fetchFlow = fetchChannel.receiveAsFlow()

    /**
     * Reads each key from the remote config and writes it to a field. The value comes from the
     * activated config, else from the in-app defaults set in fetchRemoteConfig, else false or 0
     * for a key found in neither. The method returns right away and the writes happen later inside
     * a coroutine on scope, so a caller reading the fields just after the call may still see the
     * old values.
     */
    fun assignRemoteConfigValues(remoteConfig: FirebaseRemoteConfig) {
        scope.launch {
            // AppConfig and NativeAdManager are used here as values, so each is an object whose
            // fields are shared by every reader in the process.
            val adsHelper = AppConfig
            adsHelper.adsEnabled = remoteConfig.getBoolean("MobileRequestEnable")
            adsHelper.reviewPrompted = remoteConfig.getBoolean("HandleMobileUrlFirst")
            adsHelper.rateDialogShown = remoteConfig.getBoolean("HandleClientUrlFirst")
            adsHelper.proUnlocked = remoteConfig.getBoolean("ClientRequestEnable")
            val manager = NativeAdManager
            manager.splashInterTimeoutSeconds = remoteConfig.getLong("SPLASH_INTER_TIME")
            manager.interDelaySeconds = remoteConfig.getLong("inter_home_delay_in_seconds");
            // The string goes to accentColorHex as read, with no parsing or check here.
            val hex = remoteConfig.getString("AD_CTA_COLOR")
            manager.accentColorHex = hex
            manager.interMoreScreenAllOptionsBackPressEnabled = remoteConfig.getBoolean("INTER_MORE_SCREEN_ALL_OPTIONS_BACK_PRESS_ENABLE")
            // The old value is kept only so the log below can show the change, for example
            // "previous false new true" after an update turns this placement on.
            val prev = manager.interAiTranslateLaunchEnabled
            manager.interAiTranslateLaunchEnabled = remoteConfig.getBoolean("INTER_AI_TRANSLATE_LAUNCH_ENABLE");
            Log.d("FireBaseFetchTAG", "assignRemoteConfigValues: previous $prev new ${manager.interAiTranslateLaunchEnabled}")
            manager.interAiCharacterEnabled = remoteConfig.getBoolean("INTER_AI_CHARACTER_ENABLE")
            manager.interAiDictionaryLaunchEnabled = remoteConfig.getBoolean("INTER_AI_DICTIONARY_LAUNCH_ENABLE")
            manager.interMorePhrasesLaunchEnabled = remoteConfig.getBoolean("INTER_MORE_PHRASES_LAUNCH_ENABLE")
            manager.interTutorCharacterLaunchEnabled = remoteConfig.getBoolean("INTER_TUTOR_CHARACTER_LAUNCH_ENABLE")
            manager.interMoreVoiceChatLaunchEnabled = remoteConfig.getBoolean("INTER_MORE_VOICE_CHAT_LAUNCH_ENABLE")
            manager.interMoreHistoryLaunchEnabled = remoteConfig.getBoolean("INTER_MORE_HISTORY_LAUNCH_ENABLE")
            manager.interMoreTextConversionLaunchEnabled = remoteConfig.getBoolean("INTER_MORE_TEXT_CONVERSION_LAUNCH_ENABLE")
            manager.interMoreAiTutorLaunchEnabled = remoteConfig.getBoolean("INTER_MORE_AI_TUTOR_LAUNCH_ENABLE")
            manager.interMoreWordPronounceLaunchEnabled = remoteConfig.getBoolean("INTER_MORE_WORD_PRONOUNCE_LAUNCH_ENABLE")
            manager.interMoreFamousQuotesLaunchEnabled = remoteConfig.getBoolean("INTER_MORE_FAMOUS_QUOTES_LAUNCH_ENABLE")
            manager.interAiCharacterLaunchEnabled = remoteConfig.getBoolean("INTER_AI_CHARACTER_LAUNCH_ENABLE")
            manager.interToolsAiTranslateLaunchEnabled = remoteConfig.getBoolean("INTER_TOOLS_AI_TRANSLATE_LAUNCH_ENABLE")
            manager.interTranslateLaunchEnabled = remoteConfig.getBoolean("INTER_TRANSLATE_LAUNCH_ENABLE")
            manager.dictInterEnabled2 = remoteConfig.getBoolean("INTER_MODERN_DICTIONARY_LAUNCH_ENABLE")
            manager.interCameraTranslationLaunchEnabled = remoteConfig.getBoolean("INTER_CAMERA_TRANSLATION_LAUNCH_ENABLE")
            manager.interDocTranslationLaunchEnabled = remoteConfig.getBoolean("INTER_DOC_TRANSLATION_LAUNCH_ENABLE")
            manager.interFilePickerLaunchEnabled = remoteConfig.getBoolean("INTER_FILE_PICKER_LAUNCH_ENABLE")
            manager.interPdfPickerLaunchEnabled = remoteConfig.getBoolean("INTER_PDF_PICKER_LAUNCH_ENABLE")
            manager.interOnTranslateEnabled = remoteConfig.getBoolean("INTER_ON_TRANSLATE_ENABLE")
            manager.interHomeMicEnabled = remoteConfig.getBoolean("INTER_HOME_MIC_ENABLE")
            manager.interCameraTranslateEnabled = remoteConfig.getBoolean("INTER_CAMERA_TRANSLATE_ENABLE")
            manager.interOnTranslateLanguageSelectedEnabled = remoteConfig.getBoolean("INTER_ON_TRANSLATE_LANGUAGE_SELECTED_ENABLE")
            manager.interInputOutputLanguageButtonEnabled = remoteConfig.getBoolean("INTER_INPUT_OUTPUT_LANGUAGE_BUTTON_ENABLE")
            manager.interOnOcrTranslateBackEnabled = remoteConfig.getBoolean("INTER_ON_OCR_TRANSLATE_BACK_ENABLE")
            manager.interAiChatMicTranslateEnabled = remoteConfig.getBoolean("INTER_AI_CHAT_MIC_TRANSLATE_ENABLE")
            manager.interAppLanguageApplyEnabled = remoteConfig.getBoolean("INTER_APP_LANGUAGE_APPLY_ENABLE")
            manager.interOcrTranslateEnabled = remoteConfig.getBoolean("INTER_OCR_TRANSLATE_ENABLE")
            manager.interPhrasesInsideBackEnabled = remoteConfig.getBoolean("INTER_PHRASES_INSIDE_BACK_ENABLE")
            manager.interPhrasesItemCounter = remoteConfig.getLong("INTER_PHRASES_ITEM_COUNTER")
            manager.interSettingsEnabled = remoteConfig.getBoolean("INTER_SETTINGS_ENABLE")
            manager.nativeHomeAbTestingWithCollapsable = remoteConfig.getBoolean("NATIVE_HOME_AB_TESTING_WITH_COLLAPSABLE")
            manager.nativeMoreAbTestingWithCollapsable = remoteConfig.getBoolean("NATIVE_MORE_AB_TESTING_WITH_COLLAPSABLE")
            manager.collapsableHomeScreenEnabled = remoteConfig.getBoolean("COLLAPSABLE_HOME_SCREEN_ENABLE")
            manager.collapsableSettingScreenEnabled = remoteConfig.getBoolean("COLLAPSABLE_SETTING_SCREEN_ENABLE")
            manager.collapsableAiDictionaryScreenEnabled = remoteConfig.getBoolean("COLLAPSABLE_AI_DICTIONARY_SCREEN_ENABLE")
            manager.collapsableAiToolsScreenEnabled = remoteConfig.getBoolean("COLLAPSABLE_AI_TOOLS_SCREEN_ENABLE")
            manager.collapsableCommonEnabled = remoteConfig.getBoolean("COLLAPSABLE_COMMON_ENABLE")
            manager.collapsableMoreScreenEnabled = remoteConfig.getBoolean("COLLAPSABLE_MORE_SCREEN_ENABLE")
            manager.nativeSettingScreenEnabled = remoteConfig.getBoolean("NATIVE_SETTING_SCREEN_ENABLE")
            manager.nativeAppTutorialScreenEnabled = remoteConfig.getBoolean("NATIVE_APP_TUTORIAL_SCREEN_ENABLE")
            manager.nativeWelcomeScreenEnabled = remoteConfig.getBoolean("NATIVE_WELCOME_SCREEN_ENABLE")
            manager.nativeDocTranslationEnabled = remoteConfig.getBoolean("NATIVE_DOC_TRANSLATION_ENABLE")
            manager.nativeAiToolsScreenEnabled = remoteConfig.getBoolean("NATIVE_AI_TOOLS_SCREEN_ENABLE")
            manager.nativeAiCharacterScreenEnabled = remoteConfig.getBoolean("NATIVE_AI_CHARACTER_SCREEN_ENABLE")
            manager.nativeAiTranslatorScreenEnabled = remoteConfig.getBoolean("NATIVE_AI_TRANSLATOR_SCREEN_ENABLE")
            manager.nativeTextConversionScreenEnabled = remoteConfig.getBoolean("NATIVE_TEXT_CONVERSION_SCREEN_ENABLE")
            manager.nativeFamousQuotesScreenEnabled = remoteConfig.getBoolean("NATIVE_FAMOUS_QUOTES_SCREEN_ENABLE")
            manager.nativeHistoryScreenEnabled = remoteConfig.getBoolean("NATIVE_HISTORY_SCREEN_ENABLE")
            manager.nativeWordPronouncerScreenEnabled = remoteConfig.getBoolean("NATIVE_WORD_PRONOUNCER_SCREEN_ENABLE")
            manager.nativeAiCharacterChatScreenEnabled = remoteConfig.getBoolean("NATIVE_AI_CHARACTER_CHAT_SCREEN_ENABLE")
            manager.nativeAiDictionaryScreenEnabled = remoteConfig.getBoolean("NATIVE_AI_DICTIONARY_SCREEN_ENABLE")
            manager.nativeMoreOptionScreenEnabled = remoteConfig.getBoolean("NATIVE_MORE_OPTION_SCREEN_ENABLE")
            manager.nativeSmallBottomCameraActivityEnabled = remoteConfig.getBoolean("NATIVE_SMALL_BOTTOM_CAMERA_ACTIVITY_ENABLE")
            manager.nativeSmallOnTopConversationEnabled = remoteConfig.getBoolean("NATIVE_SMALL_ON_TOP_CONVERSATION_ENABLE")
            manager.nativeSmallAtBottomPhrasesEnabled = remoteConfig.getBoolean("NATIVE_SMALL_AT_BOTTOM_PHRASES_ENABLE")
            manager.nativeSmallInFullViewTranslationEnabled = remoteConfig.getBoolean("NATIVE_SMALL_IN_FULL_VIEW_TRANSLATION_ENABLE")
            manager.nativeSmallInLanguageScreenEnabled = remoteConfig.getBoolean("NATIVE_SMALL_IN_LANGUAGE_SCREEN_ENABLE")
            manager.nativeLanguageAltEnabled = remoteConfig.getBoolean("PREMIUM_UI_SELECT")
            manager.nativeSmallInInsideLanguageEnabled = remoteConfig.getBoolean("NATIVE_SMALL_IN_INSIDE_LANGUAGE_ENABLE")
            manager.nativeMainLargeEnabled = remoteConfig.getBoolean("NATIVE_MAIN_LARGE_ENABLE")
            manager.nativeRefreshLanguageEnabled = remoteConfig.getBoolean("NATIVE_REFRESH_LANGUAGE_ENABLE")
            manager.nativeFilePickerEnabled = remoteConfig.getBoolean("NATIVE_FILE_PICKER_ENABLE")
            manager.nativeExitEnabled = remoteConfig.getBoolean("NATIVE_EXIT_ENABLE")
            manager.aiToolsNativeEnabled = remoteConfig.getBoolean("APP_OPEN_AD_ENABLE")
            manager.aiToolsNativeEnabled = remoteConfig.getBoolean("APP_OPEN_AD_ENABLE")
            manager.interMicEnabled = remoteConfig.getBoolean("INTER_MIC_ENABLE")
            manager.interSpeakEnabled = remoteConfig.getBoolean("INTER_SPEAK_ENABLE")
            manager.interTranslateHistoryEnabled = remoteConfig.getBoolean("INTER_TRANSLATE_HISTORY_ENABLE")
            manager.timeBasedInterEnabled = remoteConfig.getBoolean("time_base_inter_enable")
            manager.appOpenTimeoutSeconds = remoteConfig.getLong("OPEN_AD_TIME")
            manager.bannerSplashEnabled = remoteConfig.getBoolean("BANNER_SPLASH_ENABLE")
            manager.bannerHistoryEnabled = remoteConfig.getBoolean("BANNER_HISTORY_ENABLE")
            manager.languageAppearMode = remoteConfig.getLong("LANGUAGE_APPEAR")
            manager.onboardingAppearMode = remoteConfig.getLong("ONBOARDING_APPEAR")
            // Same before-and-after logging as for interAiTranslateLaunchEnabled, here for a
            // numeric mode, for example from 0 to 2 when PREMIUM_APPEAR is published as 2.
            val prevPremium = manager.premiumAppearMode
            manager.premiumAppearMode = remoteConfig.getLong("PREMIUM_APPEAR")
            Log.d("FireBaseFetchTAG", "assignRemoteConfigValues: premium assigned from $prevPremium to ${manager.premiumAppearMode}")
            manager.interCommonCounter = remoteConfig.getLong("INTER_COMMON_COUNTER")
            manager.interAiCharacterCounter = remoteConfig.getLong("INTER_AI_CHARACTER_COUNTER")
            manager.interCameraCounter = remoteConfig.getLong("INTER_CAMERA_COUNTER")
            manager.interDarkLightCounter = remoteConfig.getLong("INTER_DARK_LIGHT_COUNTER")
            // The NativeType and AppearMode values are stored as raw Long codes with no range
            // check here, so any number published remotely reaches the manager unchanged.
            manager.translationNativeType = remoteConfig.getLong("translationNativeType")
            manager.docTranslationNativeType = remoteConfig.getLong("docTranslationNativeType")
            manager.textConversionNativeType = remoteConfig.getLong("textConversationNativeType")
            manager.famousQuoteNativeType = remoteConfig.getLong("famousQuoteNativeType")
            manager.learnPhrasesNativeType = remoteConfig.getLong("learnPhrasesNativeType")
            manager.historyNativeType = remoteConfig.getLong("historyNativeType")
            manager.wordPronounceNativeType = remoteConfig.getLong("wordPronounceNativeType")
            manager.voiceConversationNativeType = remoteConfig.getLong("voiceConversationNativeType")
            manager.aiDictionaryNativeType = remoteConfig.getLong("aiDictionaryNativeType")
            manager.melveTraChatNativeType = remoteConfig.getLong("melveTraChatNativeType")
            manager.melveTraNativeType = remoteConfig.getLong("melveTraNativeType")
            manager.aiChatNativeType = remoteConfig.getLong("aiChatNativeType")
            manager.exitNativeType = remoteConfig.getLong("exitNativeType")
            // Keys are case-sensitive, so Camera_Native_Type, BoardingNativeType and
            // langNativeType must match the console and the defaults file exactly as written here.
            manager.cameraNativeType = remoteConfig.getLong("Camera_Native_Type")
            manager.aiNativeType = remoteConfig.getLong("aiNativeType")
            manager.moreNativeType = remoteConfig.getLong("moreNativeType")
            manager.homeNativeType = remoteConfig.getLong("homeNativeType")
            manager.onboardingNativeType = remoteConfig.getLong("BoardingNativeType")
            manager.languageNativeType = remoteConfig.getLong("langNativeType")
            manager.interOnTranslateCounter = remoteConfig.getLong("INTER_ON_TRANSLATE_COUNTER")
            manager.interDarkLightEnabled = remoteConfig.getBoolean("INTER_DARK_LIGHT_ENABLE")
            manager.interHistoryCounter = remoteConfig.getLong("INTER_HISTORY_COUNTER")
        }
    }

    /**
     * Starts one load attempt. Each way out of this method leads to an end signal: at once when
     * offline or when setup throws, otherwise from the complete listener of the fetch.
     */
    fun fetchRemoteConfig() {
        // Offline, Firebase is not touched at all. The manager keeps the values it already has,
        // and collectors are released right away.
        if (!internetConnection.isNetworkAvailable()) {
            onFirebaseFetch()
        } else {
            try {
                // Firebase.remoteConfig is the shared instance of the default app, the same one
                // onUpdateComplete reads later.
                val remoteConfig = Firebase.remoteConfig
                // With a 5 second minimum interval, a fetch made within 5 seconds of the last
                // successful one is served from cached values instead of the network. For example,
                // two calls 3 seconds apart make only one network request.
                val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(5).build()
                remoteConfig.setConfigSettingsAsync(configSettings)
                // The XML defaults fill any key the fetched config lacks, and they are what
                // getBoolean and getLong return before any fetch has been activated.
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                // A Task fires its complete listener for success, failure and cancel alike, so the
                // complete listener alone signals the end of the fetch.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { success -> onFetchComplete(remoteConfig, success) }
                    .addOnFailureListener { error -> onFetchFailure(error) }
                    .addOnCanceledListener { onFetchCanceled() }
                // Update listener. Errors are only logged and emit nothing on fetchFlow. An update
                // reapplies values only when the task started in onUpdate succeeds.
                remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                    override fun onError(firebaseRemoteConfigException: FirebaseRemoteConfigException) {
                        Log.e("FireBaseFetchTAG", "onError: ", firebaseRemoteConfigException)
                    }

                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        // activate makes the values received by the real-time update the live
                        // ones. The method reference passes the finished task to onUpdateComplete.
                        remoteConfig.activate().addOnCompleteListener(::onUpdateComplete)
                    }
                })
            } catch (e: Exception) {
                // Any exception while setting up the fetch still sends the end signal, so a
                // collector waiting on fetchFlow is not left suspended.
                onFirebaseFetch()
            } catch (e: NoSuchMethodError) {
                // NoSuchMethodError is an Error, not an Exception, so it needs its own catch. It
                // is raised when a called library method is absent at run time, and it gets the
                // same end signal.
                onFirebaseFetch()
            }
        }
    }

    /**
     * Runs once the fetchAndActivate task ends. The parameter named success is the task itself,
     * not a flag, and its isSuccessful only chooses which line is logged.
     */
    private fun onFetchComplete(remoteConfig: FirebaseRemoteConfig, success: Task<*>) {
        if (success.isSuccessful) {
            Log.d("FireBaseFetchTAG", "fetchRemoteConfig: success")
            assignRemoteConfigValues(remoteConfig)
        } else {
            Log.d("FireBaseFetchTAG", "fetchRemoteConfig: Error ${success.exception}")
        }
        // Runs for every outcome, so after a failed or cancelled fetch the manager still receives
        // the defaults or the last activated values. The signal below is sent after this
        // assignment coroutine is launched.
        assignRemoteConfigValues(remoteConfig)
        onFirebaseFetch()
    }

    /**
     * This runs alongside onFetchComplete for the same failed task, which sends the one signal.
     */
    private fun onFetchFailure(error: Exception) {
        Log.e("FireBaseFetchTAG", "fetchRemoteConfig: ", error)
    }

    /**
     * Only logs. For a cancelled task, the signal comes from onFetchComplete.
     */
    private fun onFetchCanceled() {
        Log.d("FireBaseFetchTAG", "fetchRemoteConfig: failure")
    }

    // Tells collectors of fetchFlow that the fetch attempt has ended, whatever its outcome.
    private fun onFirebaseFetch() {
        // Launching lets the suspending send wait for a collector without blocking the caller,
        // which may be a Task listener running on the main thread.
        scope.launch { fetchChannel.send(true) }
    }

    /**
     * Handles the activate task from a real-time update. Unlike onFetchComplete it sends no
     * signal, so collectors of fetchFlow hear nothing about later updates.
     */
    private fun onUpdateComplete(task: Task<*>) {
        if (task.isSuccessful) {
            Log.d("FireBaseFetchTAG", "onUpdate: success")
            assignRemoteConfigValues(Firebase.remoteConfig)
        } else {
            Log.d("FireBaseFetchTAG", "onUpdate: failed updated")
        }
    }
}

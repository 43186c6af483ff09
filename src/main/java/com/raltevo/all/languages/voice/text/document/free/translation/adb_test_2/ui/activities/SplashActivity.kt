/*
 * Runs the launch screen: it resets ad counters, starts billing, gets consent, starts loading
 * remote config, then shows a progress bar while a splash interstitial loads, and finally routes
 * to the next screen. From onCreate, control goes straight to initializeSplash for purchased
 * users, or through startSplashFlow and the consent flow for everyone else. Each fetchFlow
 * emission calls startProgressAndShowAd, and its ad callback completes the progress and calls
 * navigateAfterSplash. Routing checks the language, tutorial and premium gates in that order, each
 * set by a remote mode and a once-shown preference flag. loadAdsBeforeConfig follows the first two
 * gates to preload the matching native ad.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.purchase.ProductsPurchaseHelper
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity
import app.binding.CameraBinding
import com.raltevo.all.languages.voice.text.document.free.translation.R
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import ads.splash.AdCallback
import ads.splash.SplashInterstitial
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ads2.NativeAdRequester
import ads.plugin.FireBaseFetch

class SplashActivity : SplashActivityBase() {

    @Inject lateinit var binding: CameraBinding
    @Inject lateinit var fireBaseFetch: FireBaseFetch
    @Inject lateinit var adPreLoad: NativeAdRequester
    @Inject lateinit var productsPurchaseHelper: ProductsPurchaseHelper
    @Inject lateinit var interstitialSplashController: SplashInterstitial

    /**
     * Set only by completeProgress; once true, onPause and onResume neither pause the animator nor
     * forward events to the interstitial controller.
     */
    private var isProgressComplete = false
    /**
     * Set by the first navigateAfterSplash call, so a repeated ad callback cannot open a second
     * screen.
     */
    private var isNavigationStarted = false
    /**
     * Set at the start of initializeSplash, before any work, so it stays true even when that work
     * throws.
     */
    private var isSplashInitialized = false
    /**
     * Makes updateProgress ignore frames after completeProgress, so the bar stays at 100.
     */
    private var isAnimationFinished = false
    /**
     * Makes startSplashFlow run its consent request at most once per activity instance.
     */
    private var isLanguageChecked = false
    private var valueAnimator: ValueAnimator? = null

    override fun setupContent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityName = "SplashActivity"
        super.onCreate(savedInstanceState)
        (AppClass.getAppContext() as AppClass).applyDarkModeDefault()
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        AnalyticsHelper.logEvent("Splash_launch")
        if (!myPref.getThemeModes()) {
            binding.animationView.setAnimation(R.raw.pushsplash2)
        } else {
            binding.animationView.setAnimation(R.raw.pushsplash1)
        }

        // All four interstitial counters are reset to -1 each time this activity is created,
        // before any ad logic runs.
        myPref.saveInt(key = NativeAdManager.interCommonCounterKey, -1)
        myPref.saveInt(key = NativeAdManager.interCameraCounterKey, -1)
        myPref.saveInt(key = NativeAdManager.interTutorCounterKey, -1)
        myPref.saveInt(key = NativeAdManager.interPhrasesItemKey, -1)

        productsPurchaseHelper.initBilling()
        AppSettings.setupPercentageView(binding.tvPercentage)

        // Runs before startProgressAndShowAd can call loadAd on the same controller.
        interstitialSplashController.reset()


        lifecycleScope.launch {
            // collectLatest calls startProgressAndShowAd for each emission; this is how the
            // progress and the ad normally start after initializeSplash calls fetchRemoteConfig.
            fireBaseFetch.fetchFlow.collectLatest {
                startProgressAndShowAd()
            }
        }

        lifecycleScope.launch {
            // Each consent emission calls initializeSplash, which does nothing after its first
            // run; this lets the splash continue when consent was not yet given inside
            // startSplashFlow.
            consent.consentFlow().collectLatest {
                initializeSplash()
            }
        }
        when {
            // Purchased users skip the consent request entirely.
            myPref.getAppPurchased() -> {
                initializeSplash()
            }

            else -> {
                startSplashFlow()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This returns before initialization and after completion, so the interstitial controller
        // gets no pause events once completeProgress has run.
        if (!isSplashInitialized || isProgressComplete) return

        // Only pause animator if it's actually running
        if (!isAnimationFinished) {
            pauseProgressAnimator()
        }

        // Forward pause to splash interstitial
        interstitialSplashController.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Uses the same gate as onPause so that pause and resume forwarding stay paired.
        if (!isSplashInitialized || isProgressComplete) return

        // Only resume animator if it was paused and still valid
        if (!isAnimationFinished && valueAnimator?.isPaused == true) {
            valueAnimator?.resume()
        }

        // Forward resume to splash interstitial
        interstitialSplashController.onResume(activity)
    }

    private fun startSplashFlow() {
        if (isLanguageChecked) return
        isLanguageChecked = true

        // Purchased or offline users go straight to initialization without a consent request.
        if (myPref.getAppPurchased() || !internetController.isNetworkAvailable()) {
            initializeSplash()
            return
        }

        // Show the consent SDK flow.
        consent.requestConsent(activity)

        // Only proceed if consent is actually available.
        if (consent.isConsentGiven()) {
            // If consent is not given yet, the consentFlow collector started in onCreate calls
            // initializeSplash later.
            initializeSplash()
        }

    }

    private fun initializeSplash() {
        try {
            if (isSplashInitialized) return

            isSplashInitialized = true
            Log.d("cvv", "initializeSplash")
            val app = AppClass.getAppContext() as AppClass
            app.initializeServices()
            if (!myPref.getAppPurchased()) {
                // The ads SDK is set up only for users without a purchase.
                app.initMobileSdk(consent, coroutineScope)
            }
            // The result arrives through fetchFlow, whose collector in onCreate starts the
            // progress.
            fireBaseFetch.fetchRemoteConfig()
        } catch (e: Exception) {
            // On any exception the progress and ad start directly instead of waiting for
            // fetchFlow; isSplashInitialized is already true, so later consent emissions do
            // nothing.
            startProgressAndShowAd()
        }
    }

    private fun startProgressAndShowAd() {
        AppSettings.updatePercentageView(binding.tvPercentage)
        // Runs before navigation updates any once-shown flag, so it reads the same flags
        // navigateAfterSplash will read and preloads the ad for the screen that will open.
        loadAdsBeforeConfig()

        Log.d("cvv", "isConfigFetched")

        val animator = ValueAnimator.ofFloat(0f, 100f)
        valueAnimator = animator
        // The bar climbs from 0 to 100 over 11 seconds; reaching 100 does not navigate, only
        // onAdClosed does.
        animator.duration = 11000L
        animator.addUpdateListener { animation ->
            updateProgress(this, animation)

        }
        animator.start()
        interstitialSplashController.loadAd(activity, object : AdCallback {
            // Dismissal only completes the bar; navigation waits for onAdClosed.
            override fun onAdDismissed() {
                completeProgress()
            }

            override fun onAdClosed(result: Boolean) {
                AnalyticsHelper.logEvent("aft_splash_inter_ad")
                completeProgress()
                // completeProgress runs first, so the bar shows 100% and lifecycle forwarding
                // stops before the next screen starts.
                navigateAfterSplash()
            }
        })


    }

    // Remote mode per screen: 0 skips it, 1 shows it once, 2 always shows it
    private fun navigateAfterSplash() {
        if (isNavigationStarted) return
        isNavigationStarted = true
        // Example: mode 1 with the language flag false sets the flag and opens the language
        // screen; on the next launch the same mode goes on to routeAfterLanguage.
        val languageScreenMode = NativeAdManager.languageAppearMode.toInt()
        when (languageScreenMode) {
            0 -> {
                routeAfterLanguage()
            }

            1 -> {
                if (!myPref.getLanguageAlreadyAppeared()) {
                    myPref.setLanguageAlreadyAppeared(true)
                    openLanguageScreen()
                } else {
                    routeAfterLanguage()
                }
            }

            2 -> {
                openLanguageScreen()
            }
        }


    }

    private fun routeAfterLanguage() {
        // Reached only when the language screen is not opened; the tutorial gate follows the same
        // 0/1/2 rule with its own flag.
        val tutorialMode = NativeAdManager.onboardingAppearMode.toInt()
        when (tutorialMode) {
            0 -> {
                openMainOrPremium()
            }

            1 -> {
                if (!myPref.getOnBoardingAlreadyAppeared()) {
                    myPref.setOnBoardingAlreadyAppeared(true)
                    openTutorialScreen()
                } else {
                    openMainOrPremium()
                }
            }

            2 -> {
                openTutorialScreen()
            }
        }
    }

    private fun openMainOrPremium() {
        // Last gate: it chooses between the premium screen and the main screen with its own
        // once-shown flag.
        val premiumMode = NativeAdManager.premiumAppearMode.toInt()
        when (premiumMode) {
            0 -> {
                openMainScreen()
            }

            1 -> {
                if (!myPref.getPremiumAlreadyAppeared()) {
                    myPref.setPremiumAlreadyAppeared(true)
                    openPremiumScreen()
                } else {
                    openMainScreen()
                }
            }

            2 -> {
                openPremiumScreen()
            }
        }
    }

    private fun loadAdsBeforeConfig() {
        // Follows the language gate of navigateAfterSplash; for example, mode 1 with the language
        // flag still false preloads the language screen ad, and navigation then opens that screen.
        when (NativeAdManager.languageAppearMode.toInt()) {
            0 -> loadAdsAfterGate()
            1 -> if (!myPref.getLanguageAlreadyAppeared()) preloadLanguageScreenAd() else loadAdsAfterGate()
            2 -> preloadLanguageScreenAd()
        }
    }

    private fun loadAdsAfterGate() {
        when (NativeAdManager.onboardingAppearMode.toInt()) {
            // The premium gate is not checked here, so the main screen's ad is preloaded even when
            // openMainOrPremium will open the premium screen.
            0 -> preloadMainScreenAd()
            // When the tutorial was already shown, the main screen's ad is preloaded, as in mode 0.
            1 -> if (!myPref.getOnBoardingAlreadyAppeared()) preloadTutorialAd() else preloadMainScreenAd()
            2 -> preloadTutorialAd()
        }
    }

    private fun preloadLanguageScreenAd() {
        // Each preload passes the screen's remote enabled flag and its ad key to
        // NativeAdRequester.
        adPreLoad.loadAd(activity, NativeAdManager.nativeSmallInLanguageScreenEnabled, NativeAdManager.smallInLanguageNativeKey)
    }

    private fun preloadTutorialAd() {
        adPreLoad.loadAd(activity, NativeAdManager.nativeAppTutorialScreenEnabled, NativeAdManager.tutorialNativeKey)
    }

    private fun preloadMainScreenAd() {
        adPreLoad.loadAd(activity, NativeAdManager.nativeWelcomeScreenEnabled, NativeAdManager.welcomeNativeKey)
    }

    private fun openLanguageScreen() {
        // These flags clear the task so the language screen becomes the only activity; the other
        // routes only finish this one.
        startActivity(
            Intent(activity, AppLanguageActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("fromSplash", true)
        )
        // Finishing removes the splash, so back does not return to it.
        finish()
    }

    private fun openMainScreen() {
        startActivity(Intent(activity, MainActivity::class.java).putExtra("isFromSplash", true))
        finish()
    }

    private fun openTutorialScreen() {
        startActivity(Intent(activity, TutorialActivity::class.java).putExtra("isFromSplash", true))
        finish()
    }

    private fun openPremiumScreen() {
        startActivity(Intent(activity, PremiumActivity::class.java).putExtra("fromSplashToPremium", true))
        finish()
    }

    private fun pauseProgressAnimator() {
        // Pauses only a running animator; a null or stopped animator is left as it is.
        valueAnimator?.takeIf { it.isRunning }?.pause()
    }

    private companion object {
        fun updateProgress(activity: SplashActivity, animation: ValueAnimator) {
            if (!activity.isAnimationFinished) {
                // Example: an animatedValue of 57.8 sets the bar to 57 and the label to "57%",
                // because toInt truncates.
                val value = animation.animatedValue as Float
                activity.binding.progressIndicator.progress = value.toInt()
                activity.binding.tvPercentage.text = "${value.toInt()}%"
            }
        }
    }

    private fun completeProgress() {
        // Order matters: isProgressComplete stops lifecycle forwarding, and isAnimationFinished,
        // set after the pause, makes updateProgress ignore any later frame so 100 stays shown. A
        // second call, as onAdClosed makes after onAdDismissed, writes the same values again.
        isProgressComplete = true
        pauseProgressAnimator()
        isAnimationFinished = true
        binding.progressIndicator.progress = 100
        binding.tvPercentage.text = "100%"
    }

}

/*
 * Application class that starts Firebase, the mobile ads SDK, the default night mode and app-open
 * ad registration, and tracks the foreground activity through lifecycle callbacks.
 * initializeServices registers this object as its own lifecycle listener, so currentActivity and
 * the NativeAdManager.shared flags only change after that call. On start and resume it records the
 * activity, turns adsEnabled off and recomputes whether app-open ads are allowed; on pause it
 * turns adsEnabled back on. applyDarkModeDefault, initializeServices and loadAppOpenAd each guard
 * with a flag so repeated calls do nothing, and pref and appOpenManager must be set before the
 * methods that read them run.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1

import app.consent.Consent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

import app.ads.openad.AppOpenAdManager
import app.di2.AppClassBase
import app.nativead.NativeAdManager
import app.storage.AppPrefs

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.SplashActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppClass : AppClassBase(),
    Application.ActivityLifecycleCallbacks {

    /**
     * lateinit and never assigned in this class; loadAppOpenAd reads it, and reading it before it
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var appOpenManager: AppOpenAdManager
    /**
     * lateinit; applyDarkModeDefault reads it in both its try and catch branches.
     */
    lateinit var pref: AppPrefs
    companion object {
        /**
         * Static, so getAppContext returns null until onCreate has run.
         */
        private var appContext: Context? = null
        fun getAppContext(): Context? {
            return appContext
        }
    }
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    /**
     * Set on start and resume, and cleared when that activity is destroyed. It stays null until the
     * callbacks are registered.
     */
    var currentActivity: Activity? = null
        private set



    /**
     * Turns true only inside loadAppOpenAd, just before registerWithProcess.
     */
    private var appOpenRegistered = false
    /**
     * Set at the start of initializeServices, before any work, so a failed init is never retried
     * in this process.
     */
    private var sdkInitialized = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStopped(activity: Activity) {}
    var darkModeApplied = false
    /**
     * Runs once per process. On first launch it copies the system night setting into prefs and
     * marks the theme as set; later launches apply the saved choice. Example: uiMode masked with
     * UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES, so true is stored and MODE_NIGHT_YES is
     * applied.
     */
    fun applyDarkModeDefault() {
        if (darkModeApplied) return
        // Set before the try so a throw below still counts as applied.
        darkModeApplied = true
        try {
            if (!pref.getThemeSet()) {
                pref.setThemeSet(true)

                // Null-safe chain: if resources is null, nightFlags is null, the comparison is
                // false and light mode is chosen.
                val nightFlags = resources?.configuration?.uiMode?.and(
                    Configuration.UI_MODE_NIGHT_MASK
                )

                val isSystemDark = nightFlags == Configuration.UI_MODE_NIGHT_YES

                pref.setThemeModes(value = isSystemDark)

                AppCompatDelegate.setDefaultNightMode(if (isSystemDark) MODE_NIGHT_YES else MODE_NIGHT_NO)
            } else {
                val saved = pref.getThemeModes()
                AppCompatDelegate.setDefaultNightMode(if (saved) MODE_NIGHT_YES else MODE_NIGHT_NO)
            }
        } catch (e: Exception) {
            val saved = pref.getThemeModes()
            AppCompatDelegate.setDefaultNightMode(if (saved) MODE_NIGHT_YES else MODE_NIGHT_NO)
        }
    }
    /**
     * App-open ads are allowed unless the current activity is the splash, premium or ads SDK
     * screen; a null currentActivity passes all three checks, so ads are allowed.
     */
    fun updateAdEligibility() {

        NativeAdManager.shared.appOpenScreenAllowed =
            currentActivity !is SplashActivity &&
                    currentActivity !is PremiumActivity &&
                    currentActivity !is AdActivity

    }
    fun initializeServices() {
        if (sdkInitialized) return
        sdkInitialized = true

        try {
            FirebaseApp.initializeApp(this)
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Starts the callbacks below; until this runs, currentActivity stays null.
            registerActivityLifecycleCallbacks(this)
        } catch (_: Exception) {}
    }
    /**
     * Does nothing when consent forbids ad requests; otherwise MobileAds.initialize runs in a
     * coroutine of the given scope, and its exceptions are swallowed.
     */
    fun initMobileSdk(googleMobileAdsConsentManager: Consent, coroutineScope: CoroutineScope) {
        if (!googleMobileAdsConsentManager.canRequestAds()) return

        coroutineScope.launch {
            try {
                MobileAds.initialize(this@AppClass)
            } catch (_: Exception) {
            }
        }
    }

    fun loadAppOpenAd() {
        // Returning here leaves appOpenRegistered false, so a later call can still register once
        // this flag turns on.
        if (!NativeAdManager.shared.aiToolsNativeEnabled) return
        if (appOpenRegistered) return

        // Set before registering, so a second call returns early even if registerWithProcess
        // throws.
        appOpenRegistered = true
        appOpenManager.registerWithProcess(this)
    }
    /**
     * Start and resume do the same work, so the flags are correct whichever callback arrives
     * first.
     */
    override fun onActivityStarted(activity: Activity) {
        this.currentActivity = activity
        NativeAdManager.shared.adsEnabled = false
        updateAdEligibility()
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        NativeAdManager.shared.adsEnabled = false
        updateAdEligibility()
    }

    /**
     * currentActivity is left as is; only onActivityDestroyed clears it.
     */
    override fun onActivityPaused(activity: Activity) {
        NativeAdManager.shared.adsEnabled = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the current activity's end clears this; a screen behind it changes nothing. The
        // app-open skip flag is reset as well.
        if (activity !== currentActivity) return
        currentActivity = null
        val nativeAdManager=NativeAdManager.shared
        nativeAdManager.appOpenScreenAllowed = true
        nativeAdManager.skipNextAppOpen = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

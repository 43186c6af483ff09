package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1

import app.consent.Consent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate

import app.ads.openad.AppOpenAdManager
import app.di2.BaseActivity2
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

/**
 * Tracks the current activity to set NativeAdManager flags, but only after initializeServices
 * registers it for lifecycle callbacks.
 */
class AppClass : BaseActivity2(),
    Application.ActivityLifecycleCallbacks {

    lateinit var appOpenManager: AppOpenAdManager
    lateinit var pref: AppPrefs
    companion object {
        /**
         * Holds the application context rather than an activity, so keeping it static does not
         * keep a screen alive. It is null until onCreate runs.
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



    private var appOpenShown = false
    private var sdkInitialized = false

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}

    override fun onActivityStopped(p0: Activity) {}
    var initialized = false
    /**
     * Runs at most once per instance. The first run records the system dark setting; after that,
     * launches reuse the saved choice instead of following the system.
     */
    fun applyDarkModeDefault() {
        if (initialized) return
        initialized = true
        try {
            if (!pref.getThemeSet()) {
                pref.setThemeSet(true)

                // A missing configuration leaves nightFlags null, which counts as not dark, so day
                // mode is applied.
                val nightFlags = resources?.configuration?.uiMode?.and(
                    Configuration.UI_MODE_NIGHT_MASK
                )

                val isSystemDark = nightFlags == Configuration.UI_MODE_NIGHT_YES

                pref.setThemeModes(value = isSystemDark)

                // 2 = night mode, 1 = day mode
                AppCompatDelegate.setDefaultNightMode(if (isSystemDark) 2 else 1)
            } else {
                val saved = pref.getThemeModes()
                AppCompatDelegate.setDefaultNightMode(if (saved) 2 else 1)
            }
        } catch (e: Exception) {
            // On any failure the stored mode is applied, so a theme is still set.
            val saved = pref.getThemeModes()
            AppCompatDelegate.setDefaultNightMode(if (saved) 2 else 1)
        }
    }
    fun updateAdEligibility() {

        // A null currentActivity counts as eligible, since null is none of these types.
        NativeAdManager.shared.appOpenScreenAllowed =
            currentActivity !is SplashActivity &&
                    currentActivity !is PremiumActivity &&
                    currentActivity !is AdActivity

    }
    fun initializeServices() {
        // The flag is set before the work, so a failed first attempt is never retried.
        if (sdkInitialized) return
        sdkInitialized = true

        try {
            FirebaseApp.initializeApp(this)
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Kept in its own try so that a failure above still lets lifecycle tracking register.
        // Calling it only once avoids duplicate callbacks.
        try {
            registerActivityLifecycleCallbacks(this)
        } catch (_: Exception) {}
    }
    fun initMobileSdk(googleMobileAdsConsentManager: Consent, coroutineScope: CoroutineScope) {
        // Without consent to request ads, nothing is launched.
        if (!googleMobileAdsConsentManager.canRequestAds()) return

        // Exceptions inside the launched work are swallowed, so callers get no failure signal.
        coroutineScope.launch {
            try {
                MobileAds.initialize(this@AppClass)
            } catch (_: Exception) {
            }
        }
    }

    fun loadAppOpenAd() {
        // Returning here leaves appOpenShown false, so a later call can still register once this
        // flag turns on.
        if (!NativeAdManager.shared.aiToolsNativeEnabled) return
        if (appOpenShown) return

        // Set before registering, so repeat calls never register twice.
        appOpenShown = true
        appOpenManager.registerWithProcess(this)
    }
    override fun onActivityStarted(p0: Activity) {
        this.currentActivity = p0
        // Ads are off whenever an activity is started or resumed, and back on when one pauses.
        NativeAdManager.shared.adsEnabled = false
        updateAdEligibility()
    }

    override fun onActivityResumed(p0: Activity) {
        currentActivity = p0
        NativeAdManager.shared.adsEnabled = false
        updateAdEligibility()
    }

    override fun onActivityPaused(p0: Activity) {
        NativeAdManager.shared.adsEnabled = true
    }

    override fun onActivityDestroyed(p0: Activity) {
        // Only the current activity's end clears this; a screen behind it changes nothing. The
        // app-open skip flag is reset as well.
        if (p0 !== currentActivity) return
        currentActivity = null
        val nativeAdManager=NativeAdManager.shared
        nativeAdManager.appOpenScreenAllowed = true
        nativeAdManager.skipNextAppOpen = false
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
}

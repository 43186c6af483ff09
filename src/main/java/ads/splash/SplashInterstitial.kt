/*
 * Loads and shows one AdMob interstitial for a splash screen, and tells an AdCallback when the
 * caller may move on. loadAd resets the state, then either calls requestAd or, when the app is
 * purchased or offline, sends a close callback one second later. requestAd starts a timeout and
 * allows one load in flight at a time, guarded by firstRequest. AdLoadCallback writes the result
 * back into this object and shows the ad only while the timeout is still pending (needsToStart).
 * The timeout, onPause/onResume and the load callback race over needsToStart, and whichever clears
 * it first decides whether the listener is closed or the ad is shown.
 */
package ads.splash

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import com.raltevo.all.languages.voice.text.document.free.translation.R

class SplashInterstitial(private val internetController: NetworkChecker, private val myPref: AppPrefs) {

    private var ad: InterstitialAd? = null
    /**
     * Main-looper handler that carries the timeout, resume and show delays; cancelTimer removes
     * only timeoutRunnable, so lambdas already posted still run.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    private var isAdLoaded = false
    private var isAdClosed = false
    /**
     * True while no load is in flight; requestAd clears it before loading, and both load results
     * and reset set it back.
     */
    private var firstRequest: Boolean = true
    private var timeoutRunnable: Runnable = Runnable { onTimeout() }
    private var listener: AdCallback? = null
    /**
     * True while the timeout is pending and a finished load should be shown at once; startDelay
     * sets it, and cancelTimer, onTimeout and reset clear it.
     */
    private var needsToStart: Boolean = false
    private var wasPaused: Boolean = false

    fun isLoaded(): Boolean {
        return isAdLoaded
    }

    fun hasAd(): Boolean = ad != null

    fun isClosed(): Boolean = isAdClosed

    fun setClosed(value: Boolean) {
        isAdClosed = value
    }

    fun loadAd(activity: Activity, callback: AdCallback?) {
        isAdClosed = false
        listener = callback
        ad = null
        isAdLoaded = false
        needsToStart = false
        try {
            // When the app is purchased or offline, no load is made and the listener gets
            // onAdClosed about one second later.
            if (!myPref.getAppPurchased()) {
                if (!internetController.isNetworkAvailable()) {
                    scheduleTimeout()
                    return
                }
                requestAd(activity)
            } else {
                scheduleTimeout()
            }
        } catch (_: Exception) {
        }
    }

    fun requestAd(activity: Activity) {
        try {
            if (myPref.getAppPurchased() || !internetController.isNetworkAvailable()) {
                scheduleTimeout()
                return
            }

            // An ad already held is shown at once, after onAdDismissed, with no new timeout or
            // load.
            if (ad != null) {
                listener?.onAdDismissed()
                showIfReady(activity, true)
                return
            }

            // The timeout starts before the load, so a slow load ends with onAdClosed from
            // onTimeout rather than a show.
            startDelay()

            if (firstRequest) {
                firstRequest = false
                InterstitialAd.load(
                    activity,
                    activity.getString(R.string.admob_splash_interstitial),
                    AdRequest.Builder().build(),
                    AdLoadCallback(activity, this)
                )
            }
        } catch (_: Exception) {
            // Any exception falls back to onAdClosed after one second.
            scheduleTimeout()
        }
    }

    fun onPause() {
        wasPaused = true
        // Clearing needsToStart here means a load that finishes while paused stores the ad without
        // showing it, and onResume shows it instead.
        cancelTimer()
    }

    fun cancelTimer() {
        try {
            needsToStart = false
            handler?.removeCallbacks(timeoutRunnable)
        } catch (_: Exception) {
        }
    }

    fun reset() {
        ad = null
        firstRequest = true
        listener = null
        if (needsToStart) cancelTimer()
        needsToStart = false
    }

    fun onResume(activity: Activity) {
        if (wasPaused) {
            wasPaused = false
            if (!needsToStart) {
                // If the timeout is still pending, the load callback will do the showing;
                // otherwise a held ad is shown one second after resume.
                handler?.postDelayed({ showOnResume(activity) }, 1000)
            }
        }
    }


    fun showInterstitial(
        activity: Activity,
        showAllowed: Boolean,
        interstitialControllerListener: AdCallback,
        needDelay: Boolean = false
    ) {
        // Any of these flags skips the ad and lets the caller continue at once.
        if (myPref.getAppPurchased() || !showAllowed || NativeAdManager.shared.adsEnabled || NativeAdManager.shared.premiumUser) {
            interstitialControllerListener.onAdClosed()
            return
        }
        if (ad != null) {
            listener = interstitialControllerListener
            // This path passes show=false, so the ad's callbacks leave isAdClosed untouched.
            scheduleShow(activity)
        } else {
            interstitialControllerListener.onAdClosed()
        }
    }


    fun showIfReady(activity: Activity, show: Boolean) {
        if (myPref.getAppPurchased() || !show || NativeAdManager.shared.adsEnabled || NativeAdManager.shared.premiumUser) {
            listener?.onAdClosed()
            return
        }
        if (ad != null) {
            // show=true makes the ad's shown or dismissed callback set isAdClosed.
            scheduleShow(activity, "", true)
        } else {
            listener?.onAdClosed()
        }
    }




    // Gives up waiting for the ad after the configured number of seconds.
    fun startDelay() {
        // Posts only once while pending; for example, a splashInterTimeoutSeconds of 5 gives 5 *
        // 1000L = 5000 ms.
        if (!needsToStart) {
            needsToStart = true
            handler?.postDelayed(timeoutRunnable, NativeAdManager.shared.splashInterTimeoutSeconds * 1000L)
        }
    }

    fun scheduleShow(activity: Activity, key: String = "", show: Boolean = false) {
        // With the dialog enabled, the ad appears one second after the dialog is created, right
        // after the dialog is dismissed; if creating the dialog throws, the ad is shown at once.
        if (NativeAdManager.shared.interLoadingDialogEnabled) {
            try {
                val progressDialog = LoadingDialog(activity)
                handler?.postDelayed({
                    try {
                        progressDialog.dismissSafely()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showAd(activity, key, show)
                }, 1000)
            } catch (_: Exception) {
                showAd(activity, key, show)
            }
        } else {
            showAd(activity, key, show)
        }
    }

    fun scheduleTimeout() {
        handler?.postDelayed({ dismissPending() }, 1000)
    }

    fun showAd(activity: Activity, key: String, show: Boolean) {
        try {
            // The ad and flags are checked again because delayed paths run up to a second after
            // the earlier checks; otherwise, or if show throws, the listener gets onAdClosed.
            if (ad != null && !NativeAdManager.shared.adsEnabled && !NativeAdManager.shared.premiumUser) {
                // The callback is attached just before show so that it captures this call's show
                // flag.
                attachCallback(show)
                ad?.show(activity)
                // A non-empty key stores 0 under that key in prefs; both shown callers pass an
                // empty key.
                if (key != "") setShown(key, 0)
            } else {
                listener?.onAdClosed()
            }
        } catch (_: Exception) {
            listener?.onAdClosed()
        }
    }

    fun attachCallback(show: Boolean) {
        ad?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                AnalyticsHelper.logEvent("Splash_Inter_click")
            }

            override fun onAdDismissedFullScreenContent() {
                AnalyticsHelper.logEvent("Splash_Inter_close_btn")
                super.onAdDismissedFullScreenContent()
                NativeAdManager.shared.adsLoaded=false
                // Drops the used ad so hasAd turns false before the listener continues.
                ad = null
                listener?.onAdClosed()

                if (show) isAdClosed = true
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                // A failed show also drops the ad and releases the caller.
                ad = null
                NativeAdManager.shared.adsLoaded=false
                listener?.onAdClosed()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                AnalyticsHelper.logEvent("Splash_Inter_show_btn")
                NativeAdManager.shared.adsLoaded=true
                // The reference is cleared as soon as the ad appears, so requestAd or showIfReady
                // cannot show it again; onAdClosed waits for dismissal.
                ad = null
                if (show) isAdClosed = true
            }
        })
    }

    fun setShown(key: String, value: Int) = myPref.saveInt(key, value)

    private fun onTimeout() {
        // Acts only while needsToStart is still true, so a timeout that lost the race to a load
        // result or cancelTimer does nothing.
        listener?.takeIf { needsToStart }?.apply {
            needsToStart = false
            onAdClosed()
        }
    }



    private fun dismissPending() {
        listener?.onAdClosed()
    }

    private fun showOnResume(activity: Activity) = showIfReady(activity, true)


    /**
     * Keeps the activity for showing, and writes straight into the outer object's private fields.
     */
    class AdLoadCallback(private val activity: Activity, private val splash: SplashInterstitial) : InterstitialAdLoadCallback() {

        override fun onAdFailedToLoad(error: LoadAdError) {
            // A result that arrives while an ad is already held is ignored.
            if (splash.isAdLoaded) return
            // Lets a later requestAd start another load.
            splash.firstRequest = true
            // Only a still-pending timeout is ended early: the timer is cancelled and the listener
            // gets onAdDismissed, then onAdClosed.
            if (splash.needsToStart) {
                splash.cancelTimer()
                splash.listener?.onAdDismissed()
                splash.listener?.onAdClosed()
            }
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            if (splash.isAdLoaded) return
            splash.ad = ad
            splash.isAdLoaded = true
            splash.firstRequest = true
            // If the timeout already fired or onPause cancelled it, the ad is only stored, for
            // showIfReady or onResume to use.
            if (splash.needsToStart) {
                splash.cancelTimer()
                splash.listener?.onAdDismissed()
                splash.showIfReady(activity, true)
            }
        }
    }
}

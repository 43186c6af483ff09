/*
 * Decides whether a screen gets an interstitial ad and, once it passes the gates, shows a ready
 * splash ad first, then a cached interstitial, and otherwise loads one behind a loading dialog
 * with a timeout. The public calls store the caller's AdCallback in listener and the ad unit
 * resource in stringRes, and the load, timeout and full-screen callbacks later report through that
 * same listener. pendingShow links a load to a waiting caller: startTimeout sets it, and a load
 * that finishes while it is still set shows the ad at once, while a load that finishes after the
 * timeout only caches the ad for the next call. canRequest allows one load at a time. The limited
 * path keeps a per-key counter in AppPrefs that decides how many calls pass before an ad is tried.
 */
package ads.splash

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.raltevo.all.languages.voice.text.document.free.translation.R
import javax.inject.Inject

class InterstitialController

@Inject constructor(
    private val internetController: NetworkChecker,
    private val mMyPref: AppPrefs,
    private val splashAd: SplashInterstitial
) {

    // Set by a successful load and cleared on a failed load and in the shown, dismissed and
    // show-failure callbacks, so a loaded ad is shown at most once.
    private var interstitialAd: InterstitialAd? = null
    // The load, timeout and full-screen callbacks report to whatever listener holds when they
    // fire, not to the caller that started the load.
    var listener: AdCallback? = null
        private set
    private var loadingDialog: LoadingDialog? = null
    // True while a caller waits for a load result; set by startTimeout, cleared by cancelTimeout
    // and onTimeout, and it decides whether a finished load shows the ad or only caches it.
    private var pendingShow = false
    // Main-looper handler, so the timeout, the 1000 ms dialog delay and the cooldown reset all run
    // on the UI thread.
    private var handler = Handler(Looper.getMainLooper())
    // False while an InterstitialAd.load is in flight; set back to true on load success, load
    // failure or onLoadError.
    private var canRequest = true
    // Read when a load starts; each public call overwrites it first, so a load uses the ad unit
    // from the latest call.
    private var stringRes = R.string.big_interstitial_unit_id

    // Uncounted path: the listener is stored before any gate, and the empty key passed on means no
    // counter is reset after a show.
    fun showInterstitial(
        context: Activity,
        showAd: Boolean,
        interstitialControllerListener: AdCallback,
        fromScreen: String,
        @StringRes unitId: Int
    ) {
        listener = interstitialControllerListener
        stringRes = unitId
        // When timeBasedInterEnabled is set, timeBasedInterAllowed acts as a cooldown. It is
        // cleared when an ad closes and restored interDelaySeconds later.
        var showNativeSmallBottomCamera = true
        if (NativeAdManager.timeBasedInterEnabled)
            showNativeSmallBottomCamera = NativeAdManager.timeBasedInterAllowed

        // Any true condition ends the request with onAdClosed(false) and starts no load. adsLoaded
        // is true while an ad is on screen, so requests made then close at once.
        if (mMyPref.getAppPurchased() ||
            !showAd ||
            NativeAdManager.adsLoaded ||
            NativeAdManager.adsEnabled ||
            NativeAdManager.premiumUser ||
            !showNativeSmallBottomCamera
        ) {
            interstitialControllerListener.onAdClosed()
            return
        }
        // A ready splash ad takes priority over this class's own ad and gets the caller's listener
        // directly.
        if (splashAd.hasAd()) {
            splashAd.showInterstitial(context, true, interstitialControllerListener)
        } else if (interstitialAd != null) {
            showInterstitialWithDelay(context, fromScreen, "")
        } else {
            loadInterstitial(context, showAd, fromScreen, "")
        }
    }

    fun showInterstitialWithLimit(
        context: Activity,
        showAd: Boolean,
        interstitialControllerListener: AdCallback,
        fromScreen: String,
        key: String,
        @StringRes unitId: Int,
        criteria: Long = 2,
        default: Long = 2,
    ) {
        stringRes = unitId
        // A key that was never stored reads as the default argument.
        val criteriaVal = getStoredInt(key, default.toInt())

        var showNativeSmallBottomCamera = true
        if (NativeAdManager.timeBasedInterEnabled)
            showNativeSmallBottomCamera = NativeAdManager.timeBasedInterAllowed

        if (mMyPref.getAppPurchased() ||
            !showAd ||
            NativeAdManager.adsLoaded ||
            NativeAdManager.adsEnabled ||
            NativeAdManager.premiumUser ||
            !showNativeSmallBottomCamera
        ) {
            interstitialControllerListener.onAdClosed()
            return
        }

        // Passes when the stored count is -1 or has reached criteria; otherwise the call is
        // skipped and the count goes up by one. With criteria 3 and a stored 0, three calls are
        // skipped (0 to 1, 1 to 2, 2 to 3) and the fourth is tried; showAdOrFallback then writes 0
        // back, which also ends a stored -1 after the first show.
        if (!(criteriaVal == -1 || criteriaVal >= criteria)) {
            interstitialControllerListener.onAdClosed()
            storeCount(key, criteriaVal + 1)
            return
        }
        // Stored only after the gates, so skipped calls leave the previous listener in place.
        listener = interstitialControllerListener

        if (splashAd.hasAd()) {
            splashAd.showInterstitial(context, true, interstitialControllerListener)
        } else if (interstitialAd != null) {
            showInterstitialWithDelay(context, fromScreen, key)
        } else {
            loadInterstitial(context, true, fromScreen, key)
        }
    }

    private fun loadInterstitial(context: Activity, showAd: Boolean, ScreenName: String, key: String) {
        try {
            // On failure any open dialog is closed and the stored listener, not a parameter, gets
            // onAdClosed(false).
            if (mMyPref.getAppPurchased() || !internetController.isNetworkAvailable() || !showAd) {
                dismissLoadingDialog()
                if (listener != null) {
                    listener!!.onAdClosed()
                }
                return
            }
            // Timeout and dialog are set up before the canRequest check, so a second call during a
            // running load still waits with a dialog and is answered by that load's callback or by
            // the timeout.
            startTimeout()
            recreateLoadingDialog(context)
            if (!canRequest) return
            canRequest = false
            InterstitialAd.load(
                context,
                context.getString(stringRes),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        canRequest = true
                        interstitialAd = null
                        onLoadError()
                    }

                    // The ad is always cached; it is shown now only if a caller still waits,
                    // otherwise the next public call finds it in interstitialAd.
                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)
                        interstitialAd = p0
                        canRequest = true
                        if (pendingShow) {
                            dismissLoadingDialog()
                            cancelTimeout()
                            showAdOrFallback(context, ScreenName, key)
                        }
                    }
                }
            )


        } catch (e: Exception) {
            onLoadError()
        } catch (e: OutOfMemoryError) {
            // Caught separately because OutOfMemoryError is not a subclass of Exception; both
            // failures end like a failed load.
            onLoadError()
        }
    }

    // With interLoadingDialogEnabled set, the caller gets onAdShow, a loading dialog stays for
    // 1000 ms and then the cached ad is shown; if the dialog setup throws, the ad is shown at
    // once.
    private fun showInterstitialWithDelay(context: Activity, screenName: String, key: String) {
        if (NativeAdManager.interLoadingDialogEnabled) {
            try {
                listener?.onAdShow()
                recreateLoadingDialog(context)
                handler.postDelayed({
                    dismissLoadingDialog()
                    showAdOrFallback(context, screenName, key)
                }, 1000)
            } catch (e: Exception) {
                showAdOrFallback(context, screenName, key)
            }
        } else {
            showAdOrFallback(context, screenName, key)
        }
    }

    // Ends the cooldown by setting timeBasedInterAllowed back to true; posted when an ad is
    // dismissed.
    private val resetAdFlagRunnable = Runnable {
        resetAdFlag()
    }

    private fun showAdOrFallback(context: Activity, screenName: String, key: String) {
        try {
            // Shows only when an ad is cached and neither adsEnabled nor premiumUser is set; any
            // other case, or an exception from show, reports onAdClosed(false).
            if (interstitialAd != null && !NativeAdManager.adsEnabled && !NativeAdManager.premiumUser) {
                listener?.onAdShow()
                interstitialAd?.let {
                    // The callback is attached before show so the shown, impression and dismiss
                    // events reach it.
                    setFullScreenCallback(screenName, key)
                    it.show(context)
                }
                // An empty key marks the uncounted path, which has no counter to reset.
                if (key != "") {
                    storeCount(key, 0)
                }
            } else {
                listener?.onAdClosed()
            }
        } catch (e: Exception) {
            listener?.onAdClosed()
        }
    }

    private fun resetAdFlag() {
        NativeAdManager.timeBasedInterAllowed = true
    }

    // Kept as one instance so cancelTimeout can remove it with removeCallbacks.
    private val timeoutRunnable = Runnable {
        onTimeout()
    }

    private fun onTimeout() {
        // Acts only while no load result has answered the caller; pendingShow false means the load
        // callback or onLoadError already did.
        if (listener != null && pendingShow) {
            dismissLoadingDialog()
            pendingShow = false
            listener!!.onAdClosed()
        }
    }

    private fun startTimeout() {
        pendingShow = true
        if (NativeAdManager.timeBasedInterEnabled) {
            // The Int product is computed before toLong. For example, interDelaySeconds 3 gives
            // 3000 ms.
            handler.postDelayed(
                timeoutRunnable,
                (NativeAdManager.interDelaySeconds * 1000).toLong(),
            )
        } else {
            handler.postDelayed(
                timeoutRunnable,
                5000
            )
        }
    }

    // Public so callers can stop waiting; with pendingShow cleared, a load that finishes later
    // only caches its ad and the timeout no longer reports.
    fun cancelTimeout() {
        try {
            pendingShow = false
            handler.removeCallbacks(timeoutRunnable)
        } catch (e: Exception) {
        }
    }
    private fun dismissLoadingDialog() {
        try {
            loadingDialog?.dismissSafely()
        } catch (e: Exception) {
        }
    }

    // LoadingDialog shows itself in its constructor, so this replaces any open dialog with a newly
    // shown one.
    private fun recreateLoadingDialog(context: Activity) {
        dismissLoadingDialog()
        loadingDialog = null
        loadingDialog = LoadingDialog(context)
    }

    private fun getStoredInt(key: String, default: Int): Int {
        return mMyPref.getInt(key, default)
    }

    // Reports onAdClosed only while a caller waits; a failed load after the timeout stays silent.
    private fun onLoadError() {
        canRequest = true
        if (pendingShow) {
            dismissLoadingDialog()
            cancelTimeout()
            listener?.onAdClosed()
        }
    }

    private fun setFullScreenCallback(ScreenName: String, key: String) {
        // Event names join the screen name and a suffix: with ScreenName "Home" a shown ad logs
        // Home_Intr_Show and closing it logs Home_Intr_Close.
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Set the flag to false and schedule the reset
                if (NativeAdManager.timeBasedInterEnabled) {
                    NativeAdManager.timeBasedInterAllowed = false
                    handler.postDelayed(
                        resetAdFlagRunnable,
                        (NativeAdManager.interDelaySeconds * 1000).toLong(),
                    )
                }
                dismissLoadingDialog()
                // In this class only this callback reports withAd true; every other path to
                // onAdClosed uses the default false.
                listener?.onAdClosed(withAd = true)
                super.onAdDismissedFullScreenContent()
                NativeAdManager.adsLoaded = false
                interstitialAd = null
                AnalyticsHelper.logEvent(ScreenName + "_Intr_Close")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                dismissLoadingDialog()
                listener?.onAdClosed()
                super.onAdFailedToShowFullScreenContent(adError)
                AnalyticsHelper.logEvent(ScreenName + "_Intr_Show_Failed")
                interstitialAd = null
                NativeAdManager.adsLoaded = false
            }

            override fun onAdImpression() {
                super.onAdImpression()
                AnalyticsHelper.logEvent(ScreenName + "_Intr_Impr")
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                NativeAdManager.adsLoaded = true
                // Cleared on show so the next request loads a fresh ad instead of reusing this
                // one.
                interstitialAd = null
                AnalyticsHelper.logEvent(ScreenName + "_Intr_Show")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                AnalyticsHelper.logEvent(ScreenName + "_Intr_Click")
            }
        })

    }

    private fun storeCount(key: String, count: Int) {
        mMyPref.saveInt(key, count)
    }

}

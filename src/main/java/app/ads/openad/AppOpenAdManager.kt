/*
 * Shows a full-screen app-open ad when the process comes back to the foreground. After
 * registration with the process lifecycle, onStop marks the app as backgrounded, and each later
 * onStart runs showAdIfAvailable. That method checks flags on NativeAdManager.shared, then either
 * shows the cached ad or starts a load. When appOpenShowWhenLoaded is set, a loading dialog and a
 * timeout run alongside the load, and the load callback shows the ad only while that timeout is
 * still pending. The fields appOpenAd, canLoad, loadingDialog and timeoutPending are shared by all
 * these paths.
 */
package app.ads.openad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.consent.Consent
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import ads.plugin.LoadingDialog
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass

/**
 * The three constructor dependencies are read only in loadAndShowIfEligible, to decide whether a
 * new load may start.
 */
class AppOpenAdManager(
    private val internetController: NetworkChecker,
    private val myPref: app.storage.AppPrefs,
    private val mConsent: Consent,

    ) : LifecycleObserver, DefaultLifecycleObserver {

    /**
     * Assigned in registerWithProcess before the observer is added, so it is set before any
     * lifecycle callback reads it.
     */
    lateinit var appClass: AppClass
    /**
     * The cached ad: non-null means a load succeeded and the ad has not yet been shown or reset;
     * onAdShowedFullScreenContent clears it, so each ad is shown at most once.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set on the first onStop and never cleared, so the first onStart after launch shows nothing
     * and every later one tries.
     */
    private var wasInBackground = false
    /**
     * Blocks overlapping requests: cleared when a load starts, and set back in both load callbacks
     * and in both exception handlers.
     */
    private var canLoad = true

    private val handler = Handler(Looper.getMainLooper())
    private var loadingDialog: LoadingDialog? = null
    private var timeoutRunnable: Runnable? = null
    /**
     * True only while a posted timeout is live; the load callback reads it to decide whether
     * someone is still waiting behind the dialog.
     */
    private var timeoutPending = false

    /**
     * If adding the observer throws, the error is printed and the manager never receives lifecycle
     * events.
     */
    fun registerWithProcess(appClass: AppClass) {
        this.appClass = appClass
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadAndShowIfEligible(activity: Activity) {
        try {
            // Returns without loading when the app is purchased, aiToolsNativeEnabled is off,
            // consent forbids ads or there is no network.
            if (myPref.getAppPurchased() || !NativeAdManager.shared.aiToolsNativeEnabled || !mConsent.canRequestAds() || !internetController.isNetworkAvailable()) return
            if (NativeAdManager.shared.appOpenShowWhenLoaded) {
                loadingDialog = LoadingDialog(activity)
                loadingDialog?.showDialog()
                // Cleared first because startTimeout returns early while a timeout is pending, and
                // the new runnable must be posted.
                timeoutPending = false
                timeoutRunnable = Runnable { onTimeoutExpired() }
                startTimeout()
                loadAd(activity)
            } else {
                loadAd(activity)
            }
        } catch (_: Exception) {
            // If any step throws, a dialog that may already be on screen is dismissed.
            dismissLoadingDialog()
        }
    }

    private fun dismissLoadingDialog() {
        try {
            loadingDialog?.dismissDialog()
            loadingDialog = null
        } catch (_: Exception) {
        }
    }

    private fun onTimeoutExpired() {
        // Ignored once cancelTimeout has cleared the flag. Expiry only hides the dialog; a load
        // still in flight can finish and cache its ad, but it will not show it.
        if (!timeoutPending) return
        dismissLoadingDialog()
        timeoutPending = false
    }

    private fun startTimeout() {
        if (timeoutPending) return
        timeoutPending = true
        timeoutRunnable?.let {
            // For example, an appOpenTimeoutSeconds of 5 becomes a 5000 ms delay.
            handler.postDelayed(it, (NativeAdManager.shared.appOpenTimeoutSeconds) * 1000)
        }
    }

    /**
     * Clears the flag and removes the posted runnable; with removeDialog true it also dismisses
     * the dialog.
     */
    fun cancelTimeout(activity: Activity, removeDialog: Boolean = false) {
        try {
            if (removeDialog) dismissLoadingDialog()
            timeoutPending = false
            timeoutRunnable?.let { handler.removeCallbacks(it) }
        } catch (_: Exception) {
        }
    }

    private fun loadAd(activity: Activity) {
        try {
            // A cached ad is shown directly instead of requesting another.
            if (appOpenAd != null) {
                showLoadedAd(activity)
                return
            }
            // Only one request runs at a time; a call made while one is pending returns here, and
            // the pending load's callback deals with the dialog and timeout.
            if (!canLoad) return
            canLoad = false
            // The ad unit id comes from the string resource AO.
            AppOpenAd.load(
                activity,
                activity.resources.getString(R.string.AO),
                AdRequest.Builder().build(),
                @Suppress("DEPRECATION")
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        setAppOpenAd(ad)
                        canLoad = true
                        // The ad is shown at once only while the timeout is pending; after expiry,
                        // or when no timeout was started, it is only cached for the next return.
                        if (timeoutPending) {
                            cancelTimeout(activity)
                            if (NativeAdManager.shared.appOpenShowWhenLoaded) {
                                showLoadedAd(activity)
                            }
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        setAppOpenAd(null)
                        canLoad = true
                        onAdLoadFailed(activity)
                    }
                })
        } catch (e: Exception) {
            // Setup of the request threw, so canLoad is restored to let a later return retry, and
            // the dialog is cleared.
            canLoad = true
            onAdLoadFailed(activity)
        } catch (e: OutOfMemoryError) {
            canLoad = true
            onAdLoadFailed(activity)
        }
    }

    /**
     * Dismisses the dialog through cancelTimeout, which also removes the posted runnable, or
     * directly when no timeout is pending.
     */
    fun onAdLoadFailed(activity: Activity) {
        if (timeoutPending) {
            cancelTimeout(activity, true)
        } else {
            dismissLoadingDialog()
        }
    }

    fun setAppOpenAd(appOpenAd: AppOpenAd?) {
        this.appOpenAd = appOpenAd
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (wasInBackground) {
            // adsEnabled is cleared just before the check, so that flag never blocks the ad on
            // this path.
            NativeAdManager.shared.adsEnabled = false
            showAdIfAvailable()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        wasInBackground = true
    }

    private fun showAdIfAvailable() {
        try {
            val cap = NativeAdManager.shared
            Log.d("cvv", "showAdIfAvailable: ${cap.skipNextAppOpen}")
            // Any of these flags blocks the ad. skipNextAppOpen is cleared here, so it blocks only
            // one return.
            if (cap.adsLoaded || cap.premiumUser || cap.adsEnabled || !cap.appOpenScreenAllowed || cap.skipNextAppOpen) {
                cap.skipNextAppOpen = false
                return
            }
            // With no current activity this return is skipped and no load starts.
            val activity = appClass.currentActivity ?: return
            if (appOpenAd != null) {
                // With aiToolsNativeEnabled, the dialog stays up for 1000 ms before the cached ad
                // is shown, using a new Handler rather than the timeout runnable.
                if (cap.aiToolsNativeEnabled) {
                    loadingDialog = LoadingDialog(activity)
                    loadingDialog?.showDialog()
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissLoadingDialog()
                        showLoadedAd(activity)
                    }, 1000)
                } else {
                    showLoadedAd(activity)
                }
            } else {
                loadAndShowIfEligible(activity)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Clears premiumUser, the cached ad and the dialog; it runs after dismissal, after a failed
     * show, or when showing throws.
     */
    private fun resetAdState(activity: Activity) {
        NativeAdManager.shared.premiumUser = false
        setAppOpenAd(null)
        dismissLoadingDialog()
    }

    private fun showLoadedAd(activity: Activity) {
        try {
            if (appOpenAd == null) {
                // There is nothing to show, so the timeout is stopped and the dialog removed.
                cancelTimeout(activity, true)
                return
            }
            // The callback is attached before show so that the showed and dismissed events reach
            // this manager.
            attachCallback(activity)
            appOpenAd?.show(activity)
        } catch (e: Exception) {
            resetAdState(activity)
        } catch (e: OutOfMemoryError) {
            resetAdState(activity)
        }
    }

    private fun attachCallback(activity: Activity) {
        appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                resetAdState(activity)
                NativeAdManager.shared.premiumUser = false
                super.onAdDismissedFullScreenContent()
                // Without appOpenShowWhenLoaded, the next ad is requested right after
                // dismissal.
                if (!NativeAdManager.shared.appOpenShowWhenLoaded) loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                resetAdState(activity)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                // premiumUser stays true while the ad is on screen, so showAdIfAvailable skips any
                // return in the meantime; dismissal or a failed show sets it back to false.
                NativeAdManager.shared.premiumUser = true
                setAppOpenAd(null)
            }
        })
    }
}

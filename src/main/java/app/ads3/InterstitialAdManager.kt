/*
 * Shows one full-screen ad per call and reports the outcome to the caller's AdCallback.
 * showInterstitial can answer at once when the ad is skipped, a load is busy or there is no
 * network. Otherwise it shows the cached ad, or starts a load whose InterstitialLoadCallback
 * hooks, caches and shows the ad. All state lives in the singleton: interstitialAd caches the ad,
 * canLoad blocks a second load, and dismissListener and adDisplayed carry the result into
 * fullScreenCallback.
 */
package app.ads3

import Z2.g_2
import Z2.l_2
import Z2.m_2
import Z2.q_2
import android.app.Activity
import ads.splash.AdCallback
import ads.splash.LoadingDialog
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import t3.b_2
import t3.c_2
import t3.d_2

object InterstitialAdManager {

    /**
     * Set true only through loadCallback, and its value at close is what the listener receives, so
     * a close before loadCallback runs reports false.
     */
    private var adDisplayed: Boolean = false
    private var interstitialAd: c_2? = null
    private var loadingDialog: LoadingDialog? = null
    private var dismissListener: AdCallback? = null
    /**
     * False while a load is in flight. Success, failure and thrown errors each reset it, or later
     * calls would keep answering false.
     */
    private var canLoad: Boolean = true

    /* ---------------- Ad Lifecycle Callback ---------------- */
    private val fullScreenCallback = object : l_2() {

        override fun d() {
            super.d()
            AnalyticsHelper.logEvent("REWARDED_VIDEO_AD_IMPRESSION")
        }

        // Clears the cache so the next call loads a fresh ad instead of reusing this one.
        override fun e() {
            super.e()
            interstitialAd = null
            NativeAdManager.shared.setAdsLoaded(true)
        }

        // Reports adDisplayed, so the caller learns whether loadCallback ran before this callback.
        override fun b() {
            super.b()
            NativeAdManager.shared.setAdsLoaded(false)
            dismissListener?.onAdResult(adDisplayed)
            interstitialAd = null
        }

        override fun a() {
            super.a()
            AnalyticsHelper.logEvent("REWARDED_VIDEO_AD_CLICKED")
        }

        override fun c(adError: Z2.b_2) {
            super.c(adError)
            interstitialAd = null
            NativeAdManager.shared.setAdsLoaded(false)
            dismissListener?.onAdResult(false)
        }
    }

    private val loadCallback = q_2 { adValue ->
        onAdReady(adValue)
    }

    private fun onAdReady(p0: b_2) {
        adDisplayed = true
    }


    /* ---------------- Show Interstitial Ad ---------------- */

    fun showInterstitial(
        activity: Activity,
        shouldShow: Boolean,
        mySharePreference: AppPrefs,
        internetController: NetworkChecker,
        adId: String,
        interstitialDismissListener: AdCallback
    ) {
        try {
            // Reset on each call so a value left by an earlier show is not reported for this one.
            adDisplayed = false
            dismissListener = interstitialDismissListener

            // A skipped or purchased case still reports true, the same as a completed show.
            if (!shouldShow || mySharePreference.isAppPurchased) {
                interstitialDismissListener.onAdResult(true)
                return
            }

            val ad = interstitialAd
            if (ad == null) {
                // When a load is already in flight, or there is no network, the caller gets false
                // right away.
                if (canLoad && internetController.isNetworkAvailable) {
                    canLoad = false
                    // Dismisses any dialog left from an earlier call before a new one is made on
                    // this activity.
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    loadingDialog = LoadingDialog(activity)
                    loadingDialog?.show()
                    try {
                        c_2.b(
                            activity ,
                            adId,
                            g_2.a_2().g(),
                            InterstitialLoadCallback(activity, interstitialDismissListener)
                        )
                    } catch (e: Exception) {
                        finishAdFlow(loadingDialog, interstitialDismissListener)
                    } catch (e: NoClassDefFoundError) {
                        finishAdFlow(loadingDialog, interstitialDismissListener)
                    } catch (e: OutOfMemoryError) {
                        finishAdFlow(loadingDialog, interstitialDismissListener)
                    }
                } else {
                    interstitialDismissListener.onAdResult(false)
                }
            } else {
                ad.d(activity, loadCallback)
            }
        } catch (e: Exception) {
        } catch (e: NoClassDefFoundError) {
        }
    }


    /* ---------------- Ad Load Callback ---------------- */

    class InterstitialLoadCallback(
        private val activity: Activity,
        private val dismissListener: AdCallback
    ) : d_2() {

        override fun b(interstitialLoad: c_2) {
            super.b(interstitialLoad)
            // Hooked before the ad is cached and shown, so the later callbacks can clear
            // interstitialAd and answer the listener.
            interstitialLoad.c(fullScreenCallback)
            interstitialAd = interstitialLoad
            // The ad's result goes to the caller whose call started this load.
            InterstitialAdManager.dismissListener = dismissListener
            canLoad = true
            // Shown right after loading, so the caller that started the load sees the ad without
            // calling again.
            interstitialAd?.d(activity, loadCallback)
            loadingDialog?.dismiss()
        }

        override fun a(adError: m_2) {
            super.a(adError)
            canLoad = true
            interstitialAd = null
            finishAdFlow(loadingDialog, dismissListener)
        }
    }


    /* ---------------- Utility ---------------- */
    private fun finishAdFlow(dialog: LoadingDialog?, callback: AdCallback) {
        canLoad = true
        dialog?.dismiss()
        callback.onAdResult(false)
    }


}

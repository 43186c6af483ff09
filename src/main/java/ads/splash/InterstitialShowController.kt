/*
 * Decides, for each Activity, whether a screen transition shows an interstitial. showInterstitial
 * consumes two one-shot skip flags, checks purchase, consent and network, then prefers a ready
 * splash ad and otherwise hands off to InterstitialController, picking its counted path when
 * resultInterval is not -1. showSplashAd shows only a splash ad that is already loaded and
 * otherwise closes at once.
 */
package ads.splash

import android.app.Activity
import dagger.hilt.android.scopes.ActivityScoped
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import app.consent.Consent
import javax.inject.Inject
import com.raltevo.all.languages.voice.text.document.free.translation.R

/**
 * Hilt keeps one instance of this class per Activity component.
 */
@ActivityScoped
class InterstitialShowController @Inject constructor(
    private val interstitialSplashController : SplashInterstitial,
    private val interstitialSingleController: InterstitialController,
    private val myPref: AppPrefs,
    private val mConsent: Consent,
    private val internetController: NetworkChecker
) {

    /**
     * Lets only onAdClosed reach the wrapped callback, always with withAd false; the other hooks
     * keep the interface's empty bodies.
     */
    class ForwardingAdCallback(private val callback: AdCallback) : AdCallback {
        override fun onAdShow() {
            super.onAdShow()
        }

        override fun onAdClosed(withAd: Boolean) {
            callback.onAdClosed()
        }

        override fun onAdResult(show: Boolean) {
            super.onAdResult(show)
        }

        override fun onAdDismissed() {
            super.onAdDismissed()
        }

    }

    /**
     * Same forwarding behaviour as ForwardingAdCallback; used by showSplashAd.
     */
    class ForwardingAdCallbackAlt(private val callback: AdCallback) : AdCallback {
        override fun onAdShow() {
            super.onAdShow()
        }

        override fun onAdClosed(withAd: Boolean) {
            callback.onAdClosed()
        }
        override fun onAdResult(show: Boolean) {
            super.onAdResult(show)
        }

        override fun onAdDismissed() {
            super.onAdDismissed()
        }
    }

    fun showInterstitial(
        activity: Activity,
        fromScreen: String,
        show: Boolean,
        interstitialControllerListener: AdCallback,
        key: String = "",
        resultInterval: Long = -1,
        interval: Long = 2L,
        stringRes : Int = R.string.big_interstitial_unit_id,
    ) {
        // Check if recently closed
        if (interstitialSplashController.isClosed()) {
            // The closed flag is consumed here, so only the first request after it was set is
            // skipped.
            interstitialSplashController.setClosed(false)
            interstitialControllerListener.onAdClosed()
            return
        }

        // Cleared as it is used, so exactly one request is dropped.
        if (NativeAdManager.skipNextInterstitial) {
            NativeAdManager.skipNextInterstitial = false
            interstitialControllerListener.onAdClosed()
            return
        }
        // Check eligibility
        if (!show || myPref.getAppPurchased() || !mConsent.isConsentGiven() || !internetController.isNetworkAvailable()) {
            interstitialControllerListener.onAdClosed()
            return
        }
        // Show if splash ad is ready
        if(interstitialSplashController.hasAd()) {
            interstitialSplashController.showInterstitial(activity,true, ForwardingAdCallback(interstitialControllerListener))
            return
        }else{
            // -1 selects the uncounted path. Otherwise resultInterval becomes the criteria and
            // interval the starting count: with 3 and 2, a new key reads 2, the first call is
            // skipped and stores 3, and the second call tries an ad.
            if(resultInterval == -1L)
                interstitialSingleController.showInterstitial(activity, show, interstitialControllerListener, fromScreen,stringRes)
            else
                interstitialSingleController.showInterstitialWithLimit(activity, show, interstitialControllerListener, fromScreen, key,stringRes, resultInterval, interval)
        }

    }

    /**
     * Runs no eligibility checks; interAppLanguageApplyEnabled is passed as the show argument, and
     * without a ready splash ad the caller gets onAdClosed at once.
     */
    fun showSplashAd(activity: Activity, interstitialControllerListener: AdCallback) {
        if(interstitialSplashController.hasAd()) {
            interstitialSplashController.showInterstitial(activity, NativeAdManager.interAppLanguageApplyEnabled , ForwardingAdCallbackAlt(interstitialControllerListener))
            return
        }
        interstitialControllerListener.onAdClosed()
    }
}

/*
 * Adapts the old splash's ad calls to this version's ad classes: one interstitial call that always
 * continues through a Runnable, plus forwarding of resume, pause and destroy to a single
 * SplashInterstitial.
 */
package core

import ads.splash.AdCallback
import android.app.Activity
import app.di2.AppClassBase
import app.storage.AppPrefs

/**
 * The old splash's (Splash2) ad step over this version's ads: the interstitial through the app's
 * InterstitialShowController (which goes straight on without an ad for a purchase, no consent or
 * no network), pause/resume/destroy through its SplashInterstitial. The preferences and the wait
 * in seconds of the old constructor are the controller's own business in this version.
 */
class AdController(private val activity: Activity, prefs: AppPrefs, waitSeconds: Int) {
    /**
     * Reads the activity's application at construction, so the controller must be built once the
     * activity is attached.
     */
    private val component = (activity.application as AppClassBase).component
    private val splashAd = component.splashInterstitialProvider.get()

    fun showInterstitial(show: Boolean, then: Runnable) {
        component.interstitialShowController().showInterstitial(activity, "Splash2", show, object : AdCallback {
            // withAd is ignored: then runs once the controller reports the ad closed or skipped.
            override fun onAdClosed(withAd: Boolean) = then.run()
        })
    }

    fun resume() = splashAd.onResume(activity)

    fun pause() = splashAd.onPause()

    fun destroy() = splashAd.reset()
}

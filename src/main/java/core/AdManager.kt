/*
 * A process-wide singleton that turns the old home's ad-before-action call into one
 * InterstitialShowController request. That request always asks to show an ad and passes the
 * counter key and limit through.
 */
package core

import ads.splash.AdCallback
import android.app.Activity
import android.content.Context
import app.di2.AppClassBase

/**
 * The old home's (NewMainActivity) ad step before an action, over this version's
 * InterstitialShowController: the action runs once the ad is closed or skipped.
 */
class AdManager private constructor() {
    companion object {
        private val shared = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = shared
    }

    /** The ads SDK is started by app.base.BaseActivity's consent check in this version. */
    fun init(context: Context) {}

    /** counterKey counts the requests; every limit-th one may show an ad. */
    fun runWithAd(counterKey: String, context: Context, action: Runnable, screen: String, limit: Long) {
        // context must be an Activity; an application context throws ClassCastException here.
        val activity = context as Activity
        (activity.application as AppClassBase).component.interstitialShowController()
            .showInterstitial(activity, screen, true, object : AdCallback {
                override fun onAdClosed(withAd: Boolean) = action.run()
            }, counterKey, limit)
    }
}

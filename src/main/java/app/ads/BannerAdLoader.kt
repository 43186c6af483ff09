/*
 * Fetches and holds at most one banner view for BannerAdActivity. loadAd creates the banner,
 * stores it in loadedAd once its listener reports success, and then notifies the registered
 * AdCallback. showAdInFrame moves that stored banner into the caller's frame and empties loadedAd,
 * so each banner is placed only once. canLoad is false only while a request is in flight, so
 * repeated calls start no second request.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import Z2.d_2
import Z2.g_2
import Z2.i_2
import Z2.m_2
import ads.plugin.AdCallback
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.storage.AppPrefs

class BannerAdLoader(
    private val internetController: NetworkChecker,
    private val myPref: AppPrefs
) {

    private var loadedAd: i_2? = null
    private var canLoad = true
    private var callback: AdCallback? = null
    private var loadAttempts = 0

    fun requestAd(activity: Activity, adEnabled: Boolean, adUnitId: String) {
        loadAd(activity, adEnabled, adUnitId)
    }

    private fun loadAd(
        activity: Activity,
        adEnabled: Boolean,
        adUnitId: String,
        retrying: Boolean = false
    ) {
        try {
            // Ads turned off, a purchase or no network ends the request at once and reports a
            // failure to the current callback.
            if (!adEnabled || myPref.isAppPurchased() || !internetController.isNetworkAvailable()) {
                callback?.onAdFailed()
                return
            }

            if (loadedAd != null || !canLoad) return

            canLoad = false
            i_2(activity).apply {
                setAdUnitId(adUnitId)
                setAdSize(NativeAdManager.shared.getAdaptiveBannerSize(activity))
                b(g_2.a_2().g())
                setAdListener(object : d_2() {
                    override fun k(error: m_2) {
                        super.k(error)
                        canLoad = true
                        loadedAd = null
                        // With retrying set, an error triggers one more attempt with retrying
                        // false, so at most one retry happens. requestAd passes the default false,
                        // so its errors go straight to onAdFailed.
                        if (retrying) loadAd(activity, adEnabled, adUnitId, retrying = false)
                        else callback?.onAdFailed()
                    }

                    override fun m() {
                        super.m()
                        canLoad = true
                        // Swapping in an empty listener keeps later events from this banner from
                        // changing canLoad or loadedAd.
                        setAdListener(object : d_2() {})
                        loadedAd = this@apply
                        callback?.onAdLoaded()
                    }
                })
            }

            loadAttempts++
        } catch (_: Exception) {}
    }

    fun showAdInFrame(
        context: Activity,
        adEnabled: Boolean,
        adId: String,
        adFrame: LinearLayout,
        collapsible: Boolean,
        populateCallback: (i_2) -> Unit
    ) {
        val adToShow = try {
            if (!adEnabled || myPref.isAppPurchased()) {
                requestAd(context, adEnabled, adId)
                return
            } else loadedAd ?: run {
                requestAd(context, adEnabled, adId)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            adFrame.visibility = View.VISIBLE

            try {
                (adToShow.parent as ViewGroup?)?.removeAllViews()
                adFrame.removeAllViews()
            } catch (_: Exception) {}

            adFrame.addView(adToShow)
            populateCallback(adToShow)
            loadedAd = null

            // Collapsible banners fetch the next banner right away, with adEnabled forced to true.
            if (collapsible) requestAd(context, true, adId)

        } catch (_: Exception) {}
    }

    fun setAdCallback(cb: AdCallback?) {
        // The outgoing callback is told it was replaced before the new one, or null, takes its
        // place.
        callback?.onAdCleared()
        callback = cb
    }
}

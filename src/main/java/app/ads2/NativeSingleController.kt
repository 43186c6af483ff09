/*
 * Keeps at most one loaded native ad per key and hands ads to screens through NativeAdManager.
 * preloadAd fills the map in the background. requestNativeAd takes the key's ad out of the map, so
 * each preloaded ad is shown only once, or it loads a fresh ad. Both paths check the enabled flag
 * and connectivity first. Load failures reach the single registered AdPluginListener only for
 * requests, never for preloads.
 */
package app.ads2

import ads.plugin.AdPluginListener
import android.app.Activity
import android.net.ConnectivityManager
import android.widget.LinearLayout
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.raltevo.all.languages.voice.text.document.free.translation.R

/**
 * Loads native ads for the screens. preloadAd keeps one ad per key until a screen asks for that
 * key; requestNativeAd shows the kept ad, or loads a new one, in the screen's frame. One listener
 * is registered at a time: the screen whose request is in flight.
 */
object NativeSingleController {

    /**
     * Each ad is kept together with the tracker created for its load, so a kept ad is shown with
     * its own tracker.
     */
    private val preloaded = HashMap<String, Pair<NativeAd, NativeAdTracker>>()
    private var listener: AdPluginListener? = null

    /**
     * Replaces any earlier listener, whose screen then stops hearing about failures; null stops
     * failure reports altogether.
     */
    fun registerAdListener(listener: AdPluginListener?) {
        this.listener = listener
    }

    fun preloadAd(activity: Activity, enabled: Boolean, key: String) {
        if (!enabled || preloaded.containsKey(key) || !isOnline(activity)) return
        // put returns the previous ad for the key, which is destroyed here when two preloads for
        // the same key were in flight.
        load(activity, false) { ad, tracker -> preloaded.put(key, ad to tracker)?.first?.destroy() }
    }

    /**
     * Shows the ad in adFrame (NativeAdManager layout mode style) and hands it to onLoaded; a
     * failed load goes to the registered listener's onAdFailed.
     */
    fun requestNativeAd(
        activity: Activity,
        enabled: Boolean,
        adFrame: LinearLayout,
        style: Int,
        key: String,
        forceRefresh: Boolean = false,
        onLoaded: (NativeAd, NativeAdTracker?) -> Unit
    ) {
        if (!enabled || !isOnline(activity)) {
            listener?.onAdFailed()
            return
        }
        // Removed rather than read, so the ad goes to one screen only; with forceRefresh it is
        // destroyed and a fresh one is loaded instead.
        val kept = preloaded.remove(key)
        if (kept != null && !forceRefresh) {
            show(activity, adFrame, style, kept.first, kept.second, onLoaded)
            return
        }
        kept?.first?.destroy()
        load(activity, true) { ad, tracker -> show(activity, adFrame, style, ad, tracker, onLoaded) }
    }

    private fun show(
        activity: Activity, adFrame: LinearLayout, style: Int, ad: NativeAd, tracker: NativeAdTracker,
        onLoaded: (NativeAd, NativeAdTracker?) -> Unit
    ) {
        NativeAdManager.loadNativeAd(activity, adFrame, ad, style)
        onLoaded(ad, tracker)
    }

    /**
     * reportFailure is false for preloads, so a failed preload leaves no trace and a later request
     * simply loads again.
     */
    private fun load(activity: Activity, reportFailure: Boolean, onLoaded: (NativeAd, NativeAdTracker) -> Unit) {
        val tracker = NativeAdTracker()
        tracker.setAdType("Native")
        tracker.setListener(object : AdLoadListener {
            override fun onAdLoaded() {}

            override fun onAdFailed(error: LoadAdError) {
                if (reportFailure) listener?.onAdFailed()
            }
        })
        AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))
            .forNativeAd { ad ->
                // An ad that arrives after its screen has gone is released, not shown.
                if (activity.isFinishing || activity.isDestroyed) ad.destroy() else onLoaded(ad, tracker)
            }
            .withAdListener(tracker.getAdListener())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun isOnline(activity: Activity): Boolean =
        NetworkChecker(activity.getSystemService(ConnectivityManager::class.java)).isNetworkAvailable()
}

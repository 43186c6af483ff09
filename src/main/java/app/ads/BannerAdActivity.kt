/*
 * Shows one banner ad inside adContainer for activities that extend this class, using
 * BannerAdLoader to fetch and place it. loadBanner shows a shimmer placeholder, registers a
 * callback and asks the loader to show an ad. When none is ready, the loader starts a request, and
 * the callback's onAdLoaded calls loadBanner again so the second pass places the ad. loadingAd and
 * loadedAd allow only one request or one shown ad at a time.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ads.plugin.AdCallback
import app.nativead.NativeAdManager
import Z2.i_2

abstract class BannerAdActivity : BaseActivity() {

    /**
     * Must be assigned before loadBanner or onPause reach it, because reading an unset lateinit
     * throws.
     */
    lateinit var bannerAdController: BannerAdLoader
    var adContainer: LinearLayout? = null
    var adEnabled: Boolean = false
    var adUnitId: String = ""
    var collapsible: Boolean = false
    private var loadedAd: i_2? = null
    private var loadingAd: Boolean = false
    var resumed: Boolean = false

    fun loadBanner() {
        // Nothing loads until resumed is true, and destroyBanner sets it back to false.
        if (!resumed) return
        val container: LinearLayout = adContainer ?: return
        if (!adEnabled || getMyPref().isAppPurchased()) {
            hideBanner()
            return
        }
        // An ad already shown, or a request in flight, stops a second load.
        if (loadedAd != null || loadingAd) return

        // Begin loading an ad
        loadingAd = true

        // Block focus on the ad views and show the placeholder
        container.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        NativeAdManager.shared.showShimmerPlaceholder(getHostActivity(), container, 3)

        bannerAdController.setAdCallback(object : AdCallback {
            override fun onAdLoaded() {
                loadingAd = false
                // A load that ends after the activity starts finishing, or during a configuration
                // change, leaves the container as it is.
                if (isFinishing || isDestroyed || isChangingConfigurations) return
                if (loadedAd != null) return
                loadBanner()
            }
            override fun onAdCleared() {
                loadingAd = false
            }

            override fun onAdFailed() {
                loadingAd = false
                if (isFinishing || isDestroyed || isChangingConfigurations) return
                hideBanner()
            }
        })

        // Show a loaded ad or request a new one
        bannerAdController.showAdInFrame(
            getHostActivity(), adEnabled, adUnitId, container, collapsible
        ) { ad: i_2 ->
            loadingAd = false
            if (isFinishing || isDestroyed || isChangingConfigurations) return@showAdInFrame Unit
            // Clears the callback so later loader events no longer reach this activity once its ad
            // is placed.
            bannerAdController.setAdCallback(null)
            loadedAd = ad
            Unit
        }
    }

    fun hideBanner() {
        val container: LinearLayout = adContainer ?: return
        container.removeAllViews()
        container.visibility = View.GONE
    }

    fun destroyBanner() {
        resumed = false
        loadedAd?.a()
        loadedAd = null
    }

    override fun onResume() {
        super.onResume()
        loadBanner()
        loadedAd?.d()
    }

    override fun onPause() {
        super.onPause()
        // Detaching the callback keeps a pending result from re-entering loadBanner while paused.
        // Replacing it also fires the old callback's onAdCleared, which resets loadingAd.
        if (loadingAd) bannerAdController.setAdCallback(null)
        loadedAd?.c()
    }

    override fun onDestroy() {
        destroyBanner()
        super.onDestroy()
    }
}

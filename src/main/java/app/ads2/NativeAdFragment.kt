/*
 * Shows one native ad inside a caller-supplied LinearLayout for fragments built on this class.
 * initSingleIdNativeAd stores the frame, key, style and screen name, then calls requestAd.
 * requestAd shows a shimmer placeholder, registers a listener on nativeSingleController and asks
 * it for an ad, which the callback keeps in nativeAd for showLoadedAd to render. The enabled,
 * visible and requesting flags are shared with the lifecycle overrides: onPause drops an in-flight
 * listener, onResume requests again, and onDestroy or destroyAd release the ad.
 */
package app.ads2

import ads.plugin.AdPluginListener
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.nativead.NativeAdManager
import com.google.android.gms.ads.nativead.NativeAd

abstract class  NativeAdFragment : BaseActivityFragment() {

   lateinit var nativeSingleController: NativeSingleController
   /**
    * True from the start of a request until one of its callbacks runs, so a second request is not
    * issued while one is in flight.
    */
   var requesting = false
   lateinit var adFrame: LinearLayout
   var nativeAd: NativeAd? = null
   var enabled = false
   var visible = false
   var keepAlive = false
   var forceRefresh = false
   var adStyle = 0
   var fromScreen = ""
   var adKey = ""

    /**
     * Collapses the frame and removes its placeholder or ad views, and does nothing if no frame
     * has been passed yet.
     */
    private fun hideAdFrame() {
        if (this::adFrame.isInitialized) {
            adFrame.visibility = View.GONE
            adFrame.removeAllViews()
        }
    }
    fun initSingleIdNativeAd(
        key: String,
        canShow: Boolean,
        adFrame: LinearLayout,
        adStyle: Long = 0L,
        fromScreen: String,
        keepAlive: Boolean = false,
        forceRefresh: Boolean = false
    ) {
        // The frame and visibility are stored even when canShow is false, so a later requestAd
        // from onResume sees visible false and hides the frame instead of loading.
        this.adFrame = adFrame
        this.visible = canShow

        if (canShow) {
            this.adKey = key
            this.adStyle = adStyle.toInt()
            this.fromScreen = fromScreen
            this.keepAlive = keepAlive
            this.forceRefresh = forceRefresh
            this.enabled = true
            requestAd()
        } else {
            hideAdFrame()
        }
    }

    fun requestAd() {
        if (!enabled) return
        if (!this::adFrame.isInitialized || !visible || adPrefs().getAppPurchased()) {
            return hideAdFrame()
        }
        val controller = nativeSingleController
        // Goes on only when no ad is held or forceRefresh is set, and no request is running: with
        // an ad stored and forceRefresh false this returns, while forceRefresh true asks for a new
        // ad even though one exists.
        if (!(nativeAd == null || forceRefresh) || requesting) {
            return
        }

        requesting = true
        adFrame.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        NativeAdManager.shared.showShimmerPlaceholder(hostActivity(), adFrame, this.adStyle)
        controller.registerAdListener(object : AdPluginListener {
            override fun onAdClosed() {
                requesting = false
                // Retries only while the host activity is alive and not being recreated, so a
                // close during teardown starts no new request.
                if (!hostActivity().isFinishing && !hostActivity().isDestroyed && !hostActivity().isChangingConfigurations && (nativeAd == null || forceRefresh)) {
                    requestAd()
                }

            }

            override fun onAdOpened() {
                requesting = false
            }

            override fun onAdFailed() {
                requesting = false
                if (!hostActivity().isFinishing && !hostActivity().isDestroyed && !hostActivity().isChangingConfigurations && nativeAd == null) {
                    hideAdFrame()
            }
            }
        })

        controller.requestNativeAd(
            hostActivity(), true,
            adFrame,
            this.adStyle,
            adKey,
            forceRefresh
        ) { nAd, tracker ->
            requesting = false
            if (hostActivity().isFinishing || hostActivity().isDestroyed || hostActivity().isChangingConfigurations) return@requestNativeAd
            controller.registerAdListener(null)
            nativeAd = nAd
            tracker?.logAdShown(hostActivity(), fromScreen)
        }
    }

    fun showLoadedAd() {
        // enabled is set only after adFrame has been assigned, so the lateinit frame is
        // initialized by the time it is read here.
        if (!enabled) return
        nativeAd?.let { nativeAd ->
            NativeAdManager.shared.loadNativeAd(hostActivity(), adFrame, nativeAd, adStyle)
        }
    }

    fun destroyAd() {
        try {
            // After this, requestAd and showLoadedAd do nothing until initSingleIdNativeAd is
            // called again.
            enabled = false
            nativeAd?.destroy()
            nativeAd = null
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        try {
            enabled = false
            nativeAd?.destroy()
            nativeAd = null
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Dropping the listener and clearing the flag lets the requestAd in onResume start a
            // fresh request.
            if (requesting) {
                nativeSingleController.registerAdListener(null)
                requesting = false
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        requestAd()
    }
}

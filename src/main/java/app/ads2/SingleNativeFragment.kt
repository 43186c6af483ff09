/*
 * Shows one native ad inside a caller-supplied LinearLayout, like a loader that can stop for good
 * after a failure. initSingleIdNativeAd stores the frame, key, style and failure policy, and
 * either loads at once or leaves loadSingleNative to onResume. loadSingleNative shows a shimmer
 * placeholder, registers a listener on nativeSingleController and requests an ad, which the
 * callback keeps in nativeAd for showLoadedAd to render. The enabled, canShow, requesting and
 * loadFailed flags are shared by every path. stopRequesting, onPause and onDestroy cancel or
 * release work, and subclasses can react through onAdFrameHidden.
 */
package app.ads2

import ads.plugin.AdPluginListener
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.raltevo.all.languages.voice.text.document.free.translation.R

abstract class SingleNativeFragment : BaseActivityFragment() {

    lateinit var nativeSingleController : NativeSingleController
    var requesting = false
    var nativeAd: NativeAd? = null
    lateinit var adFrame: LinearLayout
    var enabled = false
    var canShow = false
    var forceRefresh = false
    var adStyle = 0
    var stopOnFailure = false
    /**
     * Set on any failure while the host is alive, but it only blocks loading when stopOnFailure is
     * true, and this class never clears it.
     */
    var loadFailed = false
    var fromScreen = ""
    var adKey = ""

    private fun loadSingleNative() {

        // With stopOnFailure true, one failure ends loading for the life of this fragment, even
        // across onResume calls.
        if (loadFailed && stopOnFailure) {
            Log.d("BaseNativeSingleFragmentTAG", "loadSingleNative: stopped on failure")
            return
        }

        if (!enabled) {
            return
        }

        if (!this::adFrame.isInitialized || !canShow || adPrefs().getAppPurchased()) {
            return hideAdFrame()
        }
        val controller = nativeSingleController
        // Unlike the other native fragment, forceRefresh is not checked here, so a held ad is
        // never replaced by this method.
        if (nativeAd != null || requesting) {
            return
        }

        requesting = true
        adFrame.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        NativeAdManager.shared.showShimmerPlaceholder(hostActivity(), adFrame, adStyle)
        controller.registerAdListener( object : AdPluginListener {
            override fun onAdClosed() {
                requesting = false
                // isDetached is checked as well as the activity state, so callbacks arriving after
                // the fragment left its activity start nothing new.
                if (!isDetached &&
                    !hostActivity().isFinishing &&
                    !hostActivity().isDestroyed &&
                    !hostActivity().isChangingConfigurations &&
                    nativeAd == null) {
                    loadSingleNative()
                }

            }

            override fun onAdOpened() {
                requesting = false
            }

            override fun onAdFailed() {
                requesting = false
                if (!isDetached &&
                    !hostActivity().isFinishing &&
                    !hostActivity().isDestroyed &&
                    !hostActivity().isChangingConfigurations) {
                    // Remember the failure; children are kept only when further loads stop on failure.
                    loadFailed = true
                   // For example, with stopOnFailure false the frame is emptied and loadFailed
                   // does not stop the reload that the next onResume performs.
                   hideAdFrame(!stopOnFailure)
                }
            }
        })

        controller.requestNativeAd(
            hostActivity(), true,
            adFrame,
            adStyle,
            adKey
        ) { nAd, tracker ->
            requesting = false
            if (isDetached ||
                hostActivity().isFinishing ||
                hostActivity().isDestroyed ||
                hostActivity().isChangingConfigurations) return@requestNativeAd

            // The listener is removed only after an ad arrives, so closed or failed events from
            // this request are no longer handled by the fragment.
            controller.registerAdListener(null)
            nativeAd = nAd
            tracker?.logAdShown(hostActivity(), fromScreen)
        }
    }

    fun showLoadedAd() {
        if (!enabled) return
        nativeAd?.let { nativeAd ->
            NativeAdManager.shared.loadNativeAd(hostActivity(), adFrame, nativeAd, adStyle)
        }
    }

    open fun onAdFrameHidden() {}

    /**
     * Stops the shimmer in the placeholder if one is present before optionally clearing the
     * children, and always calls onAdFrameHidden, even when no frame was ever passed.
     */
    fun hideAdFrame(clearChildren: Boolean = true) {
        if (this::adFrame.isInitialized) {
            adFrame.visibility = View.GONE
            adFrame.findViewById<ShimmerFrameLayout?>(R.id.shimmer_placeholder)
                ?.let { holder ->
                    with(AppSettings) { holder.stopShimmer() }
                }
            if (clearChildren) {
                adFrame.removeAllViews()
            }
        }
        onAdFrameHidden()
    }

    fun initSingleIdNativeAd(
        key: String, canShow: Boolean,
        adFrame: LinearLayout,
        adStyle: Long,
        fromScreen: String,
        forceRefresh: Boolean = false,
        loadNow: Boolean = true,
        stopOnFailure: Boolean = false
    ) {
        this.adFrame = adFrame
        this.canShow = canShow

        // A purchased app hides the frame before enabled is set, so no later load or show runs.
        if (!canShow || adPrefs().getAppPurchased()) {
            hideAdFrame()
            return
        }

        this.adKey = key
        this.adStyle = adStyle.toInt()
        this.fromScreen = fromScreen
        this.forceRefresh = forceRefresh
        this.stopOnFailure = stopOnFailure
        this.enabled = true
        // With loadNow false the settings are kept and enabled is true, so the next onResume
        // performs the first load.
        if (loadNow) {
            loadSingleNative()
        }
    }

    /**
     * By default the frame is hidden but keeps its views; enabled false blocks further loads until
     * initSingleIdNativeAd runs again.
     */
    fun stopRequesting(clearChildren: Boolean = false) {
        enabled = false
        if (requesting) {
            nativeSingleController.registerAdListener(null)
            requesting = false
        }
        nativeAd?.destroy()
        nativeAd = null
        hideAdFrame(clearChildren)
        onAdFrameHidden()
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
            // Clearing requesting lets the loadSingleNative in onResume send a new request in
            // place of the one dropped here.
            if (requesting) {
                nativeSingleController.registerAdListener(null)
                requesting = false
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        loadSingleNative()
    }
}

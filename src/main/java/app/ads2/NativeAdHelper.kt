/*
 * Attaches one headless fragment per ad slot to the host and has it show the native ad;
 * NativeAdHostFragment is that fragment, wired to NativeSingleController.
 */
package app.ads2

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity

/**
 * The native-ad helper that screens call: shows the native ad for key in adFrame, in layout mode
 * adStyle (NativeAdManager's 1..5), for as long as host is on screen; enabled false hides the
 * frame; keepAlive and forceRefresh as in NativeAdFragment.initSingleIdNativeAd. A fragment calls it with requireActivity(). Each (key, frame) pair gets one headless
 * SingleNativeFragment on the host, which follows its lifecycle (load on resume, release on
 * destroy).
 */
fun showNativeAd(
    host: FragmentActivity,
    key: String,
    enabled: Boolean,
    adFrame: LinearLayout,
    adStyle: Long,
    fromScreen: String,
    keepAlive: Boolean = false,
    forceRefresh: Boolean = false
) {
    // The frame id is part of the tag, so one key shown in two frames gets two fragments, e.g. key
    // home in frame 7 gives native_ad:home:7; frames without an id all share View.NO_ID.
    val tag = "native_ad:$key:${adFrame.id}"
    val manager = host.supportFragmentManager
    val fragment = manager.findFragmentByTag(tag) as? NativeAdHostFragment
        ?: NativeAdHostFragment().also { manager.beginTransaction().add(it, tag).commitNowAllowingStateLoss() }
    fragment.initSingleIdNativeAd(key, enabled, adFrame, adStyle, fromScreen, keepAlive, forceRefresh)
}

/** The headless fragment behind showNativeAd. */
class NativeAdHostFragment : SingleNativeFragment() {
    init {
        nativeSingleController = NativeSingleController
    }
}

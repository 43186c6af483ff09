package app.ads2

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity

/**
 * Releases the native ad that showNativeAd shows for key in adFrame on host: its headless
 * fragment stops requesting and destroys the ad, and the frame is hidden. Nothing happens when no
 * ad was shown there.
 */
fun releaseNativeAd(host: FragmentActivity, key: String, adFrame: LinearLayout) {
    (host.supportFragmentManager.findFragmentByTag("native_ad:$key:${adFrame.id}") as? SingleNativeFragment)
        ?.stopRequesting()
}

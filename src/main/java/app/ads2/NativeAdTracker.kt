/*
 * Adapts the Google AdListener callbacks for one native ad. Load success and failure are passed on
 * to whichever AdLoadListener was last set, while impressions and clicks are logged as analytics
 * events named from the screen and the ad type.
 */
package app.ads2

import android.app.Activity
import app.nativead.AnalyticsHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdTracker {

    private var listener: AdLoadListener? = null
    private var activity: Activity? = null
    private var fromScreen = ""
    private var adType = ""

    private val adListener = object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            this@NativeAdTracker.listener?.onAdFailed(loadAdError)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            // fromScreen is filled only by logAdShown, so impressions before that call are not
            // logged; with "Home" and "native" the event is "Home_native_Impr".
            if (fromScreen.isNotEmpty()) {
                AnalyticsHelper.logEvent("${fromScreen}_${adType}_Impr")
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            this@NativeAdTracker.listener?.onAdLoaded()
        }

        override fun onAdClicked() {
            super.onAdClicked()
            if (fromScreen.isNotEmpty()) AnalyticsHelper.logEvent("${fromScreen}_${adType}_Click")
        }
    }

    fun getAdListener(): AdListener = adListener

    fun setListener(listener: AdLoadListener?) {
        this.listener = listener
    }

    fun setAdType(adType: String) {
        this.adType = adType
    }

    /**
     * Must run before impressions or clicks can be logged, since it records the screen name those
     * events use.
     */
    fun logAdShown(activity: Activity, fromScreen: String) {
        this.fromScreen = fromScreen
        this.activity = activity
        if (fromScreen.isNotEmpty()) AnalyticsHelper.logEvent("${fromScreen}_${adType}_Show")
    }
}

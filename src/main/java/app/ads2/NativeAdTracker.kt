package app.ads2

import android.app.Activity
import app.nativead.AnalyticsHelper
import Z2.d_2
import Z2.m_2

/**
 * Logs events named fromScreen_adType_Show, _Impr and _Click, e.g. "home_native_Click" for
 * fromScreen "home" and adType "native".
 */
class NativeAdTracker {

    private var listener: AdLoadListener? = null
    private var activity: Activity? = null
    private var fromScreen = ""
    private var adType = ""

    private val adListener = object : d_2() {
        override fun k(loadAdError: m_2) {
            super.k(loadAdError)
            this@NativeAdTracker.listener?.onAdFailed(loadAdError)
        }

        override fun l() {
            super.l()
            // fromScreen stays empty until logAdShown runs, so earlier events are not logged.
            if (fromScreen.isNotEmpty()) {
                AnalyticsHelper.logEvent("${fromScreen}_${adType}_Impr")
            }
        }

        override fun m() {
            super.m()
            this@NativeAdTracker.listener?.onAdLoaded()
        }

        override fun onAdClicked() {
            super.onAdClicked()
            if (fromScreen.isNotEmpty()) AnalyticsHelper.logEvent("${fromScreen}_${adType}_Click")
        }
    }

    fun getAdListener(): d_2 = adListener

    fun setListener(listener: AdLoadListener?) {
        this.listener = listener
    }

    fun setAdType(adType: String) {
        this.adType = adType
    }

    /**
     * Stores fromScreen for later events; an empty fromScreen suppresses all three.
     */
    fun logAdShown(activity: Activity, fromScreen: String) {
        this.fromScreen = fromScreen
        this.activity = activity
        if (fromScreen.isNotEmpty()) AnalyticsHelper.logEvent("${fromScreen}_${adType}_Show")
    }
}

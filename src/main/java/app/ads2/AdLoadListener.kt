package app.ads2

import Z2.m_2

/**
 * NativeAdTracker forwards load results here, passing the error through unchanged.
 */
interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailed(error: m_2)
}

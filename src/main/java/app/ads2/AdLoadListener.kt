/*
 * Declares the callbacks through which an ad load reports success or failure.
 */
package app.ads2

import com.google.android.gms.ads.LoadAdError

interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailed(error: LoadAdError)
}

/*
 * Forwards a preload for the given key to the controller, only for single native ads.
 */
package app.ads2

import android.app.Activity

class NativeAdRequester(val nativeSingleController: NativeSingleController) {

    fun loadAd(mContext: Activity, isNativeSingle: Boolean, key: String) {
        if (isNativeSingle) {
            nativeSingleController.preloadAd(mContext, true, key)
        }
    }
}

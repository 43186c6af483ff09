/*
 * Ad lifecycle hooks; every method defaults to an empty body.
 */
package ads.splash

interface AdCallback {
    open fun onAdShow() {}
    fun onAdClosed(withAd: Boolean = false) {}
    open fun onAdResult(show: Boolean) {}
    open fun onAdDismissed() {}
}

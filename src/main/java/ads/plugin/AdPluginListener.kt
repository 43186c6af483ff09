/*
 * Three callbacks through which a registered host hears about its native ad.
 */
package ads.plugin

/**
 * What a native-ad host hears from NativeSingleController about the request it registered for.
 */
interface AdPluginListener {
    fun onAdClosed()
    fun onAdOpened()
    fun onAdFailed()
}

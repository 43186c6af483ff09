/*
 * Adapts the old home's billing calls to the ProductsPurchaseHelper taken from the app component:
 * billing starts at construction, and readiness and the purchase flow are delegated to the helper.
 */
package core

import android.app.Activity
import app.di2.AppClassBase
import com.android.billingclient.api.SkuDetails

/**
 * The old home's remove-ads purchase over this version's ProductsPurchaseHelper: the remove-ads
 * views are shown while the app is not purchased and hidden once it is. This version's billing
 * works with ProductDetails and hands no SkuDetails over, so onSkuDetailsLoaded is not called and
 * the old purchase button stays without effect; the purchase flag stays the billing's.
 */
class BillingManager(private val activity: Activity, listener: BillingListener) {
    interface BillingListener {
        fun onSkuDetailsLoaded(skuDetails: SkuDetails)
        fun showRemoveAdsLayout()
        fun hideRemoveAdsLayout()
    }

    private val component = (activity.application as AppClassBase).component
    private val helper = component.purchaseHelperProvider.get()

    init {
        // The purchased flag is read once here, so the listener is told to show or hide only at
        // construction; a later purchase does not call it from this class.
        helper.initBilling()
        if (component.appPrefsProvider.get().getAppPurchased()) listener.hideRemoveAdsLayout() else listener.showRemoveAdsLayout()
    }

    fun isReady(): Boolean = helper.isBillingReady()

    fun launchPurchase(skuDetails: SkuDetails) = helper.launchBillingFlow(activity)

    fun release() {}
}

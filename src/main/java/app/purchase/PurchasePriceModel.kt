/*
 * Holds the one-time offer details of the premium product for the UI; the value is null until
 * details load.
 */
package app.purchase

import com.android.billingclient.api.ProductDetails

data class PurchasePriceModel(
    val offerDetails: ProductDetails.OneTimePurchaseOfferDetails? = null
) {
    fun withOfferDetails(
        offerDetails: ProductDetails.OneTimePurchaseOfferDetails?
    ) = PurchasePriceModel(offerDetails = offerDetails)
}

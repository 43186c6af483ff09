/*
 * Wraps the Play Billing client to sell and restore one one-time product, whose id comes from
 * AppConfig.helper.productId. initBilling or checkHistoryIfSkuNull connects the client, and a
 * successful setup queries owned in-app purchases. If none of them owns the product, the product
 * details are fetched and their offer is pushed into purchaseState for the UI. launchBillingFlow
 * needs those details to be loaded first. Owned purchases and new ones reported to
 * onPurchasesUpdated both go through processPurchases, which acknowledges when needed, stores the
 * premium flag and emits true on purchaseFlow.
 */
package app.purchase

import app.di2.AppConfig
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.storage.AppPrefs

import android.app.Activity
import android.content.Context
import com.raltevo.all.languages.voice.text.document.free.translation.R

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductsPurchaseHelper(
    private val context: Context,
    private val internetController: NetworkChecker,
    private val myPref: AppPrefs,
    private val coroutineScope: CoroutineScope
) : PurchasesUpdatedListener {

    /**
     * Created lazily by connectBillingClient, so the other billing calls check
     * isBillingClientUninitialized before touching it.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Only the setup and disconnect callbacks write this flag; together with isReady it prevents a
     * second startConnection while a connection is live.
     */
    private var connected = false

    private val mutableState = MutableStateFlow(PurchasePriceModel())
    val purchaseState: StateFlow<PurchasePriceModel> = mutableState.asStateFlow()

    /**
     * Cached details for the configured product; it stays null until queryProductDetails succeeds,
     * and launchBillingFlow refuses to start while it is null.
     */
    private var productDetails: ProductDetails? = null

    /**
     * This is a rendezvous channel, so each success goes to a single collector, and send suspends
     * inside its launched coroutine until something collects.
     */
    private val purchaseChannel = kotlinx.coroutines.channels.Channel<Boolean>()
    val purchaseFlow = purchaseChannel.receiveAsFlow()

    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        try {
            // A non-OK response leaves productDetails and the state unchanged, so a later query
            // can fill them.
            if (billingResult.responseCode != BillingResponseCode.OK) return
            if (productDetailsList.isNotEmpty()) {
                for (productInfo in productDetailsList) {
                    // Only the entry matching the configured id is kept, and its one-time offer
                    // replaces the offer held in the state.
                    if (productInfo.productId == AppConfig.helper.productId) {
                        productDetails = productInfo
                        mutableState.let {
                            it.update { state ->
                                state.withOfferDetails(productInfo.oneTimePurchaseOfferDetails)
                            }
                        }
                        break
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    fun connectBillingClient() {
        try {
            // The client is built once; later calls reuse it and only reconnect.
            if (!::billingClient.isInitialized) {
                val pendingParams = PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
                billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases(pendingParams)
                    .setListener(this)
                    .build()
            }
            // Skips startConnection when the client is already ready, or when a setup succeeded
            // and no disconnect has been reported since.
            if (!connected && !billingClient.isReady) {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // On success the owned purchases are checked at once; a non-OK setup is
                        // not retried here, so another connectBillingClient call is needed.
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            connected = true
                            queryInAppPurchases()
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        // Clearing the flag lets the next connectBillingClient call start a new
                        // connection.
                        connected = false
                    }
                })
            }
        } catch (_: Exception) {
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Any non-OK result is ignored here; only OK updates are passed to processPurchases.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            processPurchases(purchases)
        }
    }

    fun acknowledgedPurchase(purchase: Purchase) {
        try {
            // Without a client, nothing is acknowledged and premium is not granted on this path.
            if (!isBillingClientUninitialized()) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                coroutineScope.launch {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult1 ->
                        if (billingResult1.responseCode == BillingResponseCode.OK) {
                            // Premium is granted only after Play confirms the acknowledgement.
                            appPurchased()
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    fun handleQueryFailure() {}

    fun appPurchased() {
        // The preference is written before the send is launched, so a collector that reads prefs
        // already sees it set.
        myPref.setAppPurchased(true)
        coroutineScope.launch {
            purchaseChannel.send(true)
        }
        AnalyticsHelper.logEvent("Premium_buy_successful")
    }

    /**
     * Connects if needed, then re-runs the purchase query when details are still missing; that
     * query falls back to loading details.
     */
    fun checkHistoryIfSkuNull() {
        coroutineScope.launch {
            connectBillingClient()
            if (productDetails == null) {
                queryInAppPurchases()
            }
        }
    }

    fun queryInAppPurchases() {
        // With no network or no client, nothing is queried and no callback fires.
        if (!internetController.isNetworkAvailable() || isBillingClientUninitialized()) return
        try {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                PurchasesResponseListener { billingResult, list ->
                    // Without an owned premium purchase, load the product details for a new purchase
                    if (billingResult.responseCode != BillingResponseCode.OK) {
                        handleQueryFailure()
                        queryProductDetails()
                        return@PurchasesResponseListener
                    }
                    // processPurchases returns false for a null or empty list, or when only
                    // pending or other products are present, and then details for a new purchase
                    // are loaded.
                    val result = processPurchases(list)
                    if (!result) {
                        handleQueryFailure()
                        queryProductDetails()
                    }
                })
        } catch (_: Exception) {
        }
    }

    fun initBilling() {
        // The connection completes later in onBillingSetupFinished, not when this coroutine ends.
        coroutineScope.launch { connectBillingClient() }
    }

    fun isBillingClientUninitialized(): Boolean = !::billingClient.isInitialized

    /**
     * Ready means the client exists and is currently connected to the billing service.
     */
    fun isBillingReady(): Boolean = !isBillingClientUninitialized() && billingClient.isReady

    private fun processPurchases(purchaseList: List<Purchase>?): Boolean {
        // Only the first matching purchase is handled because the loop breaks after it, so
        // duplicate entries trigger a single grant.
        var found = false
        if (!purchaseList.isNullOrEmpty()) {
            for (purchase in purchaseList) {
                // Pending purchases fail this test, so they neither grant premium nor count as
                // found.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(
                        AppConfig.helper.productId
                    )
                ) {
                    found = true
                    // An unacknowledged purchase is granted only once its acknowledgement
                    // succeeds, while an acknowledged one is granted directly.
                    if (!purchase.isAcknowledged) {
                        acknowledgedPurchase(purchase)
                    } else {
                        appPurchased()
                    }
                    break
                }
            }
        }
        return found
    }

    fun launchBillingFlow(context: Activity) {
        // The network is checked first, so an offline user sees the connection message even when
        // billing is also not ready.
        if (!internetController.isNetworkAvailable()) {
            NativeAdManager.shared.showMessageToast(
                context,
                context.getString(R.string.please_check_your_internet_connection)
            )
            return
        }
        // A ready client and loaded details are both required; otherwise the user is asked to try
        // again later.
        if (!isBillingReady() || productDetails == null) {
            NativeAdManager.shared.showMessageToast(
                context,
                context.getString(R.string.billing_client_try_again_later)
            )
            return
        }
        if (isBillingClientUninitialized()) return

        // productDetails was checked non-null just above, which is what the unwrap relies on.
        val productDetailParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails!!)
            .build()
        val launchBillingParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailParams))
            .build()
        // The result arrives asynchronously in onPurchasesUpdated, the listener set when the
        // client was built.
        billingClient.launchBillingFlow(context, launchBillingParams)
    }

    fun queryProductDetails() {
        // Uses the same guard as queryInAppPurchases, so nothing happens offline or before the
        // client exists.
        if (!internetController.isNetworkAvailable() || isBillingClientUninitialized()) return
        try {
            val queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(AppConfig.helper.productId)
                            .setProductType("inapp")
                            .build()
                    )
                )
                .build()

            // The response goes to onProductDetailsResponse, which fills productDetails and
            // purchaseState.
            billingClient.queryProductDetailsAsync(queryParams) { billingResult, productDetailsList ->
                onProductDetailsResponse(billingResult, productDetailsList)
            }
        } catch (_: Exception) {
        }
    }

}

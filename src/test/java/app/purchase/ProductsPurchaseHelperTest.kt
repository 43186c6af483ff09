/*
 * Builds ProductsPurchaseHelper with an Unconfined scope and checks two paths. With no store to
 * connect to, initBilling leaves billing not ready and the app unpaid. A purchase update marks the
 * app purchased only when it carries AppConfig.productId, after which purchaseFlow emits true.
 */
package app.purchase

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import app.di2.AppConfig
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsPurchaseHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(context)
    private val helper = ProductsPurchaseHelper(
        context, NetworkChecker(context.getSystemService(ConnectivityManager::class.java)), prefs,
        CoroutineScope(Dispatchers.Unconfined)
    )

    /**
     * Builds a purchase from its JSON form with purchase state 0 and the acknowledged flag set.
     */
    private fun purchase(productId: String) = Purchase(
        """{"productId":"$productId","purchaseState":0,"acknowledged":true,"purchaseToken":"token-1"}""", "sig"
    )

    @Test
    fun withNoStoreTheAppStaysUnpaid() {
        helper.initBilling()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(helper.isBillingReady())
        assertFalse(prefs.getAppPurchased())
    }

    @Test
    fun anAcknowledgedPurchaseOfTheProductSetsTheFlagAndOnlyThatProduct() {
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // The response is OK but the product is different, so the flag stays false.
        helper.onPurchasesUpdated(ok, listOf(purchase("another_product")))
        assertFalse(prefs.getAppPurchased())

        helper.onPurchasesUpdated(ok, listOf(purchase(AppConfig.productId)))
        assertTrue(prefs.getAppPurchased())
        // The timeout bounds the wait, so a missing emission fails the test instead of hanging it.
        assertTrue(runBlocking { withTimeout(5000) { helper.purchaseFlow.first() } })
    }
}

/*
 * Checks that one remote-config fetch writes each key into its NativeAdManager field and into
 * AppConfig.adsEnabled, and signals on fetchFlow exactly once. Before the fetch, every field is
 * set to a value unlike the one expected afterwards, so each assertion proves the fetch wrote that
 * field. Firebase is initialised with minimal options and the network is reported online before
 * the fetch starts.
 */
package ads.plugin

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import app.di2.AppConfig
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.setOnline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigKeysTest {

    @Test
    fun aFetchLandsEachKeyInItsFieldAndSignalsOnce() {
        val context = RuntimeEnvironment.getApplication()
        // A default FirebaseApp must exist before remote config can be used; these options are
        // just enough for the fetch to proceed.
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        setOnline(context)
        with(NativeAdManager) {
            // Each field gets a value that differs from its expected result. For example,
            // interCommonCounter starts at 7 and must end at -1, and
            // nativeSmallInFullViewTranslationEnabled starts true and must end false.
            splashInterTimeoutSeconds = -1; interDelaySeconds = -1; accentColorHex = ""; interPhrasesItemCounter = -1
            interDarkLightCounter = -1; interCommonCounter = 7; appOpenTimeoutSeconds = -1; premiumAppearMode = -1
            onboardingNativeType = -1; melveTraNativeType = -1; melveTraChatNativeType = -1; cameraNativeType = -1
            aiToolsNativeEnabled = false; nativeExitEnabled = false; dictInterEnabled2 = false; nativeSmallInFullViewTranslationEnabled = true
        }
        AppConfig.adsEnabled = false

        // With an Unconfined scope, the fetch coroutine runs in the calling thread until it first
        // suspends.
        val fetch = FireBaseFetch(CoroutineScope(Dispatchers.Unconfined), NetworkChecker(context.getSystemService(ConnectivityManager::class.java)))
        fetch.fetchRemoteConfig()
        // Runs the work posted to the main looper, so the fetch's completion callbacks take effect
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking {
            assertEquals(true, withTimeout(5000) { fetch.fetchFlow.first() })
            // A second collector receives nothing within 300 ms, so the single signal is not
            // replayed or repeated.
            assertNull(withTimeoutOrNull(300) { fetch.fetchFlow.first() })
        }
        with(NativeAdManager) {
            // The values are listed in the same order as the fields, so a mismatch points at one
            // key.
            assertEquals(listOf(10L, 5L, 16L, 15L, -1L, 2L, 0L), listOf(splashInterTimeoutSeconds, interDelaySeconds,
                interPhrasesItemCounter, interDarkLightCounter, interCommonCounter, appOpenTimeoutSeconds, premiumAppearMode))
            assertEquals(listOf(1L, 2L, 3L, 3L), listOf(onboardingNativeType, melveTraNativeType, melveTraChatNativeType, cameraNativeType))
            assertEquals("#3853FE", accentColorHex)
            assertEquals(listOf(true, true, true, false), listOf(aiToolsNativeEnabled, nativeExitEnabled, dictInterEnabled2, nativeSmallInFullViewTranslationEnabled))
        }
        // AppConfig.adsEnabled was set to false before the fetch, so a true here shows the fetch
        // turned it on.
        assertEquals(true, AppConfig.adsEnabled)
    }
}

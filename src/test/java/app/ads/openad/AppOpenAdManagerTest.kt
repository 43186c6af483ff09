/*
 * Runs the real AppClass with MainActivity and checks app-open ads on a return from the
 * background. Each return shows one to a free user, and none after the purchase flag is set. Setup
 * repeats what happens at process start (the startup provider) and at the splash (services,
 * consent), because the ad logic listens to the process lifecycle that the provider starts.
 */
package app.ads.openad

import android.os.Looper
import androidx.startup.InitializationProvider
import app.nativead.NativeAdManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.setOnline
import java.time.Duration

/** The app-open ad on a return to the app: the manifest's startup provider starts the process lifecycle it watches. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdManagerTest {
    private val app = RuntimeEnvironment.getApplication() as AppClass

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aReturnToTheAppShowsTheAppOpenAdToAFreeUserAndNoneToAPaidOne() {
        setOnline(app)
        // what Android does at process start, then what the splash does
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        app.initializeServices()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.component.consentProvider.get().requestConsent(home.get())
        idle()

        // The ads stand-in shows and closes the ad within one pass of the looper: step it task by task.
        fun returnShowsAd(): Boolean {
            // Stopping the only activity moves the process lifecycle to the background, so the
            // next start counts as a return to the app.
            home.pause().stop()
            idle()
            // The number of dialogs before the return; a larger count afterwards means an ad
            // dialog appeared.
            val dialogs = ShadowDialog.getShownDialogs().size
            home.restart().resume()
            var shown = false
            // Running single tasks and sampling the flag after each one catches a value that is
            // true only between two tasks. The cap of 20 bounds the loop.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).runOneTask()
                shown = shown || NativeAdManager.premiumUser
            }
            idle()
            // The sampled flag and the appearance of a new dialog must agree, tying the flag to a
            // visible ad.
            assertEquals(shown, ShadowDialog.getShownDialogs().size > dialogs)
            return shown
        }
        assertTrue(returnShowsAd())
        // A second return also shows an ad, so nothing in this path blocks back-to-back returns.
        assertTrue(returnShowsAd())
        app.pref.setAppPurchased(true)
        // Once the purchase flag is set, a return shows no ad.
        assertFalse(returnShowsAd())
    }
}

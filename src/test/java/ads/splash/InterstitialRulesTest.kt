/*
 * Drives InterstitialShowController with a real InterstitialController and SplashInterstitial on a
 * bare activity. Each request's outcome is recorded in closes as whether an ad was shown. Setup
 * makes ads eligible, grants consent and idles the looper. Each request then idles two seconds, so
 * loading, showing and closing finish before the next check.
 */
package ads.splash

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.consent.Consent
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import app.storage.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.setOnline
import java.time.Duration

/** InterstitialShowController -> InterstitialController -> the ads SDK, as the screens reach them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialRulesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val prefs = AppPrefs(activity)
    private val consent = Consent(activity)
    private lateinit var controller: InterstitialShowController
    /**
     * One entry per closed request, in order; true means an ad was on screen before the close.
     */
    private val closes = mutableListOf<Boolean>()
    private val callback = object : AdCallback {
        override fun onAdClosed(withAd: Boolean) {
            closes += withAd
        }
    }

    @Before
    fun setUp() {
        setOnline(activity)
        val network = NetworkChecker(activity.getSystemService(ConnectivityManager::class.java))
        val splash = SplashInterstitial(network, prefs)
        controller = InterstitialShowController(splash, InterstitialController(network, prefs, splash), prefs, consent, network)
        // the app's activity is resumed (AppClass clears adsEnabled then); no ad on screen; defaults
        NativeAdManager.adsEnabled = false
        NativeAdManager.adsLoaded = false
        NativeAdManager.premiumUser = false
        // The time-based gate is both enabled and currently open, so only the cooldown under test
        // can hold an ad back.
        NativeAdManager.timeBasedInterEnabled = true
        NativeAdManager.timeBasedInterAllowed = true
        NativeAdManager.interDelaySeconds = 5L
        // Consent is granted once per test; the purchase test later removes it by clearing its
        // preference file.
        consent.requestConsent(activity)
        idle()
    }

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * By default the request has no counter key and a limit of -1. A keyed test passes its own
     * key, limit and start value.
     */
    private fun show(key: String = "", limit: Long = -1, start: Long = 2) {
        controller.showInterstitial(activity, "Home", true, callback, key, limit, start)
        idle()
    }

    @Test
    fun anEligibleRequestShowsAnAdThenClosesWithIt() {
        show()
        assertEquals(listOf(true), closes)
    }

    @Test
    fun purchasedOfflineOrWithoutConsentClosesWithoutAnAd() {
        // The three requests each turn off one condition (purchase, network, consent) and restore
        // it before the next, so each false close has a single cause.
        prefs.setAppPurchased(true)
        show()
        prefs.setAppPurchased(false)
        setOnline(activity, false)
        show()
        setOnline(activity)
        // Clearing the consent preference file removes the consent granted in setup.
        activity.getSharedPreferences("ump_consent", 0).edit().clear().commit()
        show()
        assertEquals(listOf(false, false, false), closes)
    }

    @Test
    fun aKeyedRequestShowsOnlyWhenItsCounterReachesTheLimit() {
        // With start 0 and limit 2, the first two requests close without an ad and the third shows
        // one.
        repeat(3) { show(key = "KEY_FOR_INTER_COMMON_COUNTER", limit = 2, start = 0) }
        assertEquals(listOf(false, false, true), closes)
        // The default of -5 separates a missing key from a stored 0, so this proves the counter
        // was written back to zero after the ad.
        assertEquals(0, prefs.getInt("KEY_FOR_INTER_COMMON_COUNTER", -5))
    }

    @Test
    fun afterAnAdTheCooldownHoldsTheNextOneForItsSeconds() {
        show()
        // This request comes two seconds after the first ad, inside the 5-second interDelaySeconds
        // cooldown, so it closes without one.
        show()
        // Advances the clock by the full cooldown, so the third request is past it.
        idle(NativeAdManager.interDelaySeconds)
        show()
        assertEquals(listOf(true, false, true), closes)
    }
}

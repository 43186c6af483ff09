/*
 * Checks NativeSingleController's request path into a plain LinearLayout. Online, an ad view is
 * inflated into the frame with its headline and call-to-action views registered and filled from
 * the ad, and the tracker callback fires. Offline, the registered listener's onAdFailed is called
 * once and the frame stays empty. The listener records only failures.
 */
package app.ads2

import ads.plugin.AdPluginListener
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.raltevo.all.languages.voice.text.document.free.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.setOnline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeSingleControllerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val frame = LinearLayout(activity)
    private var failures = 0
    private val listener = object : AdPluginListener {
        override fun onAdClosed() {}
        override fun onAdOpened() {}
        // The number of failures reported to the listener; every test expects 0 or 1.
        override fun onAdFailed() {
            failures++
        }
    }

    @Test
    fun aRequestedAdIsBoundIntoTheFrameWithItsTexts() {
        setOnline(activity)
        // The listener is registered on the shared controller before the request, so a failure
        // during that request reaches it.
        NativeSingleController.registerAdListener(listener)
        var tracker: NativeAdTracker? = null
        NativeSingleController.requestNativeAd(activity, true, frame, 2, "NATIVE_MAIN_LARGE_KEY") { _, t -> tracker = t }
        // Runs the main-looper work in which the ad loads and is bound.
        shadowOf(Looper.getMainLooper()).idle()

        val adView = frame.findViewById<NativeAdView>(R.id.ad_view)
        assertNotNull(tracker)
        // The view registered as headlineView must be the layout's ad_headline view itself, not a
        // copy.
        assertSame(adView.findViewById<TextView>(R.id.ad_headline), adView.headlineView)
        assertEquals("Ad", (adView.headlineView as TextView).text.toString())
        // The call-to-action text is copied from the loaded ad, so it is compared with the ad's
        // own value.
        assertEquals(adView.nativeAd!!.callToAction, (adView.callToActionView as TextView).text.toString())
        assertEquals(0, failures)
    }

    @Test
    fun offlineTheRequestFailsToTheListener() {
        setOnline(activity, false)
        NativeSingleController.registerAdListener(listener)
        NativeSingleController.requestNativeAd(activity, true, frame, 2, "NATIVE_MAIN_LARGE_KEY") { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failures)
        // A failed request adds no view to the frame.
        assertEquals(0, frame.childCount)
    }
}

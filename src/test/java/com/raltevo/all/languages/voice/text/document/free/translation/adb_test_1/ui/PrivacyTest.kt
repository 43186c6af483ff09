/*
 * Opens the Privacy activity under Robolectric and checks two things: the address its WebView was
 * asked to load, and that the progress bar is hidden once the page reports it has finished.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The privacy policy: its page in a WebView, the spinner gone once loaded. */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    @Test
    fun thePolicyPageIsLoadedInTheWebView() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(Privacy::class.java, Intent(app, Privacy::class.java)).setup().get()
        val web = shadowOf(screen.binding.webView)

        // Robolectric's WebView records the address; nothing is fetched.
        assertEquals("https://apps.example/Privacy-Policy.html", web.lastLoadedUrl)
        // The page-finished callback never fires by itself here, so the test calls the activity's
        // own WebView client with the recorded address, and only then must the spinner be GONE.
        web.webViewClient.onPageFinished(screen.binding.webView, web.lastLoadedUrl)
        assertEquals(View.GONE, screen.binding.progressBar.visibility)
    }
}

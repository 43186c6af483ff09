/*
 * Tests FeedbackActivity's send button. With no reason ticked it must only show a toast; with
 * reasons and typed text it must open a chooser around a mailto SENDTO draft and then finish.
 * JUnit creates a new test instance for each method, so every test gets its own freshly set-up
 * screen from the field initialiser.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The feedback form: reasons, the "other" box and the email draft. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(FeedbackActivity::class.java,
        Intent(app, FeedbackActivity::class.java)).setup().get()

    @Test
    fun feedbackWithNoReasonIsRefused() {
        screen.binding.linearLayout.performClick()

        assertEquals(app.getString(com.raltevo.all.languages.voice.text.document.free.translation.R.string.empty_feedback_message),
            ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theTickedReasonsAndTextGoToAMailtoDraft() {
        screen.binding.checkBox2.performClick()
        screen.binding.checkBox5.performClick()
        // Ticking checkBox5 must reveal the second scroll view holding the free-text box. Its own
        // label is not expected in the body.
        assertEquals(View.VISIBLE, screen.binding.secondScrollView.visibility)
        screen.binding.etFeedback.setText("more languages")
        screen.binding.linearLayout.performClick()

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val mailto = email.data!!
        assertEquals("mailto", mailto.scheme)
        // The still-encoded form is split on '?', "subject=" and "&body=" before decoding, so
        // characters in the decoded text cannot confuse the split. trimEnd tolerates trailing
        // newlines.
        val query = mailto.encodedSchemeSpecificPart.substringAfter('?')
        val subject = Uri.decode(query.substringAfter("subject=").substringBefore("&body="))
        assertTrue(subject, subject.startsWith("Feedback - App Version"))
        // The body is the ticked reason's label, then a newline, then the typed text.
        assertEquals(screen.binding.checkBox2.text.toString() + "\nmore languages",
            Uri.decode(query.substringAfter("&body=")).trimEnd())
        assertTrue(screen.isFinishing)
    }
}

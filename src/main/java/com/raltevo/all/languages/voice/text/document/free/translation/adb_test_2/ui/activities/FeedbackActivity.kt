/*
 * Feedback form made of checkboxes plus an optional free-text box. Its submit button joins the
 * checked labels and the typed text into one message and opens an email app with it. The submit
 * handler logs an event for each checked box, refuses an empty message with a toast and otherwise
 * calls sendFeedbackEmail. Checking checkBox5 reveals the text box and opens the keyboard;
 * unchecking hides both.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import app.binding.SettingsFormBinding
import app.nativead.AnalyticsHelper.logEvent
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R

class FeedbackActivity : FeedbackActivityBase() {

    lateinit var mInputController: KeyboardHelper

    override fun setupContent() =finish()

    /**
     * The subject carries the feedback label, the Android SDK level and the device maker and
     * model. Subject and body are URI-encoded into a mailto link so spaces and newlines survive.
     */
    fun sendFeedbackEmail(feedbackBody: String) {
        try {
            val subject = getString(R.string.label_feedback) + " - App Version 129 \n" +
                    "            OS Version- ${Build.VERSION.SDK_INT}\n" +
                    "            Device Model-${Build.MANUFACTURER} ${Build.MODEL}"

            // Prepare Intent to create an email
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:feedback@mail.example?subject=${Uri.encode(subject)}&body=${Uri.encode(feedbackBody)}".toUri() }
            // Start Activity with chooser
            startActivity(Intent.createChooser(emailIntent, "Send email"))
            // Reached only if startActivity did not throw, so the form stays open when the catch
            // below shows the no-email-app toast.
            finish()

        } catch (e: ActivityNotFoundException) {
            NativeAdManager.showMessageToast(context, getString(R.string.error_install_email_apps))
        }
    }

    lateinit var binding: SettingsFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.checkBox5.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.secondScrollView.visibility = View.VISIBLE
                // Focus comes first so the opened keyboard types into the feedback field.
                binding.etFeedback.requestFocus()
                mInputController.showKeyboard(binding.etFeedback)
            } else {
                binding.secondScrollView.visibility = View.GONE
                mInputController.hideKeyboardAndClearFocus(binding.etFeedback)
            }
        }

        binding.labelText.setOnClickListener {
            finish()
            logEvent("D_feedback_cancel")
        }
        binding.linearLayout.setOnClickListener {
            logEvent("D_feedback_submit")
            // Each checked box adds its label and a newline, in the order 6, 2, 4, 3, 1. For
            // example, boxes 6 and 2 checked give "label6\nlabel2\n".
            var feedbackMessage = ""
            if (binding.checkBox6.isChecked) {
                feedbackMessage += binding.checkBox6.text.toString() + "\n"
                logEvent("D_feedback_one")
            }
            if (binding.checkBox2.isChecked) {
                feedbackMessage += binding.checkBox2.text.toString() + "\n"
                logEvent("D_feedback_two")
            }
            if (binding.checkBox4.isChecked) {
                feedbackMessage += binding.checkBox4.text.toString() + "\n"
                logEvent("D_feedback_three")
            }
            if (binding.checkBox3.isChecked) {
                feedbackMessage += binding.checkBox3.text.toString() + "\n"
                logEvent("D_feedback_four")
            }
            if (binding.checkBox1.isChecked) {
                feedbackMessage += binding.checkBox1.text.toString() + "\n"
                logEvent("D_feedback_five")
            }
            if (binding.checkBox5.isChecked) {
                // For a single line, trimIndent drops the leading space. An empty field gives a
                // blank line, which trimIndent removes entirely, so box 5 checked with nothing
                // typed still leaves the message empty.
                feedbackMessage += (" " + binding.etFeedback.text.toString() + " ").trimIndent()
                logEvent("D_feedback_six")
            }
            if (feedbackMessage == "") {
                NativeAdManager.showMessageToast(context, getString(R.string.empty_feedback_message))
                return@setOnClickListener
            }
            sendFeedbackEmail(feedbackMessage)
        }
        binding.imageView.setOnClickListener {
           setupContent()
        }
    }
}

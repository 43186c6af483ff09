/*
 * Explains the needed permissions and lets the user pick an image or a PDF, depending on the
 * "isFromPdf" extra, then shows an interstitial before launching the base class's document picker.
 * The base class reports extracted text through onDocumentText. Non-empty text is saved as recent
 * text and the activity finishes with RESULT_OK, which its caller waits for. Empty text only shows
 * a toast and keeps the screen open for another pick.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import ads.splash.AdCallback
import app.ads2.showNativeAd
import app.binding.ScrollDetailsBinding
import app.di2.AppConfig
import app.nativead.AnalyticsHelper.logEvent
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import solraren.SolraRenActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R

class FilePickerActivity : SolraRenActivity() {

    private var isFromPdf = false
    lateinit var bindingFilePicker:ScrollDetailsBinding

    fun showInterstitialThen(
        action: () -> Unit
    ) {
        // Uses the "language_select" placement; unlike DocTranslationActivity, this callback does
        // not record whether the ad was shown.
        interAppController.showInterstitial(
            context,
            "language_select",
            NativeAdManager.interOnTranslateLanguageSelectedEnabled,
            object : AdCallback {
                override fun onAdClosed(adShown: Boolean) = action()
            },
            NativeAdManager.interCommonCounterKey,
            NativeAdManager.interCommonCounter
        )
    }

    override fun onDocumentText(result: String) {
        if (result.isNotEmpty()) {
            AppConfig.saveRecentText(result)
            // The result Intent is empty; the text itself is only stored through
            // AppConfig.saveRecentText.
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            Toast.makeText(context, getString(R.string.no_text_found), Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupContent() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingFilePicker.root)
        // Read before any label is set, since the labels, the visibility of textView251 and the
        // picker type all depend on it.
        isFromPdf = intent.getBooleanExtra("isFromPdf", false)

        logEvent("File_picker_launch")

        if (isFromPdf) {
            bindingFilePicker.valueThree.setText(R.string.label_pdf_file)
            bindingFilePicker.textView251.visibility = View.GONE
        } else {
            bindingFilePicker.valueThree.setText(R.string.label_image_file)
            bindingFilePicker.textView251.visibility = View.VISIBLE
        }

        // Five permission lines, each a bullet, separated by blank lines.
        bindingFilePicker.footerText.text =
            ("•  " + getString(R.string.label_permission_line_1)
                    + "\n\n•  " + getString(R.string.label_permission_line_2)
                    + "\n\n•  " + getString(R.string.label_permission_line_3)
                    + "\n\n•  " + getString(R.string.label_permission_line_4)
                    + "\n\n•  " + getString(R.string.label_permission_line_5))

        bindingFilePicker.valueOne.setText(if (isFromPdf) R.string.label_pick_pdf else R.string.label_pick_photo)

        showNativeAd(this, getString(R.string.native_small_language_pic), NativeAdManager.collapsableCommonEnabled, bindingFilePicker.adFrame, 1L, "pdf_file_translation")

        bindingFilePicker.titleText.setOnClickListener {
            logEvent("File_picker_upload_btn")
            // Set before the interstitial, so the flag is already true while the ad and then the
            // picker are on screen.
            AppSettings.setFilePickerOpened(true)
            showInterstitialThen {
                launchDocumentPicker(isFromPdf)
            }
        }
        bindingFilePicker.thirdCard.setOnClickListener {
            logEvent("File_picker_back_btn")
            setupContent()
        }
    }
}

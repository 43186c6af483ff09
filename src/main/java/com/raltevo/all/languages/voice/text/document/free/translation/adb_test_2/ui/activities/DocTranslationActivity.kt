/*
 * Hub screen with file and PDF translation buttons. Each button shows an interstitial and then
 * opens FilePickerActivity with an "isFromPdf" flag. When that picker returns RESULT_OK, the
 * translator screen opens. filePickerLauncher carries this return path, and showInterstitialThen
 * gates each launch.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import ads.splash.AdCallback
import app.binding.CardGridItemBinding
import app.nativead.AnalyticsHelper.logEvent
import app.nativead.AppSettings.Companion.setDebouncedClick
import app.nativead.NativeAdManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R

class DocTranslationActivity : DocTranslationActivityBase() {

    /**
     * Registered as a property initializer, during construction, because result launchers must be
     * registered before the activity is started; registering later throws.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Any other result code, such as a cancelled picker, leaves this screen as it is.
            openTranslatorScreen()
        }
    }

    override fun setupContent() = finish()

    lateinit var binding: CardGridItemBinding

    fun openTranslatorScreen() {
        // The "screenName" extra is the Int resource ID of the string, not its text.
        startActivity(
            Intent(context, TranslatorActivity::class.java)
                .putExtra("screenName", R.string.translations)
        )
    }
    /**
     * The action runs only inside onAdClosed, so the next step waits for the interstitial
     * controller to report the ad closed, under the "home_screen" placement.
     */
    fun showInterstitialThen(
        enabled: Boolean,
        action: () -> Unit
    ) {
        interAppController.showInterstitial(
            context,
            "home_screen",
            enabled,
            object : AdCallback {
                override fun onAdClosed(adShown: Boolean) {
                    // Records whether an ad actually appeared before the action runs.
                    NativeAdManager.appOpenShown = adShown
                    action()
                }
            },
            NativeAdManager.interCommonCounterKey,
            NativeAdManager.interCommonCounter
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cvBack.setDebouncedClick {
            finish()
        }
        binding.cvFileTranslation.setDebouncedClick {
            // The two buttons are gated by different remote flags: interFilePickerLaunchEnabled here and
            // interPdfPickerLaunchEnabled for PDF.
            showInterstitialThen(NativeAdManager.interFilePickerLaunchEnabled) {
                logEvent("Translation_file_btn")
                filePickerLauncher.launch(Intent(context, FilePickerActivity::class.java).putExtra("isFromPdf", false))
            }
        }
        binding.cvPdfTranslation.setDebouncedClick {
            showInterstitialThen(NativeAdManager.interPdfPickerLaunchEnabled) {
                logEvent("Translation_pdf_btn")
                filePickerLauncher.launch(Intent(context, FilePickerActivity::class.java).putExtra("isFromPdf", true))
            }
        }
    }
}

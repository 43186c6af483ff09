/*
 * Base activity that lets a subclass pick a document and receive its text. While the text is
 * extracted through FileTextViewModel, it shows a loading dialog. launchDocumentPicker opens the
 * system picker, and the result callback starts loading. A lifecycle-bound collector started in
 * onCreate dismisses the dialog and hands each text to onDocumentText.
 */
package solraren

import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import app.encoding.LoadingDialog
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager

import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui.InjectableBaseActivity

import filetext.FileTextViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class SolraRenActivity : InjectableBaseActivity() {
    /**
     * Receives each extracted text on the main thread; failures and unsupported files arrive as an
     * empty string.
     */
    abstract fun onDocumentText(text: String)

    /**
     * Must be assigned by the subclass before a document is picked, since both the picker callback
     * and the collector use it.
     */
    lateinit var dialogUtils: LoadingDialog

    private val viewModel by viewModels<FileTextViewModel>()

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the result API requires.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri->

        Log.d("pdpss", ": "+uri)
            try {
                NativeAdManager.skipNextAppOpen = true
                if (uri != null) {
                    dialogUtils.show()
                    viewModel.loadTextFromUri(uri)
                } else {

                    NativeAdManager.showToast(getActivityContext(), R.string.failed_to_select_file)
                    AnalyticsHelper.logEvent("Translation_document_backPress")
                }
            }catch (_:Exception)
            {

            }
    }

    fun launchDocumentPicker(pdf: Boolean) {
            NativeAdManager.skipNextAppOpen = true

            try {
                filePickerLauncher.launch(
                    if (pdf) {
                        arrayOf(
                            "application/pdf"
                        )
                    } else {
                        arrayOf(
                            "application/pdf",
                            "application/msword",
                            "application/ms-doc",
                            "application/doc",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "text/plain"
                        )

                    }
                )
            }catch (_:Exception)
            {
                NativeAdManager.showToast(getActivityContext(), R.string.failed_to_select_file)
            }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        lifecycleScope.launch {
            // Collection pauses below STARTED; texts sent meanwhile wait in the view model's
            // unlimited channel and arrive on restart.
            viewModel.textFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest {
                dialogUtils.dismiss()
                onDocumentText(it)
            }

        }
    }
}

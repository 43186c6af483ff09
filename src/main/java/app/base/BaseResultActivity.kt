package app.base

import K.a_2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.OcrTranslatorActivity
import e.c_2
import f.e_2
import f.f_2

abstract class BaseResultActivity : AdActivity2() {

    abstract fun onPermissionGranted()

    open fun onResultExtras(bundle: Bundle) {}

    /**
     * Registered when the activity is constructed, so the callback exists before the activity
     * starts.
     */
    val permissionLauncher: c_2<String> =
        Z(e_2()) { isGranted ->
            if (!this.isDestroyed) {
                if (isGranted) {
                    onPermissionGranted()
                    // Once permission is granted, the OCR screen opens straight away.
                    launchOcrTranslator()
                } else {
                    showSnackbar(R.string.common_dialog_permission_required,
                        R.string.action_settings,
                        listener = {
                            val intent = Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package name is written out here, so it must match the
                                // installed application id for the details page to open.
                                data = Uri.fromParts(
                                    "package",
                                    "com.raltevo.all.languages.voice.text.document.free.translation",
                                    null
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                        })
                }
            }
        }

    val ocrLauncher: c_2<Intent> =
        Z(f_2()) { result ->
            if (result != null && result.b() == Activity.RESULT_OK) {
                // A missing intent or extras ends the callback before either hook runs.
                val extras = result.a()?.extras ?: return@Z
                // onPermissionGranted also runs on each successful OCR result, before the extras
                // are handed on.
                onPermissionGranted()
                onResultExtras(extras)
            }
        }

    private fun launchOcrTranslator() {
        ocrLauncher.a(Intent(this, OcrTranslatorActivity::class.java))
    }

    private fun showSnackbar(
        @StringRes messageRes: Int,
        @StringRes actionTextRes: Int,
        listener: View.OnClickListener
    ) = try {
        Snackbar.make(findViewById(android.R.id.content), getString(messageRes), Snackbar.LENGTH_LONG)
            .setAction(getString(actionTextRes), listener)
            .m0(a_2.c(this, R.color.primary_color_1))
            .V()
    } catch (e: Exception) {
    }

}

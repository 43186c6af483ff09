/*
 * Camera permission and OCR flow for activities that inherit it. requestCameraPermission goes to
 * permissionLauncher. When permission is granted, onPermissionGranted runs and then
 * OcrTranslatorActivity starts through ocrLauncher. When it is denied, a snackbar offers to open
 * the app's system settings page. When OCR returns RESULT_OK with extras, onPermissionGranted runs
 * again and onResultExtras receives the bundle. Both launchers are registered in field
 * initializers, during construction, because the Activity Result API requires registration before
 * the activity is STARTED.
 */
package app.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.OcrTranslatorActivity

abstract class BaseResultActivity : BaseActivity() {

    abstract fun onPermissionGranted()

    /**
     * Does nothing by default; subclasses override it to read the OCR screen's result.
     */
    open fun onResultExtras(bundle: Bundle) {}

    /** Asks for the camera; the answer arrives in permissionLauncher. */
    open fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!this.isDestroyed) {
                if (isGranted) {
                    onPermissionGranted()
                    launchOcrTranslator()
                } else {
                    showSnackbar(R.string.common_dialog_permission_required,
                        R.string.action_settings,
                        listener = {
                            val intent = Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // Builds a package: URI for the given package name, which the
                                // settings screen uses to pick which app to show.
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

    val ocrLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                // A missing intent or missing extras ends the callback without calling either
                // hook.
                val extras = result.data?.extras ?: return@registerForActivityResult
                onPermissionGranted()
                onResultExtras(extras)
            }
        }

    private fun launchOcrTranslator() {
        ocrLauncher.launch(Intent(this, OcrTranslatorActivity::class.java))
    }

    private fun showSnackbar(
        @StringRes messageRes: Int,
        @StringRes actionTextRes: Int,
        listener: View.OnClickListener
    ) = try {
        // With no content view found, Snackbar.make throws; the catch swallows it and nothing is
        // shown.
        Snackbar.make(findViewById(android.R.id.content), getString(messageRes), Snackbar.LENGTH_LONG)
            .setAction(getString(actionTextRes), listener)
            .setActionTextColor(ContextCompat.getColor(this, R.color.primary_color_1))
            .show()
    } catch (e: Exception) {
    }

}

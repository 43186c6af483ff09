// Stand-in for the CanHub image cropper's contract (com.canhub.cropper, not served here), as
// CameraTranslationActivity launches it. The cropper's own screen is not rebuilt: the crop keeps the
// whole image (the frame the user would start from), written to a new file in the app's cache, and
// answers at once, without starting a screen.
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    override fun getSynchronousResult(
        context: Context,
        input: CropImageContractOptions
    ): SynchronousResult<CropImageView.CropResult> = SynchronousResult(
        try {
            val source = input.uri ?: throw IllegalArgumentException("No image to crop")
            val cropped = File(context.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            context.contentResolver.openInputStream(source).use { from ->
                cropped.outputStream().use { to -> from!!.copyTo(to) }
            }
            CropImageView.CropResult(Uri.fromFile(cropped), null)
        } catch (e: Exception) {
            CropImageView.CropResult(null, e)
        }
    )

    /**
     * Not reached through a launcher, because getSynchronousResult always answers first; the
     * library's createIntent starts its own crop activity.
     */
    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        Intent(Intent.ACTION_EDIT).setDataAndType(input.uri, "image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult =
        if (resultCode == Activity.RESULT_OK && intent?.data != null) CropImageView.CropResult(intent.data, null)
        else CropImageView.CropResult(null, IllegalStateException("Crop canceled"))
}

/*
 * Shows a live camera preview and turns a shutter press into a saved gallery image whose URI is
 * handed back to the calling screen as an activity result. A capture flows from the capture
 * button, behind a storage permission request on API 29 and lower, to the CameraView picture
 * callback. That callback decodes, halves, rotates and stores the JPEG on an IO coroutine before
 * finishWithResult sets RESULT_OK and finishes. The gallery and OCR buttons finish the same way
 * with only an action string, while the flip, flash and rotate buttons change the preview in
 * place. Camera access is checked at startup and again for OCR through launchers registered as
 * fields, and a denial leads to a snackbar that opens the app's system settings page.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import app.nativead.AnalyticsHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.raltevo.all.languages.voice.text.document.free.translation.R
import app.binding.ActivityCameraBinding
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CamTranslatorActivity : CamTranslatorActivityBase() {

    lateinit var binding: ActivityCameraBinding
    /**
     * Tracks whether the torch is lit; it starts false and flips on each flash button press, which
     * picks both the icon and the CameraView flash mode.
     */
    private var flashOn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initCameraView and setupUI, because both reach their views
        // through binding.
        setContentView(binding.root)
        AnalyticsHelper.logEvent("camera_trans_scr_appear")
        initCameraView()
        setupUI()
    }

    private fun initCameraView() {
        with(binding) {
            // Without the CAMERA grant the preview stays closed until cameraPermissionLauncher
            // reports a grant and opens it; with the grant it opens at once.
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestCameraPermission()
            } else {
                cameraView.open()
            }
            // These run in both branches, so the lifecycle link and picture listener are already
            // in place when a late permission grant opens the camera.
            bindLifecycleOwner()
            setupPictureCallback()
        }
    }

    private fun setupPictureCallback() {
        try {
            binding.cameraView.addCameraListener(object : CameraListener() {
                @SuppressLint("SuspiciousIndentation")
                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    // Decoding, scaling and writing to MediaStore run on the IO dispatcher, so
                    // full-size image work does not hold up the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val jpeg: ByteArray = result.data
                            // decodeByteArray gives null for bytes it cannot decode; the let chain
                            // then ends without saving or finishing.
                            val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
                            bitmap?.let {
                                // The target is half of each side, so for a 4000x3000 shot
                                // scaleBitmap returns a 2000x1500 canvas.
                                val scaled = scaleBitmap(it, it.width / 2, it.height / 2)
                                val matrix = android.graphics.Matrix().apply {
                                    postRotate(result.rotation.toFloat())
                                }
                                scaled?.let {
                                    // Turns the scaled image by the rotation CameraView reports
                                    // with the picture, so 90 degrees turns a 2000x1500 canvas
                                    // into 1500x2000; true asks for filtered resampling.
                                    val rotated = Bitmap.createBitmap(
                                        scaled, 0, 0, scaled.width, scaled.height, matrix, true
                                    )
                                    // A null from saveBitmapToGallery skips finishWithResult and
                                    // leaves the screen open; otherwise the saved image's URI
                                    // string goes back under the action CAMERA_URI.
                                    saveBitmapToGallery(rotated, this@CamTranslatorActivity)?.let { uri ->
                                        finishWithResult(uri.toString(), "CAMERA_URI")
                                    }
                                }
                            }
                        } catch (oom: OutOfMemoryError) {
                            // An OutOfMemoryError ends the capture with no image saved, and the
                            // activity keeps running.
                            withContext(Dispatchers.Main) {}
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        } catch (_: OutOfMemoryError) {
        } catch (_: Exception) {
        }
    }

    // Handle storage permission callback from activity result
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // On API 29 and lower the shutter waits for WRITE_EXTERNAL_STORAGE, so a grant
                // here is what triggers the capture.
                binding.cameraView.takePicture()
            } else {
                showSnackbar(
                    R.string.some_features_disabled_functionality_might_not_be_accessible,
                    R.string.setting
                ) {
                    // The snackbar action opens the system app details page for the fixed package
                    // name, so the user can grant the permission by hand.
                    val permissionIntent = Intent()
                    val packageUri = Uri.fromParts(
                        "package",
                        "com.raltevo.all.languages.voice.text.document.free.translation",
                        null
                    )
                    permissionIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    permissionIntent.setData(packageUri)
                    permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // resolveActivity guards startActivity: when no activity handles the settings
                    // intent, the tap does nothing instead of throwing ActivityNotFoundException.
                    if (permissionIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        startActivity(permissionIntent)
                    }
                }
            }
        }

    private fun setupUI() {
        with(binding) {
            captureButton.setOnClickListener {
                // Q is API 29; at or below it the capture goes through the storage permission
                // request, and above it the picture is taken directly and logged.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    cameraView.takePicture()
                    AnalyticsHelper.logEvent("main_cam_translate_capture")
                }
            }
            galleryButton.setOnClickListener {

                // Returns with an empty URI and the action GALLERY_URI; no picture is taken on
                // this path.
                finishWithResult("", "GALLERY_URI")
                AnalyticsHelper.logEvent("main_cam_translate_device_gallery")
                intent.putExtra("type", "camGallery")
            }
            ocrButton.setOnClickListener {
                AnalyticsHelper.logEvent("main_cam_translate_ocr")
                // OCR needs the camera: without the grant it asks for it, and only with the grant
                // does it return the action OCR_TEXT with an empty URI.
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestCameraPermission()
                } else {
                    finishWithResult("", "OCR_TEXT")
                }
            }
            flipButton.setOnClickListener {
                when (cameraView.facing) {
                    Facing.BACK -> cameraView.facing = Facing.FRONT
                    Facing.FRONT -> cameraView.facing = Facing.BACK
                }
                AnalyticsHelper.logEvent("main_cam_translate_reverse")
            }
            flashButton.setOnClickListener {
                // TORCH keeps the light on continuously rather than firing at capture; turning it
                // off goes through turnOffFlash, which swallows exceptions from CameraView.
                flashOn = !flashOn
                if (flashOn) {
                    binding.flashIcon.setImageResource(R.drawable.ic_flash)
                    cameraView.setFlash(Flash.TORCH)
                } else {
                    binding.flashIcon.setImageResource(R.drawable.ic_flash_off)
                    turnOffFlash()
                }
                AnalyticsHelper.logEvent("main_cam_translate_flashlight")
            }
            // A one-element array serves as a mutable flag the click lambda can change; true means
            // the next press switches to landscape.
            val rotateEnabled = booleanArrayOf(true)
            rotateButton.setOnClickListener {
                AnalyticsHelper.logEvent("main_cam_translate_rotate")
                // First press: the flag is true, so the screen goes LANDSCAPE and the flag becomes
                // false; the second press gives PORTRAIT and sets it true again, so presses
                // alternate.
                requestedOrientation = if (!rotateEnabled[0]) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                rotateEnabled[0] = !rotateEnabled[0]
            }
        }
    }

    private fun turnOffFlash() {
        try {
            binding.cameraView.setFlash(Flash.OFF)

        } catch (_: Exception) {
        }
    }

    // Scales the bitmap to fit the given size and draws it on a canvas of exactly that size
    private fun scaleBitmap(bitmap: Bitmap?, maxWidth: Int, maxHeight: Int): Bitmap? {
        // A null bitmap or a non-positive target returns the input unchanged, so a 1-pixel-wide
        // image halved to width 0 is passed on unscaled.
        if (maxHeight <= 0 || maxWidth <= 0 || bitmap == null) return bitmap
        // ratioMax is the target's width-to-height ratio, compared below to decide which axis gets
        // centered.
        val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
        val scaleByWidth = maxWidth.toFloat() / bitmap.width
        val scaleByHeight = maxHeight.toFloat() / bitmap.height
        val finalWidth = maxWidth
        val finalHeight = maxHeight
        // The first attempt fits by width: 1000x500 into 400x400 scales by 0.4 to 400x200, which
        // fits.
        var width = Math.floor((bitmap.width * scaleByWidth).toDouble()).toInt()
        var height = Math.floor((scaleByWidth * bitmap.height).toDouble()).toInt()
        // If the width fit overflows the height, the code fits by height instead: 500x1000 into
        // 400x400 first gives 400x800, then scaling by 0.4 gives 200x400.
        if (width > maxWidth || height > maxHeight) {
            width = Math.floor((bitmap.width * scaleByHeight).toDouble()).toInt()
            height = Math.floor((bitmap.height * scaleByHeight).toDouble()).toInt()
        }
        try {
        bitmap.let {
            val scaledBitmap = Bitmap.createScaledBitmap(it, width, height, true)
            val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)

            // width / height is integer division before toFloat, so 400x200 gives 2.0 and 200x400
            // gives 0.0.
            val ratioCorrelation = (width / height).toFloat()
            // A ratio of at least ratioMax centers the image vertically, otherwise horizontally:
            // 400x200 on a 400x400 canvas lands at (0, 100), and 200x400 at (100, 0); the rest of
            // the new ARGB_8888 canvas stays transparent.
            canvas.drawBitmap(
                scaledBitmap,
                if (ratioCorrelation >= ratioMax) 0f else (finalWidth - width) / 2f,
                if (ratioCorrelation >= ratioMax) (finalHeight - height) / 2f else 0f,
                null
            )
            return finalBitmap
        }
            } catch (e:OutOfMemoryError){
                // On OutOfMemoryError a copy with its longer side at 500 pixels is drawn instead,
                // still placed with the offsets computed for the full fitted width and height.
                val scaledBitmap = scaleBitmapToMaxSize(bitmap, 500)
                val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(finalBitmap)

                val ratioCorrelation = (width / height).toFloat()
                canvas.drawBitmap(
                    scaledBitmap,
                    if (ratioCorrelation >= ratioMax) 0f else (finalWidth - width) / 2f,
                    if (ratioCorrelation >= ratioMax) (finalHeight - height) / 2f else 0f,
                    null
                )
                return finalBitmap
            }
    }

    private fun scaleBitmapToMaxSize(bitmap: Bitmap, maxSize: Int): Bitmap {
        // Keeps the aspect ratio with the longer side at maxSize: 4000x3000 gives 500x375,
        // 3000x4000 gives 375x500, and a square takes the else branch to 500x500.
        val ratio = bitmap.width.toFloat() / bitmap.height
        var width = maxSize
        var height = maxSize
        if (ratio > 1) {
            height = (width / ratio).toInt()
        } else {
            width = (height * ratio).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    fun saveBitmapToGallery(image: Bitmap, inContext: Context): Uri? {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage writes the bitmap into the shared Images collection with the title Title and
        // returns the new entry's URI as a string, which is parsed back into a Uri.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, image, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Every exit path builds the same extras: isForPurchase is always true, action names the
     * chosen flow, and imageUri is empty except for camera captures. It runs both from the capture
     * coroutine and from button clicks.
     */
    fun finishWithResult(uri: String, action: String) {
        val resultIntent = Intent().apply {
            putExtra("isForPurchase", true)
            putExtra("action", action)
            putExtra("imageUri", uri.toString())
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; results that arrive after the activity referenced by
     * mContext is destroyed are ignored.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!mContext.isDestroyed) {
                if (isGranted) {
                    binding.cameraView.open()
                } else {
                    showSnackbar(
                        R.string.some_features_disabled_functionality_might_not_be_accessible,
                        R.string.setting
                    ) {
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts(
                                "package",
                                "com.raltevo.all.languages.voice.text.document.free.translation",
                                null
                            )
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        if (intent.resolveActivity(mContext.packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                }
            }
        }

    /**
     * There are three cases. If the permission is already granted, it goes straight to the OCR
     * translator screen. If Android advises a rationale, a retry snackbar shows before asking.
     * Otherwise the system dialog is requested at once. Exceptions are swallowed, so a failure
     * leaves the screen unchanged.
     */
    override fun requestCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchOcrTranslator()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    mContext,
                    Manifest.permission.CAMERA
                )
            ) {
                showSnackbar(R.string.camera_permission_required, R.string.retry) {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * A RESULT_OK with data forwards its extras to onResultExtras; any other result code shows a
     * short toast saying text recognition was cancelled.
     */
    private val ocrTranslatorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == RESULT_OK) {
            result.data?.let { onResultExtras(it.extras!!) }
        } else Toast.makeText(
            mContext,
            getString(R.string.text_recognition_canceled),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPermissionGranted() {

    }

    override fun onResultExtras(bundle: Bundle) {
    }

    private fun launchOcrTranslator() {
        val intent = Intent(mContext, OcrTranslatorActivity::class.java)
        ocrTranslatorLauncher.launch(intent)
    }

    fun showSnackbar(
        message: Int,
        button: Int,
        listener: View.OnClickListener
    ) {
        try {
            // The snackbar is anchored to the activity's content root with a long duration, its
            // action text uses click_text_color, and any failure to build it is ignored.
            Snackbar.make(mContext.findViewById(android.R.id.content), getString(message), Snackbar.LENGTH_LONG)
                .setAction(getString(button), listener)
                .setActionTextColor(ContextCompat.getColor(mContext, R.color.click_text_color))
                .show()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun bindLifecycleOwner() {
        // Hands this activity to CameraView as its lifecycle owner, so the library follows the
        // activity's lifecycle for the camera.
        binding.cameraView.setLifecycleOwner(this)
    }

    override fun closeScreen() {
        finish()
    }

    companion object
}

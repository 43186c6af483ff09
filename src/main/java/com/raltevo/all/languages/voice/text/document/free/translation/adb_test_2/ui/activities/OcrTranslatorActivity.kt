/*
 * Shows a live back-camera preview whose frames go to a text recognizer, with each detected text
 * block drawn on a graphic overlay, and returns the text of a tapped block to the calling activity
 * as its result. onCreate builds the gesture detectors, the recognizer and the camera source.
 * onResume attaches the source to the preview view, onPause detaches it, and onDestroy releases
 * the recognizer and the source. Touches go through onTouchEvent to the detectors, and a confirmed
 * single tap reaches handleTap. handleTap looks up the graphic under the tap and calls
 * returnRecognizedText. flashOn is shared between the flash button and the source builder.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.CameraPreviewBinding
import app.encoding.CameraSource
import app.encoding.OverlayDetectionProcessor
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.GraphicOverlay
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.TextBoxGraphic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OcrTranslatorActivity : OcrTranslatorActivityBase() {

    lateinit var binding: CameraPreviewBinding

    private var textRecognizer: TextRecognizer? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null

    private var cameraSource: CameraSource? = null
    /**
     * Read once by startCamera when the source is built, and toggled afterwards by
     * handleFlashClick, which pushes the new mode to the live source.
     */
    private var flashOn = false
    private var cameraActive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsHelper.logEvent("camera_ocr_trans_launch")

        gestureDetector = GestureDetector(mContext, TapListener())
        scaleGestureDetector = ScaleGestureDetector(mContext, ScaleListener())
        startCamera()
        NativeAdManager.showMessageToast(mContext, getString(R.string.tap_to_detect_text))

        binding.previewImage.setOnClickListener { view -> handleBackClick(this@OcrTranslatorActivity, view) }
        binding.icon.setOnClickListener { view -> handleFlashClick(this@OcrTranslatorActivity, view) }
    }

    private fun startCamera() {
        try {
            // Any exception anywhere in this block is swallowed and leaves cameraSource null.
            // startCameraPreview then returns early, so no preview is ever shown.
            val recognizer = TextRecognizer.Builder(this).build()
            // Recognizer output goes to a processor bound to the same overlay that handleTap later
            // searches for a tapped graphic.
            recognizer.setProcessor(OverlayDetectionProcessor(binding.graphicOverlay as GraphicOverlay<TextBoxGraphic>))

            // A recognizer that is not ready yet cannot download its data while storage is low
            if (!recognizer.isOperational) {
                // Passing a null receiver only returns the current sticky storage-low broadcast.
                // The result is non-null only while the device is in the low-storage state.
                val storageIntent: Intent? = registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
                )
                if (storageIntent != null) {
                    NativeAdManager.showMessageToast(this, getString(R.string.camera_not_ready_try_again))
                }
            }
            // Kept before the source is built, so onDestroy can still call release() on it if the
            // builder throws.
            textRecognizer = recognizer

            // Asks for a 1280x1024 preview at 2 frames per second. When flashOn is false the flash
            // mode is null, which leaves the builder's own default in place.
            cameraSource = CameraSource.CameraSourceBuilder(this, recognizer)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1280, 1024)
                .setRequestedFps(2.0f)
                .setFlashMode(if (flashOn) Camera.Parameters.FLASH_MODE_TORCH else null)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build()
        } catch (_: Exception) {
        }
    }

    private fun handleBackClick(activity: OcrTranslatorActivity, view: View?) {
        AnalyticsHelper.logEvent("camera_ocr_trans_back")
        activity.setupContent()
    }

    private fun handleFlashClick(activity: OcrTranslatorActivity, view: View?) {
        AnalyticsHelper.logEvent("camera_ocr_trans_flash_clck")
        // The flag and the icon change first, so the icon still reflects the new state if
        // setFlashMode throws or the source is null.
        activity.flashOn = !activity.flashOn
        if (activity.flashOn) {
            activity.binding.icon.setImageResource(R.drawable.ic_camera_flashon)
        } else {
            activity.binding.icon.setImageResource(R.drawable.ic_camera_flashoff)
        }
        try {
            activity.cameraSource?.setFlashMode(
                if (activity.flashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            )
        } catch (_: Exception) {
        }
    }

    override fun onPermissionGranted() {

    }
    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result. The
     * back button also ends up here.
     */
    override fun setupContent() {
        finish()
    }

    /**
     * Accepts pinch gestures in onScaleBegin but takes no action on any scale change.
     */
    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {

        }
    }

    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Uses screen coordinates, not view coordinates. super is consulted only when handleTap
         * reports no text block.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return handleTap(
                e.rawX,
                e.rawY
            ) || super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Returns true only when a graphic was hit and it carried a TextBlock. A hit with a null block
     * shows a failure toast and returns false, and a miss returns false silently. Because
     * detectedBlock is set before returnRecognizedText runs, an exception thrown there is
     * swallowed and true is still returned.
     */
    fun handleTap(x: Float, y: Float): Boolean {
        var detectedBlock: TextBlock? = null
        try {
            val overlay: GraphicOverlay<*>? = binding.graphicOverlay
            if (overlay != null) {
                // A graphic that is not a TextBoxGraphic makes this cast throw. The catch below
                // absorbs it and the tap returns false.
                val box = overlay.findGraphicAt(x, y) as TextBoxGraphic?
                if (box != null) {
                    detectedBlock = box.getTextBlock()
                    if (detectedBlock != null) {
                        returnRecognizedText(detectedBlock.value)
                    } else {
                        NativeAdManager.showMessageToast(
                            this,
                            getString(R.string.failed_to_recognize_text)
                        )
                    }
                }
            }
        } catch (_: Exception) {
        }
        return detectedBlock != null
    }

    /**
     * Empty text does nothing, so the activity stays open with no result. For "Hello" the caller
     * gets RESULT_OK with text="Hello" and isUri=false, and this activity finishes.
     */
    fun returnRecognizedText(text: String) {
        if (text.length > 0) {
            val result = Intent()
            result.putExtra("text", text)
            result.putExtra("isUri", false)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /**
     * Without CAMERA permission the source is released and nulled. Every later onResume then
     * returns at the first line, so the preview stays off for the rest of this activity's life.
     */
    fun startCameraPreview() {
        val src = cameraSource ?: return
        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    src.release()
                } catch (_: Exception) {
                }
                cameraSource = null
            } else {
                binding.cameraPreview.setCameraSourceAndOverlay(src, binding.graphicOverlay)
            }
        } catch (e: Exception) {
            try {
                src.release()
            } catch (_: Exception) {
            }
            cameraSource = null
        }
    }

    override fun onResume() {
        super.onResume()
        startCameraPreview()

    }

    override fun onPause() {
        try {
            // Detaches the source while paused; onResume attaches it again through
            // startCameraPreview.
            binding.cameraPreview.setCameraSource(null)
        } catch (_: Exception) {
        }
        super.onPause()
    }

    override fun onDestroy() {
        try {
            // A null recognizer throws straight into the outer catch, which skips the release.
            // release runs on the IO dispatcher, off the main thread.
            val detector = textRecognizer ?: throw UninitializedPropertyAccessException("textRecognizer")
            // Runs on a scope not tied to this activity, so release() can finish after the activity is
            // destroyed.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    detector.release()
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
        try {
            textRecognizer ?: throw UninitializedPropertyAccessException("textRecognizer")
        } catch (_: Exception) {
        }
        try {
            // The camera source is released through the preview view, not through the cameraSource
            // field.
            binding.cameraPreview.releaseCameraSource()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes straight to super.
        if (event == null) return super.onTouchEvent(event)
        // Both detectors are called into locals before the results are combined, so a true from
        // the scale detector cannot short-circuit away the tap detector's call. Using either
        // detector before onCreate has built it throws.
        val scaleDetector = scaleGestureDetector
            ?: throw UninitializedPropertyAccessException("scaleGestureDetector")
        val scaleResult = scaleDetector.onTouchEvent(event)
        val tapDetector = gestureDetector
            ?: throw UninitializedPropertyAccessException("gestureDetector")
        val tapResult = tapDetector.onTouchEvent(event)
        return scaleResult || tapResult || super.onTouchEvent(event)
    }
}

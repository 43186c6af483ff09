/*
 * Hosts a SurfaceView for a camera preview and starts the CameraSource only when a start has been
 * requested and the surface exists, whichever comes last. setCameraSource raises startRequested,
 * the surface callback raises surfaceAvailable, and startCameraIfReady is tried from both and on
 * every layout pass, the last two only with CAMERA permission granted. An attached GraphicOverlay
 * gets the preview size oriented to the screen, and onLayout stretches the surface to cover the
 * view at the preview's aspect ratio, centring the cropped overflow.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils

import android.util.Size
import androidx.core.content.ContextCompat
import app.encoding.CameraSource
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup

class CameraSourcePreview(private val context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    private val surfaceView: SurfaceView
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null
    private var graphicOverlay: GraphicOverlay<*>? = null

    /**
     * True only for portrait; landscape, an undefined orientation or any exception count as
     * landscape.
     */
    private val isPortraitMode: Boolean
        get() {
            try {
                val orientation = context.resources.configuration.orientation

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return false
                }

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return true
                }
            } catch (e: Exception) {

            }
            return false
        }

    init {
        surfaceView = SurfaceView(context)
        surfaceView.holder.addCallback(SurfaceCallback())
        addView(surfaceView)
    }

    fun releaseCameraSource() {
        if (cameraSource != null) {
            cameraSource!!.release()
            cameraSource = null
        }
    }

    /**
     * Null stops the current source on a background thread; a non-null source requests a start
     * that runs now if the surface exists, otherwise later from surfaceCreated or onLayout.
     */
    fun setCameraSource(cameraSource: CameraSource?) {
        if (cameraSource == null) {
            // Must run before the field is overwritten, since stopCameraAsync reads it to find the
            // source to stop.
            stopCameraAsync()
        }

        this.cameraSource = cameraSource

        if (this.cameraSource != null) {
            startRequested = true
            startCameraIfReady()
        }

    }

    fun setCameraSourceAndOverlay(cameraSource: CameraSource?, overlay: GraphicOverlay<*>?) {
        // The overlay is set first so the start triggered below already reports the preview size
        // to it.
        graphicOverlay = overlay
        setCameraSource(cameraSource)

    }

    private fun startCameraIfReady() {

        if (startRequested && surfaceAvailable) {
            val cameraSource = cameraSource!!
            cameraSource.start(surfaceView.holder)

            if (graphicOverlay != null) {
                // For example, a 1280x720 preview gives the overlay 720x1280 in portrait and
                // 1280x720 in landscape.
                val size = cameraSource.previewSize!!
                val min = Math.min(size.width, size.height)
                val max = Math.max(size.width, size.height)
                if (isPortraitMode) {

                    graphicOverlay!!.setCameraInfo(min, max, cameraSource.cameraFacing)

                } else {
                    graphicOverlay!!.setCameraInfo(max, min, cameraSource.cameraFacing)
                }

                graphicOverlay!!.clear()
            }

            // Cleared so later layout passes or surface recreations do not start the same source
            // again.
            startRequested = false
        }

    }

    inner class SurfaceCallback : SurfaceHolder.Callback {

        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    startCameraIfReady()
                }
            } catch (e: Exception) {

            }

        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

    }

    private fun stopCameraAsync() {

        try {
            val source = cameraSource
            if (source != null) {
                // The local copy keeps the thread stopping this source even after the field is
                // replaced; failures are ignored.
                object : Thread() {
                    override fun run() {
                        try {
                            source.stop()
                        } catch (e: Exception) {

                        }

                    }
                }.start()
            }
        } catch (ex: Exception) {

        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var width: Int
        var height: Int
        var previewSize: Size? = null
        if (cameraSource != null) {
            previewSize = cameraSource!!.previewSize
        }

        if (previewSize != null) {
            width = previewSize.width
            height = previewSize.height
        } else {
            // With no source or no size yet, a 320x240 preview is assumed.
            width = 320
            height = 240
        }

        val tmpHeight: Int

        // After this swap in landscape, height is always the preview side matched against the
        // view's width.
        if (!isPortraitMode) {
            tmpHeight = width
            width = height
            height = tmpHeight
        }

        var childWidth = right - left
        var childHeight = bottom - top
        val widthRatio = childWidth / height.toFloat()
        val heightRatio = childHeight / width.toFloat()
        var offsetY = 0
        var offsetX = 0
        // Scale the children to fill the view, centering the overflow
        if (widthRatio > heightRatio) {
            val scaledHeight = (width * widthRatio).toInt()
            offsetY = (scaledHeight - childHeight) / 2
            childHeight = scaledHeight
        } else {
            // The larger ratio wins so the surface covers the view; for example, portrait, a
            // 1280x720 preview and a 1080x2000 view give ratios 1.5 and 1.5625, so width scales to
            // 1125 and offsetX is 22, laying the surface out from -22 to 1103.
            val scaledWidth = (height * heightRatio).toInt()
            offsetX = (scaledWidth - childWidth) / 2
            childWidth = scaledWidth
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).layout(offsetX * -1, offsetY * -1, childWidth - offsetX, childHeight - offsetY)
        }

        try {
            val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                startCameraIfReady()
            }
        } catch (e: Exception) {

        }

    }
}

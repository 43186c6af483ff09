package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.hardware.Camera
import android.util.AttributeSet
import android.view.View

/**
 * Draws graphics over the camera preview, mapping preview coordinates to view coordinates. Shared
 * state is guarded by lock, and redraws use postInvalidate so callers need not be on the UI
 * thread.
 */
class GraphicOverlay<T : GraphicOverlay.Graphic?>(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val lock = Any()
    private var previewWidth = 0
    private var previewHeight = 0
    private var scaleX = 1.0f

    private var scaleY = 1.0f
    /**
     * Adding the same graphic twice keeps one entry, and draw order follows the HashSet, not
     * insertion.
     */
    private val graphics: MutableSet<T?> = HashSet<T?>()
    private var cameraFacing = 0

    fun addGraphic(graphic: T?) {
        synchronized(lock) {
            graphics.add(graphic)
        }
        // Invalidation is requested outside the lock.
        postInvalidate()
    }

    fun clear() {
        synchronized(lock) {
            graphics.clear()
        }
        postInvalidate()
    }

    /**
     * x and y are screen coordinates. The overlay's screen position is subtracted before hitTest,
     * and the first match in set order wins; null means no hit.
     */
    fun findGraphicAt(x: Float, y: Float): T? {
        synchronized(lock) {
            val location = IntArray(2)
            getLocationOnScreen(location)
            for (graphic in graphics) {
                if (graphic!!.hitTest(x - location[0], y - location[1])) return graphic
            }
        }
        return null
    }

    /**
     * The caller already orders width and height for the current orientation; cameraFacing decides
     * mirroring in translateX.
     */
    fun setCameraInfo(previewWidth: Int, previewHeight: Int, cameraFacing: Int) {
        synchronized(lock) {
            this.previewWidth = previewWidth
            this.previewHeight = previewHeight
            this.cameraFacing = cameraFacing
        }
        postInvalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            // Scale keeps its last value, initially 1, until a non-zero size arrives, avoiding
            // division by zero. A 1080-wide view over a 720-wide preview gives scaleX 1.5.
            if (previewWidth != 0 && previewHeight != 0) {
                scaleX = width.toFloat() / previewWidth.toFloat()
                scaleY = height.toFloat() / previewHeight.toFloat()
            }

            for (graphic in graphics) {
                graphic?.draw(canvas)
            }
        }
    }


    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the [Graphic.draw] method to define the graphics element.
     */
    abstract class Graphic constructor(private val overlay: GraphicOverlay<*>) {

        /** Draw the graphic on the supplied canvas. Drawing should use the following methods to
         * convert to view coordinates for the graphics that are drawn:
         *
         *
         *  1. [Graphic.scaleX] and [Graphic.scaleY] adjust the size of the
         * supplied value from the preview scale to the view scale.
         * 2. [Graphic.translateX] and [Graphic.translateY] adjust the coordinate
         * from the preview's coordinate system to the view coordinate system.
         *
         *
         * @param canvas The canvas to draw the graphic on.
         */
        abstract fun draw(canvas: Canvas?)

        /**
         * Checks whether a point is within the bounding box of this graphic. The provided point should
         * be relative to this graphic's containing overlay.
         *
         * @param x An x parameter in the relative context of the canvas.
         * @param y A y parameter in the relative context of the canvas.
         * @return True if the provided point is contained within this graphic's bounding box.
         */
        abstract fun hitTest(x: Float, y: Float): Boolean

        /** Adjusts a horizontal value of the supplied value from the preview scale to the view scale.  */
        fun scaleX(horizontal: Float): Float {
            return horizontal * overlay.scaleX
        }

        /** Adjusts a vertical value of the supplied value from the preview scale to the view scale.  */
        fun scaleY(vertical: Float): Float {
            return vertical * overlay.scaleY
        }


        /**
         * Adjusts the supplied value from the preview scale to the view scale.
         */
        fun translateRect(inputRect: RectF): RectF {
            // Each edge goes through translateX or translateY separately, so front-camera
            // mirroring applies to the box edges too; sorting then puts the mirrored edges back in
            // order.
            val outRect = RectF()
            outRect.left = translateX(inputRect.left)
            outRect.top = translateY(inputRect.top)
            outRect.right = translateX(inputRect.right)
            outRect.bottom = translateY(inputRect.bottom)
            outRect.sort()

            return outRect
        }

        /**
         * Adjusts the x coordinate from the preview's coordinate system to the view coordinate system.
         */
        fun translateX(x: Float): Float {
            // The front camera image is mirrored, so x is flipped against the overlay width. With
            // width 1080 and scaled x 100 the point lands at 980.
            return if (overlay.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                overlay.width - scaleX(x)
            } else
                scaleX(x)
        }

        /** Adjusts the y coordinate from the preview's coordinate system to the view coordinate system.  */
        fun translateY(y: Float): Float {
            return scaleY(y)
        }

        /** Redraws the overlay, as contents of the graphic have probably changed.  */
        fun invalidateOverlay() {
            overlay.postInvalidate()
        }

    }
}

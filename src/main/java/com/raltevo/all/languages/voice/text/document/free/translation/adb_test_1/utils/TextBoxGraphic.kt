/*
 * Draws one recognized TextBlock on a GraphicOverlay as a white outline around the block, with
 * each line's text written from that line's bottom-left corner, both mapped into view coordinates;
 * hitTest checks against the same mapped box. A null block draws nothing and never matches.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.android.gms.vision.text.TextBlock

class TextBoxGraphic : GraphicOverlay.Graphic {
    private val textBlock: TextBlock?

    constructor(overlay: GraphicOverlay<*>?, textBlock: TextBlock?) : super(overlay!!) {
        this.textBlock = textBlock

        // Both paints live in the companion, so the first instance creates them and every later
        // one reuses them.
        if (boxPaint == null) {
            boxPaint = Paint()
            boxPaint!!.color = Color.WHITE
            boxPaint!!.style = Paint.Style.STROKE
            boxPaint!!.strokeWidth = 4.0f
        }

        if (textPaint == null) {
            textPaint = Paint()
            textPaint!!.color = Color.WHITE
            textPaint!!.textSize = 54.0f
        }
        // Redraw the overlay, as this graphic has been added.
        invalidateOverlay()
    }


    override fun hitTest(x: Float, y: Float): Boolean {
        if (textBlock == null) {
            return false
        }

        // The point must be relative to the overlay, as findGraphicAt supplies it.
        val box = RectF(textBlock.boundingBox)
        return (translateRect(box).contains(x, y))
    }

    override fun draw(canvas: Canvas?) {
        try {
            if (textBlock == null) {
                return
            }

            val box = RectF(textBlock.boundingBox)
            val drawRect = translateRect(box)
            canvas!!.drawRect(drawRect, boxPaint!!)

            for (line in textBlock.components) {
                val x = translateX(line.boundingBox.left.toFloat())
                val y = translateY(line.boundingBox.bottom.toFloat())

                // The line's bottom edge serves as the text baseline.
                canvas.drawText(line.value, x, y, textPaint!!)

            }
        } catch (e: Exception) {

        }

    }


    fun getTextBlock(): TextBlock? {
        return textBlock
    }

    companion object {

        private var boxPaint: Paint? = null
        private var textPaint: Paint? = null
    }
}

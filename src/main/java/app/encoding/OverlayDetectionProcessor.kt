/*
 * Draws each batch of detected text blocks on a GraphicOverlay: the overlay is cleared, then one
 * TextBoxGraphic is added per non-null block, and release clears it. With a null overlay, nothing
 * is drawn.
 */
package app.encoding

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.GraphicOverlay
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.TextBoxGraphic

class OverlayDetectionProcessor(val overlay: GraphicOverlay<TextBoxGraphic>?) : Detector.Processor<TextBlock> {
    override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
        try {
            overlay?.clear()
            val items = detections.detectedItems
            // detectedItems is a SparseArray, so it is walked by position with valueAt rather than
            // by key.
            for (i in 0 until items.size()) {
                val item = items.valueAt(i)
                if (item != null) {
                    overlay?.addGraphic(TextBoxGraphic(overlay, item))
                }
            }
        } catch (e: Exception) {}
    }

    override fun release() {
        overlay?.clear()
    }
}

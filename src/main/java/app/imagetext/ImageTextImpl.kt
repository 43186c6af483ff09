/*
 * Extracts text from an image at a content URI by decoding it to a bitmap and running the Play
 * services vision text recognizer on it, all on the injected dispatcher. Detected blocks are
 * ordered top to bottom, then left to right, and each block's text is appended to a builder
 * followed by a newline. Exceptions are swallowed, so callers always get a string holding whatever
 * was appended before the failure, possibly empty. Finally blocks release the recognizer and
 * recycle the bitmap on every path.
 */
package app.imagetext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.SparseArray
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ImageTextImpl(private val coroutineDispatcher: CoroutineDispatcher) : ImageTextRepository {

    override suspend fun getImageText(activity: Activity, uri: Uri): String {
        return withContext(coroutineDispatcher) {
            return@withContext StringBuilder().apply {
                var bitmap: Bitmap? = null
                try {
                    activity.contentResolver.openInputStream(uri).use {
                        bitmap = BitmapFactory.decodeStream(
                            it, null,
                            BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                                // Halves each dimension: a 4000x3000 image decodes to 2000x1500, a
                                // quarter of the pixels.
                                inSampleSize = 2
                                inScreenDensity = 120
                            }
                        )

                        // If decoding yields null, recognition is skipped and the result is empty.
                        bitmap?.let { thisBitmap ->
                            var textRecognizer: TextRecognizer? = null
                            try {
                                textRecognizer = TextRecognizer.Builder(activity).build()
                                // When the recognizer is not operational nothing is appended and
                                // the result stays empty.
                                if (textRecognizer.isOperational) {
                                    val frame = Frame.Builder().setBitmap(thisBitmap).build()
                                    val items: SparseArray<TextBlock> = textRecognizer.detect(frame)
                                    val sorted: MutableList<TextBlock> = mutableListOf()
                                    // Index-based access with valueAt visits every stored block
                                    // regardless of its sparse key.
                                    for (i in 0..<items.size()) {
                                        // Cancellation is checked per block without throwing, so a
                                        // cancelled call returns partial or empty text.
                                        if (isActive) {
                                            sorted.add(items.valueAt(i))
                                        }
                                    }

                                    // Top to bottom, then left to right
                                    sorted.sortWith { item1, item2 ->
                                        val yCompare = item1.boundingBox.top - item2.boundingBox.top
                                        val xCompare = item1.boundingBox.left - item2.boundingBox.left
                                        // Example: tops 40 and 10 put the top-10 block first;
                                        // equal tops of 10 with lefts 200 and 50 put the left-50
                                        // block first.
                                        if (yCompare != 0) yCompare else xCompare
                                    }

                                    for (detectedItem: TextBlock in sorted) {
                                        if (isActive) {
                                            append("${detectedItem.value}\n")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Recognition errors keep the text collected so far
                            } finally {
                                // Released in finally so the recognizer is freed even when detect
                                // throws.
                                textRecognizer?.release()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable image yields the text collected so far
                } finally {
                    try {
                        bitmap?.recycle()
                    } catch (e: Exception) {
                        // Recycling errors are ignored
                    }
                }
            }.toString()
        }
    }
}

/*
 * Copies plain text to the system clipboard and reads it back through an injected
 * ClipboardManager. Reading runs on the injected dispatcher, and both directions swallow
 * exceptions.
 */
package app.nativead

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.raltevo.all.languages.voice.text.document.free.translation.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClipboardHelper(
    private val clipboardManager: ClipboardManager,
    private val coroutineDispatcher: CoroutineDispatcher) {

    fun copyText(context: Context, text: String, showToast: Boolean = true) {
        try {
            // The clip gets a fixed label, and the toast only appears if setting the clip did not
            // throw.
            val clip = ClipData.newPlainText("my_qr_copy_lbl", text)
            clipboardManager.setPrimaryClip(clip)
            if (showToast) {
                Toast.makeText(
                    context,
                    context.getString(R.string.my_qr_text_copied_to_clipboard_lbl),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns an empty string when there is no clip, the clip has no items, or reading throws.
     * Otherwise it returns the trimmed text of the first item only.
     */
    suspend fun pasteText(context: Context): String = withContext(coroutineDispatcher) {
        var clipboardText = ""

        val clip = clipboardManager.primaryClip
        if (clip != null) {
            try {
                if (clip.itemCount > 0) {
                    val item = clip.getItemAt(0)
                    if (item != null) {
                        clipboardText = item.coerceToText(context).toString().trim()
                    }
                }
            } catch (_: Exception) {
            }
        }
        // The literal text "null" is also turned into an empty string.
        if (clipboardText == "null") {
            clipboardText = ""
        }
        return@withContext clipboardText
    }
}

/*
 * Declares the suspending contract that turns a document Uri into text.
 */
package filetext

import android.net.Uri

interface FileTextRepository {
	suspend fun getTextFromFile(uri: Uri): String
}

/*
 * Contract for suspending extraction of text from an image URI.
 */
package app.imagetext

import android.app.Activity
import android.net.Uri

interface ImageTextRepository {

    suspend fun getImageText(activity: Activity, uri: Uri): String
}

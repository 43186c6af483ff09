// Stand-in for the CanHub image cropper (com.canhub.cropper, not served here): the members
// CameraTranslationActivity calls. The cropper's screen, where the user drags the crop frame, is not
// rebuilt: see CropImageContract.
package com.canhub.cropper

import android.net.Uri

/**
 * A plain class here; the library's CropImageView is a FrameLayout.
 */
class CropImageView {
    enum class Guidelines { OFF, ON_TOUCH, ON }

    /** The outcome of a crop: the cropped image's uri, or the error that stopped it. */
    open class CropResult(val uriContent: Uri?, val error: Exception?) {
        val isSuccessful: Boolean get() = error == null
    }
}

// Stand-in for the CanHub image cropper's options (com.canhub.cropper, not served here): the member
// CameraTranslationActivity sets.
package com.canhub.cropper

class CropImageOptions {
    var guidelines: CropImageView.Guidelines = CropImageView.Guidelines.ON_TOUCH
}

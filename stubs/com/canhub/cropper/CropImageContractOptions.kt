// Stand-in for the CanHub image cropper's request (com.canhub.cropper, not served here): the image
// to crop and the options, as CameraTranslationActivity builds it.
package com.canhub.cropper

import android.net.Uri

class CropImageContractOptions(val uri: Uri?, val cropImageOptions: CropImageOptions)

package com.solbevio.allstudy.module.user.vm

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel

/**
 * Uploads a picked or cropped image; the listener gets its url, or null when the upload failed.
 * The image store's client (oss/UploadImageUtil) stays out of the build: its keys are hidden in
 * the code and are not decoded here, so every upload fails.
 */
class ImageViewModel : ViewModel() {
    fun upload(uri: Uri?, bitmap: Bitmap?, listener: (String?) -> Unit) {
        listener(null)
    }
}

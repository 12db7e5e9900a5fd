package com.solbevio.allstudy.module.user.vm

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.allstudy.oss.UploadImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Uploads a picked or cropped image; the listener gets its url, or null when the upload failed. */
class ImageViewModel : ViewModel() {
    fun upload(uri: Uri?, bitmap: Bitmap?, listener: (String?) -> Unit) {
        viewModelScope.launch {
            listener(withContext(Dispatchers.IO) { UploadImageUtil.uploadImage(uri, bitmap) })
        }
    }
}

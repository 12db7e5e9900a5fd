package com.solbevio.allstudy.module.user.vm

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solbevio.allstudy.config.ConfigRepository
import com.solbevio.allstudy.config.OssConfigBean
import com.solbevio.allstudy.oss.UploadImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uploads a picked or cropped image to the image store: the store's settings and a temporary key
 * come from the config API (ConfigRepository.getOssConfig) into UploadImageUtil, which uploads off
 * the main thread. The listener gets the image's url on the main thread, or null when it failed.
 */
class ImageViewModel : ViewModel() {
    fun upload(uri: Uri?, bitmap: Bitmap?, listener: (String?) -> Unit) {
        viewModelScope.launch {
            val config = ConfigRepository().getOssConfig()?.let {
                Gson().fromJson(it, JsonObject::class.java)?.get("result")?.takeIf { r -> r.isJsonObject }
            }?.let { Gson().fromJson(it, OssConfigBean::class.java) }
            if (config == null) {
                listener(null)
                return@launch
            }
            listener(withContext(Dispatchers.IO) {
                synchronized(UploadImageUtil::class.java) {
                    UploadImageUtil.endpoint = config.endpoint
                    UploadImageUtil.bucketName = config.bucket
                    UploadImageUtil.baseUrl = config.domain
                    UploadImageUtil.accessKeyId = config.accessKeyId
                    UploadImageUtil.accessKeySecret = config.accessKeySecret
                    UploadImageUtil.securityToken = config.securityToken
                    UploadImageUtil.expiration = config.expiration
                    UploadImageUtil.uploadImage(uri, bitmap)
                }
            })
        }
    }
}

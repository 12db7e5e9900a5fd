/*
 * Network layer of the update flow. checkForUpdate returns a response string through Callback,
 * download reports progress and the finished file, and cancelDownload stops a running download.
 */
package com.duowan.appupdatelib.listener

import app.update.core.entity.CheckConfig
import app.update.core.entity.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import java.io.File

/**
 *
 * ### 类功能:
 * > 下载下层接口
 */
interface INetWorkService {
    interface Callback {
        fun onSuccess(response: String)
        fun onError(throwable: Throwable)
    }

    interface DownloadCallback {
        fun onStart()
        fun onProgress(currentLength: Long, total: Long)
        fun onSuccess(apkFile: File)
        fun onError(throwable: Throwable)
    }

    fun checkForUpdate(url: String, checkConfig: CheckConfig, callback: Callback)

    /**
     * Takes DownloadService's concrete callback, which drops events after cancel and closes the
     * service when done.
     */
    fun download(updateEntity: UpdateEntity, listener: DownloadService.DownloadCallbackImpl)

    fun cancelDownload()
}

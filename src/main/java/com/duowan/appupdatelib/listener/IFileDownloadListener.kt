/*
 * Download events: start, progress as current and total, then completion with the file and entity,
 * or an error.
 */
package com.duowan.appupdatelib.listener

import app.update.core.entity.UpdateEntity
import java.io.File

interface IFileDownloadListener {
    fun onStart()
    fun onProgress(current: Long, total: Long)
    fun onCompleted(file: File, updateEntity: UpdateEntity)
    fun onError(throwable: Throwable)
}

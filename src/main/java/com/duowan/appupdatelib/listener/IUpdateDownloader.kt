/*
 * Download control: start with an entity and an optional listener, then complete or cancel.
 */
package com.duowan.appupdatelib.listener

import app.update.core.entity.UpdateEntity

interface IUpdateDownloader {
    fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener?)
    fun completeDownload()
    fun cancelDownload()
}

package lib.common.transfer.impl.task

import tv.athena.filetransfer.api.DownloadInfo

/** A download handed to DownloadRequestManager; it is known by its url. */
class DownloadTask(private val info: DownloadInfo?) {
    fun getDownloadInfo(): DownloadInfo? = info

    fun getUrl(): String = info?.url ?: ""
}

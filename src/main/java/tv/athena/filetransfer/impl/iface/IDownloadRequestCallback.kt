package tv.athena.filetransfer.impl.iface

/** What DownloadRequestManager tells of each download, by its url; progress is in percent. */
interface IDownloadRequestCallback {
    fun onProgress(url: String, progress: Int)
    fun onSuccess(url: String, filePath: String)
    fun onError(url: String, errorInfo: String)
}

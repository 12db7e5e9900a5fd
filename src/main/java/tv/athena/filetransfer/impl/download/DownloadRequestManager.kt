/*
 * Downloads files over HTTP into a "<name>.tmp" file in the target directory and renames it to the
 * final name when the body has been fully read. At most five requests run at once; they are
 * tracked in requestMap by URL. Further tasks wait in three priority lists. Every path that ends a
 * request calls onTaskFinished, which frees the slot and starts the next waiting task in the order
 * high, then middle, then normal. Fresh downloads go through FileDownloadCallback, while resumed
 * ones send a Range header from the partial file's length. Progress, success and errors are all
 * reported to the injected callback.
 */
package tv.athena.filetransfer.impl.download

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import sdk.base.core.service.finder.ServiceFinder
import lib.common.transfer.impl.http.HttpStatusChecker
import lib.common.transfer.impl.task.DownloadTask
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.Prioritylevel
import tv.athena.filetransfer.impl.iface.FileTransferApi
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback
import tv.athena.filetransfer.impl.util.HiidoRepoprt
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.klog.api.KLog

/**
 * description : 下载管理者
 */
class DownloadRequestManager(val callback: IDownloadRequestCallback) {
    /**
     * Keyed by download URL; its size is the running count that enqueueTask compares against the
     * limit of five.
     */
    private val requestMap: MutableMap<String, IRequest<InputStream>> = mutableMapOf()//进行中的下载队列
    /**
     * Each waiting list is served first-in, first-out by onTaskFinished.
     */
    private val normalQueue: MutableList<DownloadTask> = ArrayList()//普通任务优先级
    private val middleQueue: MutableList<DownloadTask> = ArrayList()//中等任务优先级
    private val highQueue: MutableList<DownloadTask> = ArrayList()//高级任务优先级

    /**
     * 任务入队，进行中的任务已满时按优先级排队，否则直接开始下载
     * @return 任务是否已被处理
     */
    fun enqueueTask(request: DownloadTask?): Boolean {
        // A null task, or a task whose download info is null, falls through to return false.
        request?.let {
            it.getDownloadInfo()?.apply {
                // With five requests already running, the task is parked instead of started.
                if (requestMap.size >= 5) {
                    // Any priority other than MIDDLE or HIGH, including null, lands in the normal
                    // list.
                    if(it.getDownloadInfo()?.priority == Prioritylevel.MIDDLE
                            || it.getDownloadInfo()?.priority == Prioritylevel.HIGH){
                        if(it.getDownloadInfo()?.priority == Prioritylevel.MIDDLE){
                            middleQueue.add(request)
                        }else if(it.getDownloadInfo()?.priority == Prioritylevel.HIGH){
                            highQueue.add(request)
                        }
                    }else{
                        normalQueue.add(request)
                    }
                    // A queued task counts as handled, so the caller gets true even though nothing
                    // started yet.
                    return true
                } else {
                    KLog.d(TAG, "start task ====== ")
                    // isContinuing must be non-null here, because the !! throws otherwise; true
                    // resumes from the temp file, false starts from zero.
                    when (isContinuing!!) {
                        false -> {
                            KLog.d(TAG, "start download--------${request.getDownloadInfo()?.isContinuing}")
                            startDownload(this)
                        }
                        true -> {
                            resumeDownload(this)
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * 从队列中取出下一个任务
     */
    fun onTaskFinished(key: String) {
        // The slot is freed before dequeuing, so the re-entrant enqueueTask call sees fewer than
        // five running and starts the task.
        requestMap.remove(key)
        try {
            // Priority is strict: a middle or normal task only runs once every higher list is
            // empty.
            if(highQueue.size >0){
                enqueueTask(highQueue.removeAt(0))
            }else if(middleQueue.size >0){
                enqueueTask(middleQueue.removeAt(0))
            }else {
                // removeAt(0) on an empty normal list throws IndexOutOfBoundsException; the catch
                // below logs it, which is how "nothing left to run" ends quietly.
                enqueueTask(normalQueue.removeAt(0))
            }
        } catch (e: Throwable) {
            KLog.e(TAG, e.message ?: "")
        }

    }

    /**
     * 取消进行中的任务
     * @param task 要取消的任务
     */
    fun cancelTask(task: DownloadTask?): Boolean {
        // Only running requests are in requestMap; the cancelled request's read loop sees
        // isCanceled and stops on its own.
        task?.let {
            val request = requestMap[it.getUrl()]
            request?.cancel()
            requestMap.remove(it.getUrl())
            // Returns true for any non-null task, whether or not a running request was found.
            return true
        }
        return false
    }

    /**
     * 删除任务原本存在的临时缓存文件
     * @param filePath 文件路径
     * @param fileName 文件名称
     */
    fun deleteTempFile(filePath: String?, fileName: String?) {
        // Builds the same "<dir>/<name>.tmp" path that both download methods write to.
        var targetPath = "$filePath${File.separator}$fileName"
        val tempFile = File("$targetPath.tmp")
        if (tempFile.exists() && tempFile.isFile) {
            tempFile.delete()
        }
    }

    /**
     * 断点下载
     */
    private fun resumeDownload(info: DownloadInfo) {
        KLog.i(TAG, "start continue  download")
        var downlaodUrl = info.url
        var downlaodFilePath = info.filePath
        var fileDir = File(downlaodFilePath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        var downloadSize: Long = 0L
        var targetPath = "$downlaodFilePath${File.separator}${info.fileName}"
        var tempFile = File("$targetPath.tmp")
        // The length of an existing partial file becomes the resume offset; with no file the
        // offset stays 0.
        if (tempFile.exists()) {
            downloadSize = tempFile.length()
            KLog.i(TAG, "downloadLength:$downloadSize")
        }
        KLog.d(TAG, "downlaod:" + downlaodUrl)

        val httpService = ServiceFinder.getService(IHttpService::class.java)

        val apiService: FileTransferApi? = httpService?.create(FileTransferApi::class.java)
        // For a 1000-byte partial file the header value is "bytes=1000-", asking for everything
        // after it.
        val request = apiService?.downloadContinueFile(downlaodUrl, "bytes=$downloadSize-")

        request?.apply {
            // Declared outside the callback so the finally block can close it.
            var raf: RandomAccessFile? = null
            enqueue(object : ICallback<InputStream> {
                override fun onResponse(response: IResponse<InputStream>) {
                    KLog.i(TAG, "网络情况异常，http Status Code:" + response.statusCode)
                    if (!HttpStatusChecker.isSuccessful(response.statusCode)) {
                        callback.onError(downlaodUrl, "网络情况异常，http Status Code:" + response.statusCode)
                        onTaskFinished(downlaodUrl)
                        return
                    }
                    // 服务端未返回部分内容时，整个文件从头写入
                    if (response.statusCode != 206 && downloadSize > 0L) {
                        // Example: a 1000-byte partial file but a 200 reply means the body is the
                        // whole file, so the offset is reset to 0 and writing starts at byte 0.
                        tempFile.delete()
                        downloadSize = 0L
                    }
                    // For a 206 reply content-length counts only the remaining bytes, so the
                    // offset is added: 1000 stored plus 500 sent gives totalSize 1500. A missing
                    // header counts as 0.
                    var size = response.getHeader("content-length")?.toLong()
                            ?: 0L
                    var totalSize = downloadSize + size
                    KLog.i(TAG, "totalSize:$totalSize")
                    // Reached only when there is no partial data and no length header.
                    if (totalSize == 0.toLong()) {
                        callback.onError(downlaodUrl, "下载文件大小异常")
                        onTaskFinished(downlaodUrl)
                        return
                    }
                    // A zero-length remainder on top of existing data is treated as an already
                    // complete file.
                    if (totalSize == downloadSize) {//下载完成
                        tempFile.renameTo(File(targetPath))
                        callback.onSuccess(downlaodUrl, targetPath)
                        onTaskFinished(downlaodUrl)
                        return
                    }
                    if (totalSize < downloadSize) {//重新下载
                        tempFile.delete()
                        tempFile = File("$targetPath.tmp")
                    } else {//断点下载
                        // "rwd" mode writes file content synchronously to storage; seeking to the
                        // offset appends after the bytes already saved.
                        raf = RandomAccessFile(tempFile, "rwd")
                        raf?.seek(downloadSize)
                    }
                    var input: InputStream? = null
                    input = response.result
                    val buffer = ByteArray(2 * 1024)
                    // 进度从已下载的长度开始计算
                    var callSuccess: Long = downloadSize
                    var len = 0
                    try {
                        while (true) {
                            if (input != null) {
                                len = input!!.read(buffer, 0, buffer.size)
                                if (len == -1) {
                                    break
                                }
                            }
                            // Cancellation is checked after every read; onTaskFinished here frees
                            // the slot so the next queued task can start.
                            if (request.isCanceled) {
                                onTaskFinished(downlaodUrl)
                                break
                            }
                            raf?.write(buffer, 0, len)
                            callSuccess += len
                            if (totalSize != 0.toLong()) {
                                KLog.i(TAG, "progress:${callSuccess}   totalSize:$totalSize")
                                // With totalSize 1500 and 750 bytes counted, this reports 50.
                                callback.onProgress(downlaodUrl, ((100 * callSuccess) / totalSize).toInt())
                            }
                        }
                    } catch (t: Throwable) {
                        callback.onError(downlaodUrl, t.message ?: "文件读写流异常！")
                        KLog.e(TAG) { t }
                        onTaskFinished(downlaodUrl)
                        return
                    } finally {
                        // Both streams are closed on every exit from the loop, including errors
                        // and cancellation.
                        if (input != null) {
                            input?.close()
                        }
                        if (raf != null) {
                            raf?.close()
                        }
                    }
                    //如果取消，则直接移除任务
                    if (request.isCanceled) {
                        // A cancelled download keeps its partial .tmp file and sends neither
                        // success nor error.
                        return
                    }
                    tempFile.renameTo(File(targetPath))
                    callback.onSuccess(downlaodUrl, targetPath)
                    onTaskFinished(downlaodUrl)
                }

                override fun onFailure(request: IRequest<InputStream>, e: Throwable?) {
                    callback.onError(downlaodUrl, e?.message ?: "网络链接失败！")
                    onTaskFinished(downlaodUrl)
                }
            })
            // Registered under the URL so cancelTask and onTaskFinished can find and remove it.
            requestMap.put(downlaodUrl, request)
        }
    }

    /**
     * 从头开始下载文件
     */
    private fun startDownload(info: DownloadInfo) {
        KLog.i(TAG, "start download")
        var downlaodUrl = info.url
        var downlaodFilePath = info.filePath
        var fileDir = File(downlaodFilePath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }

        //文件保存地址
        var targetPath = "$downlaodFilePath${File.separator}${info.fileName}"
        //文件临时保存地址
        val tempFile = File("$targetPath.tmp")

        // Reports the start of a fresh download; only this path reports start, failure and
        // success.
        HiidoRepoprt.reportDownloadStart(true)

        val httpService = ServiceFinder.getService(IHttpService::class.java)
        val apiService: FileTransferApi? = httpService?.create(FileTransferApi::class.java)
        val request = apiService?.downloadFile(downlaodUrl)

        request?.apply {
            KLog.d(TAG, "-------> HeaderUrl:" + this.url)
            // The callback keeps the request so that it can check isCanceled while reading.
            enqueue(FileDownloadCallback(this, this@DownloadRequestManager, downlaodUrl, tempFile, targetPath))
            requestMap.put(downlaodUrl, request)
        }
    }

    /**
     * Completes a fresh download: it streams the whole body into the temp file and reports
     * progress against content-length. On a clean finish it renames the file and reports success,
     * and on failure it reports an error. On every outcome it calls the manager's onTaskFinished.
     */
    class FileDownloadCallback(private val request: IRequest<InputStream>, private val manager: DownloadRequestManager, private val url: String, private val tempFile: File, private val targetPath: String) : ICallback<InputStream> {

        override fun onFailure(request: IRequest<InputStream>, e: Throwable?) {
            manager.callback.onError(url, e?.message ?: "网络联接失败！")
            manager.onTaskFinished(url)
            HiidoRepoprt.reportDownloadFailure(true)
        }

        /**
         * 将响应内容写入临时文件，完成后重命名为目标文件
         */
        @Throws(IOException::class)
        override fun onResponse(response: IResponse<InputStream>) {
            var input: InputStream? = null
            var fos: BufferedOutputStream? = null
            var isCancel = false
            // runCatching captures any read or write failure as a value, while the early return on
            // a bad status leaves onResponse entirely.
            val throwable: Throwable? = runCatching {
                KLog.e("Download:", "code:" + response.statusCode)
                if (!HttpStatusChecker.isSuccessful(response.statusCode)) {
                    manager.callback.onError(url, "网络情况异常，http Status Code:" + response.statusCode)
                    manager.onTaskFinished(url)
                    return
                }
                val buffer = ByteArray(2 * 1024)
                var len = 0
                // 文件总长
                var totalSize = response.getHeader("content-length")?.toLong()
                // 文件当前长度
                var current = 0L

                input = response.result
                //通过任务进入异常时关闭流的操作
                fos = BufferedOutputStream(FileOutputStream(tempFile))

                while (true) {
                    if (input != null) {
                        len = input!!.read(buffer, 0, buffer.size)
                        if (len == -1) {
                            break
                        }
                    }
                    if (request.isCanceled) {
                        manager.onTaskFinished(url)
                        isCancel = true
                        break
                    }
                    fos?.write(buffer, 0, len)
                    current += len
                    // With no length header, or a length of 0, the file is still written but no
                    // progress is sent.
                    if (totalSize != 0.toLong() && totalSize != null) {
                        manager.callback.onProgress(url, ((100 * current) / totalSize!!).toInt())
                    }
                }
            }.exceptionOrNull()
            // Reports the captured failure and frees the slot; the return further down then skips
            // the rename.
            throwable?.apply {
                manager.callback.onError(url, throwable.message ?: "")
                manager.onTaskFinished(url)
            }
            // Closed after the runCatching block so they are released on success, failure and
            // cancellation alike.
            input?.close()
            fos?.close()

            //如果取消，则直接移除任务
            if (isCancel || throwable != null) {
                return
            }
            // Only a read that reaches end of stream without cancellation or error gets here, so
            // the temp file holds the complete body.
            tempFile.renameTo(File(targetPath))
            manager.callback.onSuccess(url, targetPath)

            manager.onTaskFinished(url)

            HiidoRepoprt.reportDownloadSuccess(true)
        }
    }

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        private val TAG = "DownloadRequestManager"
    }
}

/*
 * Downloads an update APK over HTTP with OkHttp into a temporary file, then renames it to the
 * cached APK path, sending timing and outcome reports along the way. The constructor builds the
 * first request from the entity's URL at index 0. startDownload enqueues it, and the asynchronous
 * callback either streams the body through writeResponse or sends the error to handleFailure.
 * handleFailure passes retries to a RetryPolicy and moves urlIndex round the entity's URLs until
 * retryCount reaches maxRetryCount, then tracks an error code, notifies the listener and sends a
 * final report. Listener calls are posted through TaskRunner, not made directly.
 */
package app.update.download

import app.update.core.UpdateConfig
import app.update.core.entity.UpdateEntity
import app.update.http.HttpClientHolder
import shared.core.kit.logging.logger.Logger2
import app.update.core.report.ReportKeys
import app.update.core.report.NetworkUtil2
import app.update.retry.DefaultRetryPolicy
import app.update.core.util.ErrorTracker
import app.update.core.util.FileUtils2
import app.update.util.TaskRunner
import app.update.core.util.UpdatePref
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.exception.ServerError
import com.duowan.appupdatelib.listener.RetryPolicy
import com.yy.gslbsdk.HttpDnsService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import app.stats.sdk.report.ReportBuilder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException
import java.net.URL

/**
 * Download the file based on the Http protocol.
 */
class CommonDownloader(
    updateEntity: UpdateEntity,
    downloadLisnter: DownloadService.DownloadCallbackImpl
) : BaseDownloader() {

    /**
     * Final destination of the download; data is written to tempPath first and only renamed here
     * once fully written.
     */
    private var apkPath: String
    private var tempPath: String
    /**
     * The call currently in flight. It is replaced on each enqueue and read by the streaming loop
     * to detect cancellation.
     */
    private var call: Call? = null
    /**
     * Index into the entity's URLs for the current attempt; handleFailure wraps it back to 0 after
     * the last URL.
     */
    private var urlIndex = 0
    /**
     * Counts retries handed to the retry policy; nothing shown here resets it, so the limit
     * applies across all attempts.
     */
    private var retryCount = 0

    private var updateEntity: UpdateEntity? = null
    private var downloadLisnter: DownloadService.DownloadCallbackImpl? = null
    private var request: Request? = null
    private val bufferSize = 8192

    /**
     * Retry budget: UpdateConfig.maxUrlCount() if positive, otherwise the number of URLs, e.g.
     * config 0 with 3 URLs gives 3 retries; with no URLs it is 0 and the first failure is final.
     */
    private var maxRetryCount: Int = 0
    private val tempSuffix = ".tmp"
    private var retryPolicy: RetryPolicy = DefaultRetryPolicy()


    /**
     * @param apkPath Apk path.
     * @return tmpPath.
     */
    fun toTempPath(apkPath: String): String {
        // For example "/cache/app.apk" becomes "/cache/app.apk.tmp".
        return apkPath + tempSuffix
    }

    init {
        val apkFile: File =
            FileUtils2.getApkFile(UpdatePref.instance().getCacheDir(), updateEntity.apkName)
        Logger2.instance.v("CommonDownload", "Download file path " + apkFile.path)
        apkPath = apkFile.path
        this.updateEntity = updateEntity
        this.downloadLisnter = downloadLisnter
        // apkPath must be assigned before this line, since the temp path is derived from it.
        tempPath = toTempPath(apkPath)
        maxRetryCount = if (UpdateConfig.maxUrlCount() > 0) UpdateConfig.maxUrlCount() else
            updateEntity.urls?.size ?: 0
        val builder = Request.Builder()
        // Only the first URL is turned into a request here; later attempts depend on what the
        // retry policy does with this downloader.
        request = builder.url(this.updateEntity?.getUrl(urlIndex) ?: "").build()
    }

    override fun startDownload() {
        // Relies on the request and entity set in init; the fields are nullable but always
        // assigned there.
        enqueueRequest(request!!, updateEntity!!)
    }

    @Throws(IOException::class)
    override fun onCancel(progress: Long) {
        Logger2.instance.v("CommonDownload", "OnCancel")
        // Cancelling makes the streaming loop in writeResponse stop after its current chunk, and
        // onFailure ignores cancelled calls.
        call?.cancel()
    }

    override fun enqueueRequest(
        request: Request,
        updateEntity: UpdateEntity
    ) {
        // Cancels any earlier call so only one request streams into the temp file at a time.
        if (call != null) {
            call!!.cancel()
        }
        call = HttpClientHolder.client().newCall(request)
        val startTime = System.currentTimeMillis()
        call!!.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call is neither reported nor retried, so a user cancel or a replaced
                // call is not counted as a failure.
                if (call.isCanceled()) {
                    return
                }
                try {
                    val elapsedTime = System.currentTimeMillis() - startTime
                    val builder = ReportBuilder()
                    builder.put(ReportKeys.elapsedTime(), elapsedTime)
                    // Reports the IPs HttpDnsService holds for the request host, joined with
                    // commas.
                    builder.put(ReportKeys.hostIps(), HttpDnsService.b().b(request.url.host).c.joinToString(","))
                    builder.put(ReportKeys.newVersion(), updateEntity.newVersion)
                    builder.put(ReportKeys.updateMode(), updateEntity.updateMode)
                    builder.put(ReportKeys.apkSize(), updateEntity.apkSize)
                    builder.put(ReportKeys.resultCode(), 0)
                    builder.put(ReportKeys.networkType(), NetworkUtil2.currentNetworkType())
                    builder.put(ReportKeys.url(), request.url.toString())
                    builder.put(ReportKeys.errorMessage(), e.message)
                    ReportKeys.send(builder)
                } catch (ex: Exception) {
                    Logger2.instance.e("DefaultNetworkService", ex)
                }

                // Uses the downloader's current urlIndex field and entity, not the captured
                // parameters, so the retry bookkeeping stays in one place.
                handleFailure(urlIndex, this@CommonDownloader.updateEntity!!, e)
            }

            // resultCode 1 only means a response arrived; a non-2xx status is still retried later
            // in writeResponse.
            override fun onResponse(call: Call, response: Response) {
                try {
                    val elapsedTime = System.currentTimeMillis() - startTime
                    val builder = ReportBuilder()
                    builder.put(ReportKeys.responseTime(), elapsedTime)
                    builder.put(ReportKeys.hostIps(), HttpDnsService.b().b(request.url.host).c.joinToString(","))
                    builder.put(ReportKeys.newVersion(), updateEntity.newVersion)
                    builder.put(ReportKeys.updateMode(), updateEntity.updateMode)
                    builder.put(ReportKeys.apkSize(), updateEntity.apkSize)
                    builder.put(ReportKeys.resultCode(), 1)
                    builder.put(ReportKeys.networkType(), NetworkUtil2.currentNetworkType())
                    builder.put(ReportKeys.statusCode(), response.code)
                    builder.put(ReportKeys.url(), request.url.toString())
                    builder.put(ReportKeys.contentLength(), response.body?.contentLength() ?: 0L)
                    ReportKeys.send(builder)
                } catch (e: Exception) {
                    Logger2.instance.e("DefaultNetworkService", e)
                }

                // Any exception from streaming or renaming, including the rename IOException,
                // enters the same retry path as a network failure.
                try {
                    writeResponse(response, updateEntity)
                } catch (e: Exception) {
                    handleFailure(urlIndex, this@CommonDownloader.updateEntity!!, e)
                }
            }
        })
    }

    /**
     * The index passed in is the one that just failed and goes to the policy unchanged before the
     * field advances. With 3 URLs and a budget of 3, failures at indices 0, 1 and 2 are retried
     * (field becomes 1, 2, 0), and the fourth failure gives up.
     */
    fun handleFailure(urlIndex: Int, updateEntity: UpdateEntity, e: Exception) {
        if (retryCount < maxRetryCount) {
            retryPolicy.retry(this, urlIndex, updateEntity, e)
            this@CommonDownloader.urlIndex++
            retryCount++
            if (this@CommonDownloader.urlIndex >= (updateEntity.urls?.size ?: 0)) {
                this@CommonDownloader.urlIndex = 0
            }
        } else {
            // Final failure: record an error code, tell the listener, and send one closing report.
            reportError(e);
            TaskRunner.post(Runnable {
                if (downloadLisnter != null) {
                    downloadLisnter?.onError(e)
                }
            }, 0)
            // 当最终确认下载失败时上报一次日志
            try {
                val builder = ReportBuilder()
                // Any failure to parse this URL or resolve its host is caught together with the
                // rest of the report, so the error callback already posted is not affected.
                val finalUrl = updateEntity.getUrl(urlIndex) ?: ""
                builder.put(ReportKeys.hostIps(), HttpDnsService.b().b(URL(finalUrl).host).c.joinToString(","))
                builder.put(ReportKeys.newVersion(), updateEntity.newVersion)
                builder.put(ReportKeys.updateMode(), updateEntity.updateMode)
                builder.put(ReportKeys.apkSize(), updateEntity.apkSize)
                builder.put(ReportKeys.resultCode(), 0)
                builder.put(ReportKeys.networkType(), NetworkUtil2.fallbackNetworkType())
                builder.put(ReportKeys.url(), finalUrl)
                builder.put(ReportKeys.errorMessage(), e.message)
                ReportKeys.send(builder)
            } catch (ex: Exception) {
                Logger2.instance.e("DefaultNetworkService", ex)
            }
        }
    }

    /**
     * SocketException is a subclass of IOException, so it must be tested first to get 506 instead
     * of 504; anything else maps to 500.
     */
    fun reportError(e: Exception) {
        var errorCode = 500;
        if (e is SocketException) {
            errorCode = 506;
        } else if (e is IOException) {
            errorCode = 504;
        }
        ErrorTracker.instance.track(errorCode)
    }

    @Throws(IOException::class)
    fun writeResponse(response: Response, updateEntity: UpdateEntity) {
        // Only 2xx responses are streamed; other statuses close the body and go to handleFailure
        // as a ServerError.
        if (response.code in 200..299) {
            TaskRunner.post(Runnable { if (downloadLisnter != null) downloadLisnter!!.onStart() }, 0)
            val startTime = System.currentTimeMillis()
            Logger2.instance.v("CommonDownload", "Download file tmp path $tempPath")
            // An existing temp file is reused, and FileOutputStream without append truncates it,
            // so bytes from an earlier attempt are overwritten.
            var tempFile: File = File(tempPath)
            if (!tempFile.exists()) {
                try {
                    // If creation fails, code 503 is tracked and writing still goes ahead; a
                    // failure to open the stream then propagates to handleFailure.
                    FileUtils2.createFile(tempFile.path)?.let { tempFile = it }
                } catch (e: Exception) {
                    // 上报，生成文件失败
                    ErrorTracker.instance.track(503)
                    Logger2.instance.e("CommonDownload", "Create download config error:$tempPath")
                }
            }
            val fileOutputStream = FileOutputStream(tempFile)
            val out = BufferedOutputStream(fileOutputStream)
            val bufferData = ByteArray(bufferSize)
            val inputStream = response.body!!.byteStream()
            try {
                var totalRead = 0L
                var len = 0
                // OkHttp returns -1 when the length is unknown, and that value is passed to the
                // listener and the report as is.
                val total = response.body!!.contentLength()
                Logger2.instance.v("CommonDownload", "Download content length $total")
                while (inputStream.read(bufferData).also { len = it } != -1) {
                    out.write(bufferData, 0, len)
                    totalRead += len
                    // Cancellation is checked after each chunk; the return leaves the partial temp
                    // file in place while finally still closes the streams.
                    if (call!!.isCanceled()) {
                        Logger2.instance.e("CommonDownload", "Download cancel.")
                        onCancel(totalRead)
                        return
                    }
                    // totalRead is a captured var, so each posted update reads its value when it
                    // runs, not when it was posted.
                    TaskRunner.post(Runnable {
                        if (downloadLisnter != null) downloadLisnter!!.onProgress(
                            totalRead,
                            total
                        )
                    })
                }
                TaskRunner.flush()
                TaskRunner.post(Runnable {
                    if (downloadLisnter != null) downloadLisnter!!.onProgress(totalRead, total)
                })
                // Streams are closed before the rename so the renamed file holds every byte; the
                // finally block closes them a second time.
                response.body!!.close()
                out.flush()
                out.close()
                // Success is reported only after the rename; if it fails, the thrown IOException
                // reaches onResponse's catch and is retried.
                if (tempFile.renameTo(File(apkPath))) {
                    TaskRunner.post(Runnable {
                        if (downloadLisnter != null) downloadLisnter!!.onSuccess(File(apkPath))
                    }, 10)
                } else {
                    throw IOException("Rename download file failed: $tempPath")
                }
                Logger2.instance.v("CommonDownload", "File file.length() " + tempFile.length())
                try {
                    val builder = ReportBuilder()
                    val elapsedTime = System.currentTimeMillis() - startTime
                    builder.put(ReportKeys.elapsedTime(), elapsedTime)
                    builder.put(ReportKeys.hostIps(), HttpDnsService.b().b(response.request.url.host).c.joinToString(","))
                    builder.put(ReportKeys.newVersion(), updateEntity.newVersion)
                    builder.put(ReportKeys.updateMode(), updateEntity.updateMode)
                    builder.put(ReportKeys.apkSize(), updateEntity.apkSize)
                    builder.put(ReportKeys.resultCode(), 1)
                    builder.put(ReportKeys.networkType(), NetworkUtil2.fallbackNetworkType())
                    builder.put(ReportKeys.url(), response.request.url.toString())
                    builder.put(ReportKeys.statusCode(), response.code)
                    builder.put(ReportKeys.contentLength(), total)
                    ReportKeys.send(builder)
                } catch (e: Exception) {
                    Logger2.instance.e("DefaultNetworkService", e)
                }
            } finally {
                // close the stream
                try {
                    // Runs on success, on cancel and on exceptions, so the response body and file
                    // handle are released on every path.
                    inputStream.close()
                    response.body!!.close()
                    out.flush()
                    out.close()
                } catch (e: IOException) {
                    Logger2.instance.e("CommonDownload", "entity to bytes consumingContent error", e)
                }
            }
        } else {
            Logger2.instance.i("ContinueDownload", "status code = " + response.code)
            response.body?.close()
            // The non-2xx status is wrapped in ServerError so it takes the same retry path as
            // network errors.
            handleFailure(urlIndex, this.updateEntity!!, ServerError("stauscode = " + response.code))
        }
    }

    override fun getDownloadType(): Int {
        return 0
    }
}

package com.solbevio.allstudy.module.update

import android.os.Handler
import android.os.Looper
import app.update.core.entity.CheckConfig
import app.update.core.entity.UpdateEntity
import app.update.download.CommonDownloader
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.listener.INetWorkService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The app's network side of the update library: the check is a GET on the update URL with this
 * build's version and channel; the download is CommonDownloader's. Answers
 * come on the main thread.
 */
class UpdateNetworkService : INetWorkService {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())
    private var downloader: CommonDownloader? = null

    override fun checkForUpdate(url: String, checkConfig: CheckConfig, callback: INetWorkService.Callback) {
        val full = url + (if (url.contains('?')) "&" else "?") +
            "versionCode=" + checkConfig.appVersion + "&channel=" + checkConfig.appChannel + "&checkMode=" + checkConfig.checkMode
        client.newCall(Request.Builder().url(full).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() ?: "" }
                main.post {
                    if (response.isSuccessful) callback.onSuccess(body) else callback.onError(IOException("HTTP ${response.code}"))
                }
            }
        })
    }

    /** The APK is fetched by the update library's CommonDownloader (OkHttp, next URL on failure). */
    override fun download(updateEntity: UpdateEntity, listener: DownloadService.DownloadCallbackImpl) {
        downloader = CommonDownloader(updateEntity, listener).also { it.startDownload() }
    }

    override fun cancelDownload() {
        downloader?.onCancel(0)
    }
}

package com.solbevio.allstudy.module.update

import android.os.Handler
import android.os.Looper
import app.update.core.entity.CheckConfig
import app.update.core.entity.UpdateEntity
import app.update.core.util.UpdatePref
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.listener.INetWorkService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * The app's network side of the update library: the check is a GET on the update URL with this
 * build's version and channel; the download saves the APK into the update cache folder. Answers
 * come on the main thread.
 */
class UpdateNetworkService : INetWorkService {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())
    private var downloadCall: Call? = null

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

    override fun download(updateEntity: UpdateEntity, listener: DownloadService.DownloadCallbackImpl) {
        val url = updateEntity.getUrl(0)
        if (url == null) {
            listener.onError(IOException("no download url"))
            return
        }
        val target = File(UpdatePref.instance().cacheDir, updateEntity.apkName)
        main.post { listener.onStart() }
        downloadCall = client.newCall(Request.Builder().url(url).build()).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { listener.onError(e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.use { r ->
                            if (!r.isSuccessful) throw IOException("HTTP ${r.code}")
                            val total = r.body!!.contentLength()
                            var read = 0L
                            target.outputStream().use { out ->
                                val input = r.body!!.byteStream()
                                val buf = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    read += n
                                }
                            }
                            main.post { listener.onProgress(read, total) }
                        }
                        main.post { listener.onSuccess(target) }
                    } catch (e: IOException) {
                        main.post { listener.onError(e) }
                    }
                }
            })
        }
    }

    override fun cancelDownload() {
        downloadCall?.cancel()
    }
}

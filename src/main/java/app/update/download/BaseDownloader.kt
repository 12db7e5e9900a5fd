package app.update.download

import app.update.core.entity.UpdateEntity
import okhttp3.Request
import java.io.IOException

/** One way of downloading a new version's APK; a retry policy re-sends its request. */
abstract class BaseDownloader {
    abstract fun startDownload()

    @Throws(IOException::class)
    abstract fun onCancel(progress: Long)

    abstract fun enqueueRequest(request: Request, updateEntity: UpdateEntity)

    /** 0 plain download. */
    abstract fun getDownloadType(): Int
}

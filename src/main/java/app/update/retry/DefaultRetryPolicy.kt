package app.update.retry

import app.update.core.entity.UpdateEntity
import app.update.download.BaseDownloader
import com.duowan.appupdatelib.listener.RetryPolicy
import okhttp3.Request
import shared.core.kit.logging.logger.Logger2

/**
 * Sends a failed download again to the entity's next URL (after the one that failed, from the
 * first again after the last).
 */
class DefaultRetryPolicy : RetryPolicy {
    private var count = 0

    override fun retry(retryExecutor: BaseDownloader, retryCount: Int, updateEntity: UpdateEntity, exception: Exception) {
        count++
        val urls = updateEntity.urls ?: emptyList()
        val next = if (urls.isEmpty()) null else urls[(retryCount + 1) % urls.size]
        Logger2.instance.i("DefaultRetryPolicy", "retry $count after ${exception.message}: $next")
        if (next != null) retryExecutor.enqueueRequest(Request.Builder().url(next).build(), updateEntity)
    }

    override fun getCurrentRetryCount(): Int = count
}

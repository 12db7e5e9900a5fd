/*
 * Retry decisions for a BaseDownloader: retry gets the count, entity and failing exception, and
 * getCurrentRetryCount reports the count.
 */
package com.duowan.appupdatelib.listener

import app.update.download.BaseDownloader
import app.update.core.entity.UpdateEntity

/**
 *
 * ### 类功能:重试策略
 */
interface RetryPolicy {
    fun retry(retryExecutor: BaseDownloader, retryCount: Int, updateEntity: UpdateEntity, exception: Exception)
    fun getCurrentRetryCount(): Int
}

package tv.athena.service.api

import android.os.Bundle

/**
 * A callback that brings its own retry options ("retrystrategy": the timeout in ms of each attempt).
 */
interface IByteArrayCusRetryCallback<K : IUnPack> : IByteArrayCallback<K> {
    fun getRetryStrategy(): Bundle
}

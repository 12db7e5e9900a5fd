package tv.athena.service.api

import android.os.Bundle

/**
 * A callback that brings its own retry options ("retrystrategy": the timeout in ms of each attempt).
 */
interface IDataCusRetryCallback : IDataCallback {
    fun getRetryStrategy(): Bundle
}

package tv.athena.service.api

import android.os.Bundle
import com.google.protobuf.nano.MessageNano

/**
 * A callback that brings its own retry options ("retrystrategy": the timeout in ms of each attempt).
 */
interface IMessageCusRetryCallback<T : MessageNano> : IMessageCallback<T> {
    fun getRetryStrategy(): Bundle
}

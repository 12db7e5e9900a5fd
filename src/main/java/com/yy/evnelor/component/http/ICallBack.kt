package com.yy.evnelor.component.http

/**
 * The answer of an API call on the main thread: the parsed body (null when it can't be read), or
 * the failure when no 2xx answer came.
 */
interface ICallBack<T> {
    fun onSuccess(t: T?)
    fun onFailure(e: Throwable?)
}

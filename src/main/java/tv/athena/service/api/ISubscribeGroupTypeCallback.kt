/*
 * Callback for broadcast subscribe and unsubscribe calls, reporting success or failure.
 */
package tv.athena.service.api

interface ISubscribeGroupTypeCallback {
    fun onSuccess(type: String, code: Int)

    fun onFail(result: ServiceFailResult, exception: Exception?)

}

/*
 * Callback for raw requests: DataResponse on success, ServiceFailResult on failure.
 */
package tv.athena.service.api

interface IDataCallback {
    fun onMessageSuccess(response: DataResponse)

    fun onMessageFail(result: ServiceFailResult, exception: Exception?)

}

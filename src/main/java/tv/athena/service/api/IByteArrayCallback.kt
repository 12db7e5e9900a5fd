/*
 * Callback for byte-array requests, typed by the IUnPack it receives.
 */
package tv.athena.service.api

interface IByteArrayCallback<K : IUnPack> {
    fun get(): K

    fun onMessageSuccess(response: ByteArrayResponse<K>)

    fun onMessageFail(result: ServiceFailResult, exception: Exception?)

}

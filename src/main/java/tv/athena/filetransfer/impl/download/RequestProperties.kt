package tv.athena.filetransfer.impl.download

import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse

// DownloadRequestManager reads these members of the http service's request and response as properties.
internal val IRequest<*>?.isCanceled: Boolean get() = this?.isCanceled() ?: false
internal val IRequest<*>.url: String? get() = getUrl()
internal val <T> IResponse<T>.result: T? get() = getResult()
internal val IResponse<*>.statusCode: Int get() = getStatusCode()

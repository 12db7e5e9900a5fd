package tv.athena.filetransfer.impl.iface

import java.io.InputStream
import tv.athena.http.api.IRequest
import tv.athena.http.api.annotations.Header

/** The file transfer's requests on the http service: a GET of the url, whole or from a byte range on. */
interface FileTransferApi {
    fun downloadFile(url: String): IRequest<InputStream>

    fun downloadContinueFile(url: String, @Header("Range") range: String): IRequest<InputStream>
}

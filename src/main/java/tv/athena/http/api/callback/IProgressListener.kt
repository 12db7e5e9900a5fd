package tv.athena.http.api.callback

/**
 * Upload progress: bytes written so far out of the body's length.
 */
interface IProgressListener {
    fun onProgressChange(bytesWritten: Long, contentLength: Long)
}

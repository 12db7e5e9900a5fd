/*
 * Wraps an OkHttp request body and counts the bytes that pass through to the network sink. After
 * each chunk it reports the running count against the total from contentLength.
 */
package app.http.adapter

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import tv.athena.http.api.callback.IProgressListener

/** Writes the body it wraps and tells the listener how many bytes have gone out. */
class ProgressRequestBody(private val body: RequestBody, private val listener: IProgressListener) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()
    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        // The count grows only after the delegate write returns. Total can be -1 when the wrapped
        // body does not know its length.
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onProgressChange(written, total)
            }
        }.buffer()
        body.writeTo(counting)
        // Flushing pushes out the bytes still in the buffer. Without it, the last bytes would
        // neither be sent nor counted.
        counting.flush()
    }
}

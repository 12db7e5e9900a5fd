/*
 * A plain IMultipartBody holder: each interface property returns the matching constructor value,
 * so mimeType is mContentType and name is mName.
 */
package tv.athena.http.api

import java.io.File

class MultipartBody(val mContentType: String,
                    val mName: String,
                    val mFileName: String?,
                    val mFile: File) : IMultipartBody {
    override val mimeType: String
        get() = mContentType
    override val name: String
        get() = mName
    override val fileName: String?
        get() = mFileName
    override val file: File
        get() = mFile
}

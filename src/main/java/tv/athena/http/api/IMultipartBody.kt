/*
 * Describes one file part of a multipart upload: its MIME type, part name, optional file name and
 * the file itself.
 */
package tv.athena.http.api

import java.io.File

interface IMultipartBody {
    companion object {

        /**
         * Standard multipart subtypes, usable as content type strings.
         */
        const val FORM = "multipart/form-data"

        const val MIXED = "multipart/mixed"

        const val ALTERNATIVE = "multipart/alternative"

        const val DIGEST = "multipart/digest"

        const val PARALLEL = "multipart/parallel"
    }

    val mimeType: String
    val name: String
    val fileName: String?
    val file: File
}

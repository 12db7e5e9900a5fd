/*
 * Lazy message lambda reporting the stream's available() count against the output file's current
 * length, read on invocation.
 */
package com.yy.evnelor.utils

import java.io.File
import java.io.InputStream

class AssertUtilsCopyAssetsToFileSize(private val inputStream: InputStream,private val outFile: File) : () -> String {
    override fun invoke(): String {
        return "copyAssetsToFile : inputStream=${inputStream.available()} output= ${outFile.length()}"
    }
}

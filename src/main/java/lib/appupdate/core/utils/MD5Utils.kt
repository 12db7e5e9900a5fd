/*
 * Streams a file through an MD5 MessageDigest in 8 KB chunks and renders the 16-byte digest as
 * text.
 */
package lib.appupdate.core.utils

import java.io.File
import java.io.IOException
import java.security.MessageDigest

object MD5Utils {
    /** The file's MD5 as lower-case hex. */
    @Throws(IOException::class)
    fun getFileMD5String(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        // Each byte becomes two hex digits, so 0x0a gives "0a" and the whole result is 32
        // characters.
        return md.digest().joinToString("") { "%02x".format(it) }
    }
}

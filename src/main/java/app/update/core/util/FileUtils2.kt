package app.update.core.util

import java.io.File

/** Files in the update cache folder. */
class FileUtils2 {
    fun getFile(dir: String, name: String): File = File(dir, name)

    companion object {
        val instance = FileUtils2()

        fun getApkFile(dir: String, name: String): File = File(dir, name)

        /** Creates the file and its folders; null when that fails. */
        fun createFile(path: String): File? = try {
            File(path).also { it.parentFile?.mkdirs(); it.createNewFile() }
        } catch (e: Exception) {
            null
        }
    }
}

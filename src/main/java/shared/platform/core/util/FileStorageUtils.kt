package shared.platform.core.util

import shared.core.kit.AppEnv
import java.io.File

/** The app's folders on the device: on its external storage, or internal when asked or when there is none. */
class FileStorageUtils private constructor() {

    fun getStorageDir(internal: Boolean, name: String): File {
        val context = AppEnv.sApplicationContext
        val root = if (internal) context.filesDir else context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, name).apply { mkdirs() }
    }

    companion object {
        private val instance = FileStorageUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}

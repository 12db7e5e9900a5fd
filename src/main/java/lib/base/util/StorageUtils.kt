package lib.base.util

import android.content.Context
import java.io.File

/** The app's private folder for files that it keeps between runs. */
object StorageUtils {
    @JvmStatic
    fun getStorageDir(context: Context): File = context.filesDir
}

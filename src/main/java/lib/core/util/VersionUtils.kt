package lib.core.util

import android.content.Context

/** The app's version name, "" when the package can't be read. */
object VersionUtils {
    @JvmStatic
    fun getVersion(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
}

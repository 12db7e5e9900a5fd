package lib.core.util

import android.app.Application
import android.os.Build
import java.io.File

/** The name of the process this code runs in ("package" or "package:suffix"); null when it can't be read. */
object ProcessUtils {
    @JvmStatic
    fun currentProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
        else runCatching { File("/proc/self/cmdline").readText().trimEnd('\u0000') }.getOrNull()
}

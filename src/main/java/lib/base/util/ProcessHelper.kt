package lib.base.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** The name of the process this code runs in. */
object ProcessHelper {

    @JvmStatic
    val processInfo = ProcessInfo()

    class ProcessInfo internal constructor() {
        @Volatile
        private var name: String? = null

        /** The process name, e.g. "pkg" for the main process or "pkg:push"; null if it can't be found. */
        fun processName(): String? {
            name?.let { return it }
            val found = lookUp()
            name = found
            return found
        }

        private fun lookUp(): String? {
            if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()?.takeIf { it.isNotEmpty() }?.let { return it }
            }
            val context = AppContext.getContext()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.let { return it.processName }
            return context.packageName
        }
    }
}

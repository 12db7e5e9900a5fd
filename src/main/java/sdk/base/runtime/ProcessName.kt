package sdk.base.runtime

import android.app.Application
import android.os.Process
import java.io.File

/** The name of the process this code runs in. */
object ProcessName {

    @JvmStatic
    fun current(): String =
        if (android.os.Build.VERSION.SDK_INT >= 28) Application.getProcessName()
        else File("/proc/${Process.myPid()}/cmdline").readText().trim('\u0000', ' ', '\n')
}

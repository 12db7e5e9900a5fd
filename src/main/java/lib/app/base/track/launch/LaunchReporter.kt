package lib.app.base.track.launch

import android.os.Build
import android.os.Process
import android.os.SystemClock
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Reports how long a launch took to reach the home or the login screen, counted from process start. */
object LaunchReporter {

    @JvmStatic
    val instance get() = this

    private val startTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Process.getStartElapsedRealtime() else SystemClock.elapsedRealtime()

    fun reportHomeStart() = report("home")

    fun reportLoginStart(extra: String?) = report("login", extra)

    private fun report(screen: String, extra: String? = null) {
        ReportManager.report(EventBuilder.create().eventId("launch").labelId(screen)
            .put("cost", (SystemClock.elapsedRealtime() - startTime).toString()).put("extra", extra.orEmpty()))
    }
}

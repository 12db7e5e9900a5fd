package lib.app.base.track.launch

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Reports how long a launch took to reach the home or the login screen, counted from process start. */
object LaunchReporter {

    @JvmStatic
    val instance get() = this

    private val startTime = System.currentTimeMillis()

    fun reportHomeStart() = report("home")

    fun reportLoginStart(extra: String?) = report("login", extra)

    private fun report(screen: String, extra: String? = null) {
        ReportManager.report(EventBuilder.create().eventId("launch").labelId(screen)
            .put("cost", (System.currentTimeMillis() - startTime).toString()).put("extra", extra.orEmpty()))
    }
}

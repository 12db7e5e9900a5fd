package app.thunder.util

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Statistics of the live platform: the time and result code of each service request. */
object ThunderStatReporter {
    /** One request to [path] that took [elapsedMs] and ended with [code] ("0" is success). */
    @JvmStatic
    fun report(path: String?, elapsedMs: Long, code: String) = ReportManager.report(
        EventBuilder.create().setEventId("live_svc").setLabel(path ?: "").put("ms", "$elapsedMs").put("code", code)
    )
}

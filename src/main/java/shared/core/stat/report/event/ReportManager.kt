package shared.core.stat.report.event

import shared.core.kit.logging.logger.Logger2

/**
 * Collects the app's statistics events. Sending them on is the statistics service's SDK's part;
 * here each event is written to the log under the tag "ReportManager".
 */
object ReportManager {

    @JvmStatic
    fun report(event: EventBuilder) {
        Logger2.log("ReportManager") { event.toString() }
    }
}

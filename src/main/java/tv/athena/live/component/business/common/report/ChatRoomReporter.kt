package tv.athena.live.component.business.common.report

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Statistics of the room's public-screen chat. */
object ChatRoomReporter {
    private const val EVENT_ID = "live_chatroom"

    /** The public screen of a room started. */
    @JvmStatic
    fun start() {
        ReportManager.report(EventBuilder.create().eventId(EVENT_ID).labelId("start"))
    }
}

package shared.study.app.live.profile.ui

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Statistics of a seat's mic being switched from a profile card ([from]: where it was switched). */
object LiveMicReporter {
    fun reportMicSwitch(isOpen: Boolean, emptySeat: Boolean, from: String) = ReportManager.report(
        EventBuilder.create().setEventId("live_mic_switch").setLabel(from)
            .put("open", "$isOpen").put("empty_seat", "$emptySeat")
    )
}

package common.app.feature.live.timing.report

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Statistics of the focus timer in a room: its dialogs, the picked todo and the timing's start. */
object TimingReporter {
    private const val EVENT = "live_timing"

    /** The elapsed seconds of the last finished timing, sent with the end dialog's clicks. */
    private var lastTotalTime = ""

    private fun report(label: String, vararg params: Pair<String, String>) {
        val event = EventBuilder.create().setEventId(EVENT).setLabel(label)
        params.forEach { event.put(it.first, it.second) }
        ReportManager.report(event)
    }

    fun setLastTotalTime(seconds: String) {
        lastTotalTime = seconds
    }

    fun reportPauseDialogShow() = report("pause_dialog_show")

    fun reportPauseDialogDismiss(timeout: Boolean) = report("pause_dialog_dismiss", "timeout" to "$timeout")

    fun reportEndDialogClick(button: String) = report("end_dialog_click", "button" to button, "total" to lastTotalTime)

    fun onTodoSelected(isEdit: Boolean, isTomato: Boolean) =
        report("todo_selected", "edit" to "$isEdit", "tomato" to "$isTomato")

    fun onTimingStarted() = report("timing_started")
}

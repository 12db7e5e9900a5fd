package lib.statistics.event.report.todo

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** The todo events (60201): page shows, edit start and completion, and actions such as delete (3). */
object TodoStatistics {
    private const val EVENT_ID = "60201"

    fun onPageShow(page: Int) = report("page_show", "page" to page)

    fun report(action: Int) = report("action", "action" to action)

    fun editStart(todoId: Int, type: Int) = report("edit_start", "todoId" to todoId, "type" to type)

    /** mode 1 creates a todo, 2 saves an existing one; minutes is its total Pomodoro time. */
    fun editCompleted(todoId: Int, type: Int, minutes: Int, mode: Int) =
        report("edit_completed", "todoId" to todoId, "type" to type, "minutes" to minutes, "mode" to mode)

    private fun report(label: String, vararg params: Pair<String, Int>) {
        val event = EventBuilder.create().eventId(EVENT_ID).label(label)
        params.forEach { event.put(it.first, it.second.toString()) }
        ReportManager.report(event)
    }
}

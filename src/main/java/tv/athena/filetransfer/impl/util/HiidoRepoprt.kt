package tv.athena.filetransfer.impl.util

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** The file transfer's statistics: start, success and failure of each download, as event "file_download". */
object HiidoRepoprt {
    fun reportDownloadStart(isNew: Boolean) = report("start", isNew)

    fun reportDownloadSuccess(isNew: Boolean) = report("success", isNew)

    fun reportDownloadFailure(isNew: Boolean) = report("failure", isNew)

    private fun report(state: String, isNew: Boolean) =
        ReportManager.report(EventBuilder.create().event("file_download").put("state", state).put("new", isNew.toString()))
}

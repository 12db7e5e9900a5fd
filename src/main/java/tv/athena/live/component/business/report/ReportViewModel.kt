/*
 * Builds an audit report request from the room manager's uid and sid plus the caller's arguments,
 * sends it through ServiceRequester, and turns the answer into one listener call. A response code
 * of 0 means success. Any other code, or a transport failure, reaches onFailed with a code and a
 * message. Each call sends one request and keeps no state afterwards.
 */
package tv.athena.live.component.business.report

import android.content.Context
import com.yy.liveplatform.proto.nano.LpfAudit
import tv.athena.live.api.report.ReportApi
import tv.athena.live.app.broadcast.viewmodel.service.request.ServiceRequester
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.log.LiveLogger
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

/**
 * Reports a user (uid) of the room to the platform's audit (lpfAudit/auditReport) with the
 * reason code, the type (audio room, live room) and the remark; the listener hears the answer.
 */
class ReportViewModel(private val room: LiveRoomComponentManager) {

    fun report(context: Context, uid: Long, reason: Int, type: Int, listener: ReportApi.OnReportListener, remark: String) {
        val req = LpfAudit.AuditReportReq()
        req.uid = room.uid
        // The room's sid is held as a string; a value that does not parse as a Long is sent as 0.
        req.sid = room.sid.toLongOrNull() ?: 0L
        req.reportUid = uid
        req.reportType = reason
        req.auditType = type
        req.content = remark
        // The remark fills both the content and the ext fields.
        req.ext = remark
        LiveLogger.info(TAG, "report uid=$uid reason=$reason type=$type sid=${req.sid}")
        ServiceRequester.request(req, object : ServiceUtils.RetryCallbackBase<LpfAudit.AuditReportResp>() {
            override fun get() = LpfAudit.AuditReportResp()

            override fun onMessageSuccess(response: MessageResponse<LpfAudit.AuditReportResp>) {
                val resp = response.message
                // A null server message becomes an empty string, so the listener always gets a
                // non-null text, in both outcomes.
                if (resp.code == 0) listener.onSuccess(resp.message ?: "") else listener.onFailed(resp.code, resp.message ?: "")
            }

            override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) =
                listener.onFailed(errorCode.resultCode, errorCode.description)
        })
    }

    companion object {
        private const val TAG = "ReportViewModel"
    }
}

/*
 * Fulfils ReportApi by handing each report call to the component's view model. If the component or
 * its view model is null, the report is skipped and the listener is never called.
 */
package app.report

import android.content.Context
import tv.athena.live.api.report.ReportApi
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.component.business.report.ReportComponent

class ReportApiImpl(val reportComponent: ReportComponent?) : ReportApi {
    override fun getApiKey(): Class<out IComponentApi> {
        return ReportApi::class.java
    }

    override fun report(
        context: Context,
        anchorId: Long,
        auditType: ReportApi.AuditType,
        code: Int,
        listener: ReportApi.OnReportListener,
        ext: String,
    ) {
        reportComponent?.viewModel?.apply {
            // Code is passed before the audit type, which is passed as its raw value.
            report(context, anchorId, code, auditType.value, listener, ext)
        }
    }

}

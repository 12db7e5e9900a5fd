package tv.athena.live.component.business.report

import app.report.ReportApiImpl
import lib.base.live.arch.component.ComponentContext
import tv.athena.live.api.report.ReportApi

/** The room's report component: its view model reports a user or the room to the platform's audit. */
class ReportComponent : ComponentContext<ReportApi, Unit, ReportViewModel>() {

    override fun createApi(): ReportApi = ReportApiImpl(this)

    override fun createManager() = Unit

    override fun createViewModel() = ReportViewModel(getComponentContext())
}

/*
 * Records each packet error the channel reports as return code pktType on the given uri, under
 * hiidoAppId; node is ignored.
 */
package service.impl

import base.util.stat.MetricsReporter
import com.yy.platform.baseservice.IChannelListener

internal object ReportPktApiListener : IChannelListener.IReportPktApi {
    override fun reportPktError(pktType: Int, node: String?, uri: String) {
        MetricsReporter.reportReturnCode(ServiceImpl.hiidoAppId, uri, 1L, pktType.toString())
    }
}

/*
 * Turns each unicast into a ServiceUnicastEvent posted on ComponentRegistry, after counting it
 * under appKey with serverName as uri and "<func>_Unicast" as name. A null funcName still appears
 * in the metric as "null_Unicast" but becomes "" in the event; extra is dropped.
 */
package service.impl

import base.core.event.bus.ComponentRegistry
import base.util.stat.MetricsReporter
import com.yy.platform.baseservice.IChannelListener
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 * 消息总线：自定义单播回调
 */
internal object UnicastListener : IChannelListener.IServiceUnicastNotify {

    override fun onUnicast(
        uid: Long, serverName: String, funcName: String?, extra: String?, data: ByteArray?
    ) {
        MetricsReporter.reportCount(ServiceImpl.appKey, serverName, "${funcName}${"_Unicast"}", 1)
        val event = ServiceUnicastEvent(
            uid,
            serverName,
            funcName ?: "",
            data ?: ByteArray(0)
        )
        ComponentRegistry.sendMessage(event)
        KLog.i("ServiceImpl", "sent unicast $event")
    }
}

package service.impl

import base.core.event.bus.ComponentRegistry
import base.util.stat.MetricsReporter
import com.yy.platform.baseservice.IChannelListener
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.ServiceBroadcastEvent

/**
 * 消息总线：自定义广播回调
 */
internal object BroadcastListener : IChannelListener.IServiceBroadcastNotify {

    /**
     * Each broadcast is counted once and then posted on the component bus. The extra string is not
     * passed into the event.
     */
    override fun onBroadCast(
        uid: Long, groupType: Long, groupId: Long,
        serverName: String?, funcName: String?, extra: String?, data: ByteArray?
    ) {
        // Metric name is the group id plus "_Boardcast", e.g. id 7 gives "7_Boardcast", with
        // groupType as the uri.
        MetricsReporter.reportCount(ServiceImpl.appKey, groupType.toString(), "${groupId}${"_Boardcast"}", 1)
        val event = ServiceBroadcastEvent(uid, groupType, groupId, serverName?: "", funcName?: "", data?: ByteArray(0))
        ComponentRegistry.sendMessage(event)
        KLog.i("ServiceImpl", "sent broadcast $event")

    }
}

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
        uid: Long, groupId: Long, brocastType: Long,
        sender: String?, content: String?, extra: String?, data: ByteArray?
    ) {
        // Metric name is the type plus "_Boardcast", e.g. type 7 gives "7_Boardcast", with groupId
        // as the uri.
        MetricsReporter.reportCount(ServiceImpl.appKey, groupId.toString(), "${brocastType}${"_Boardcast"}", 1)
        val event = ServiceBroadcastEvent(uid, groupId, brocastType, sender?: "", content?: "", data?: ByteArray(0))
        ComponentRegistry.sendMessage(event)
        KLog.i("ServiceImpl", "sent broadcast $event")

    }
}

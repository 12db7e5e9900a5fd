/*
 * Turns each string-group broadcast into a ServiceBroadcastStrGroupEvent posted on
 * ComponentRegistry. It first counts it under appKey, with the group string as uri and
 * "<group>_Boardcast" as name; group "room" gives "room_Boardcast". A null sender, content or data
 * becomes empty; extra is dropped.
 */
package service.impl

import base.core.event.bus.ComponentRegistry
import base.util.stat.MetricsReporter
import com.yy.platform.baseservice.IChannelListener
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.ServiceBroadcastStrGroupEvent

internal object StrGroupBroadcastListener : IChannelListener.IServiceStrGroupBroadcastNotify {
    override fun onBroadCastFromStrGroup(
        uid: Long,
        groupStr: String,
        sender: String?,
        content: String?,
        extra: String?,
        data: ByteArray?
    ) {
        MetricsReporter.reportCount(ServiceImpl.appKey, groupStr, "${groupStr}${"_Boardcast"}", 1)
        val event = ServiceBroadcastStrGroupEvent(uid, groupStr, sender?: "", content?: "", data?: ByteArray(0))
        ComponentRegistry.sendMessage(event)
        KLog.i("ServiceImpl", "sent broadcast $event")
    }
}

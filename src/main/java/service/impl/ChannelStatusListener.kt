/*
 * Maps raw channel status codes to ConnectStatus and stores the result in ServiceImpl. A
 * SvcStateEvent is posted only when the new value differs from the stored one, so repeated codes
 * stay silent.
 */
package service.impl

import base.core.event.bus.ComponentRegistry
import com.yy.platform.baseservice.IChannelListener
import tv.athena.klog.api.KLog
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.event.SvcStateEvent

/**
 * 状态码回调
 */
internal object ChannelStatusListener : IChannelListener.IChannelStatusNotify {
    /**
     * 超出已知范围的状态码视为 UNKNOWN，状态变化时发送 SvcStateEvent
     */
    override fun onStatus(status: Int) {
        // The raw code is used as an index into values(), so codes from 0 through BINDED.status
        // depend on the declaration order matching the status numbers; -1 gives UNKNOWN.
        val curStatus = if (status <= ConnectStatus.BINDED.status && status >= 0) {
            ConnectStatus.values()[status]
        } else {
            ConnectStatus.UNKNOWN
        }
        if (ServiceImpl.getConnectStatus() != curStatus) {
            ServiceImpl.setConnectStatus(curStatus)
            val event = SvcStateEvent(ServiceImpl.getConnectStatus())
            ComponentRegistry.sendMessage(event)
            KLog.i("ServiceImpl", "Sevice Status: Sly post messsage $event")
        }
    }
}

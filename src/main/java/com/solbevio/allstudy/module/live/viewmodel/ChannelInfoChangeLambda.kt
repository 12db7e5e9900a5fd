/*
 * Handles channel-info updates. It posts the title, stores the notified sid as roomId and reports
 * it. It starts a room refresh only while no positive room ID was stored.
 */
package com.solbevio.allstudy.module.live.viewmodel

import androidx.lifecycle.viewModelScope
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

/**
* 直播间频道信息
*/
class ChannelInfoChangeLambda(private val outer: RoomInfoListenerLambda) : Function1<LpfLiveinfo.ChannelLiveInfo, Unit> {
    override fun invoke(channelInfo: LpfLiveinfo.ChannelLiveInfo) {
        KLog.i("alllive MiddleViewModel", "onChannelInfoChange $channelInfo")
        outer.tinyViewRef.titleLiveData.postValue(channelInfo.title)
        // 尚无有效房间ID且与通知的sid不同时：延迟500ms通知房间变化，并刷新房间信息
        if (outer.tinyViewRef.roomId <= 0 && outer.tinyViewRef.roomId != channelInfo.sid) {
            outer.tinyViewRef.viewModelScope.launch {
                delay(500)
                outer.tinyViewRef.onRoomChanged()
            }
            outer.tinyViewRef.refreshRoomInfo()
        }
        // Overwritten on every update, so the branch above fires only while the stored roomId is
        // zero or negative.
        outer.tinyViewRef.roomId = channelInfo.sid
        outer.tinyViewRef.sdkReporter.reportRoomId(outer.tinyViewRef.roomId)
    }
}

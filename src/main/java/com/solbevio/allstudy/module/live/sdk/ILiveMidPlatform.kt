/*
 * Contract for a live-room facade: callers publish the room owner through setRoomOwnerInfo and
 * observe it through roomOwnerInfo, while each room component is reached through its own API
 * property. Every API property is nullable, so callers must handle the case where no component
 * manager is set, such as before setup or after onCleared.
 */
package com.solbevio.allstudy.module.live.sdk

import androidx.lifecycle.MutableLiveData

import com.yy.liveplatform.proto.nano.LpfUser

import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.audience.AudienceApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.channel.ChannelApi
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.roominfov2.RoomInfoV2Api
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.manager.LiveRoomComponentManager

interface ILiveMidPlatform {

    fun setRoomOwnerInfo(owner: LpfUser.UserInfo)

    fun onCleared()

    val roomOwnerInfo: MutableLiveData<LpfUser.UserInfo>
    /**
     * Mutable so an implementation can create the manager on setup and drop it on onCleared.
     */
    var  mLiveRoomComponentManager: LiveRoomComponentManager?

    val adminApi: AdminApi?

    val audienceApi: AudienceApi?


    val broadcastApi: IBroadcastComponentApi?

    val channelApi: ChannelApi?

    val chatRoomApi: ChatRoomApi?

    val linkMicApi: ILinkMicApi?

    val roomInfoApi: RoomInfoV2Api?

    val videoAreaComponentApi: VideoAreaComponentApi?

    val watchApi: WatchComponentApi?
}

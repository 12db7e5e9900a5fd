/*
 * Declares a component API to join, leave and invite into chat rooms, with outcomes reported
 * through Callback.
 */
package tv.athena.live.api.channel

import tv.athena.live.base.arch.IComponentApi

interface ChannelApi : IComponentApi {
    /**
     * Callback carries no data, only success or failure.
     */
    interface Callback {
        fun onFailed()
        fun onSuccess()
    }

    fun addJoinChatRoomListener(callback: Callback?)
    fun removeJoinChatRoomListener()
    fun addLeaveChatRoomListener(callback: Callback?)
    fun removeLeaveChatRoomListener()

    /**
     * 邀请用户进房间
     */
    fun inviteUserToChannelReq(channelId: Long, asid: Long, userIds: LongArray, desc: String, callback: Callback?)
}

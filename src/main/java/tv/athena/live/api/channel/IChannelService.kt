/*
 * Declares channel entry, leaving, invitations and invite-notice listeners, with results carried
 * in LpfChannel protocol messages through IDataCallback.
 */
package tv.athena.live.api.channel

import com.yy.liveplatform.proto.nano.LpfChannel
import live.athena.tv.arch.base.ChannelInfo
import tv.athena.live.api.IDataCallback

interface IChannelService {

    /**
     * A code is paired with a nullable resp, so a result can hold a code without a response.
     */
    data class EnterChannelResult(val code: Int, val resp: LpfChannel.EntranceChannelResp?)
    data class EnterChannelResultV2(val code: Int, val resp: LpfChannel.EntranceChannelV2Resp?)

    /**
     * desc defaults to sid as text, so sid 123 gives "123"; a Long asid selects this overload.
     */
    fun entranceChannel(sid: Long, desc: String? = sid.toString(), asid: Long, caller: String? = "", reason: String? = "", ext1: String? = "", ext2: String? = "", callback: IDataCallback<EnterChannelResult>? = null)

    /**
     * Like the Long-asid overload, this reports EnterChannelResult, not EnterChannelResultV2.
     */
    fun entranceChannel(sid: Long, desc: String? = sid.toString(), asid: String, channelName: String? = "", channelThumbnail: String? = "",
                        defaultVideoStreamType: String? = "",ext: String? = "", callback: IDataCallback<EnterChannelResult>? = null)

    /**
     * A call with only sid and asid picks the two-argument overload, since Kotlin prefers a
     * candidate that needs no default.
     */
    fun leaveChannel(sid: Long, asid: Long,reason: String? = null)

    fun leaveChannel(sid: Long, asid: Long)

    fun leaveChannel(uid: Long, caller: String)

    fun inviteUserToChannelReq(sid: Long, asid: Long, userIds: LongArray, desc: String, callback: IDataCallback<Int>?)

    interface EnterChannelListener {
        fun onEnterChannel(notice: LpfChannel.InviteUserToChannelNotice)
    }

    fun addEnterChannelListener(listener: EnterChannelListener)
    fun removeEnterChannelListener(listener: EnterChannelListener)

    fun bindCommonViewModel(channelInfo: ChannelInfo)


}

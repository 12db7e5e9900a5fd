/*
 * Declares the link-mic calls that need no room component. Listeners added through
 * addLinkMicUnicastListener receive the server's unicasts, and refuseInviteLiveInterconnectReq
 * sends a refusal of an invite.
 */
package tv.athena.live.api.link_mic

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ApplyConnectUpdateUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.InviteLiveInterconnectResultUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.InviteLiveInterconnectUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectEndUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectInfo
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ReplyInviteLiveInterconnectResp
import tv.athena.live.api.IDataCallback

/** Link mic outside a room's components: the server's link-mic pushes, and refusing an invite. */
interface ILinkMicService {

    /** The link-mic pushes of the server to this user. */
    interface LinkMicUnicastListener {
        fun onInviteLiveInterconnect(unicast: InviteLiveInterconnectUnicast)

        fun onInviteLiveInterconnectResult(unicast: InviteLiveInterconnectResultUnicast)

        fun onLiveInterconnectEnd(unicast: LiveInterconnectEndUnicast)

        fun onApplyConnectListUpdated(unicast: ApplyConnectUpdateUnicast)
    }

    /**
     * Refuses the invite described by replyInviteUserInfo in room sid at the given position. The
     * callback, if one is given, gets the server's reply or an error code with its description.
     */
    fun refuseInviteLiveInterconnectReq(
        sid: Long,
        replyInviteUserInfo: LiveInterconnectInfo,
        businessType: Int,
        position: Int,
        isAutoReject: Boolean,
        callback: IDataCallback<ReplyInviteLiveInterconnectResp>?
    )

    /**
     * A listener receives pushes only between this call and removeLinkMicUnicastListener with the
     * same object.
     */
    fun addLinkMicUnicastListener(listener: ILinkMicService.LinkMicUnicastListener)

    fun removeLinkMicUnicastListener(listener: ILinkMicService.LinkMicUnicastListener)
}

/*
 * Adapts the room's ILinkMicApi calls to the link-mic component's view model. bind hands in the
 * component, and each call then reads the view model through that component. Each call forwards
 * its arguments in the view model's parameter order, and some calls fill in fixed values. Until
 * bind runs, or while the component has no controller, every call does nothing and its callback is
 * never invoked. Overloads with fewer parameters delegate to the fuller ones, and no state is kept
 * besides the bound component.
 */
package tv.athena.live.component.business.link_mic

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ApplyConnectResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ApplyConnectUpdateUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.BatchInviteLiveInterconnectResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.CloseLiveInterconnectResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ConnectTuple
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.DirectLiveInterconnectResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.GetApplyConnectListResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.GetInterconnectUserListResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.InviteLiveInterconnectResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectInfo
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.OpLivePositionResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ReplyInviteLiveInterconnectResp
import live.linkmic.LinkMicViewModel
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.base.arch.IComponentApi

/**
 * The room's link-mic API: each call goes to the link-mic component's view model, which sends it
 * for the room's channel. A role is the seat asked for; the type is the business type.
 */
class LinkMicApiImpl : ILinkMicApi {
    /**
     * Set only by bind; while it is null, every call below is dropped.
     */
    private var component: LinkMicComponent? = null
    /**
     * Read again on each call rather than cached, so a controller that appears after bind is still
     * reached.
     */
    private val viewModel: LinkMicViewModel? get() = component?.controller

    /**
     * The key under which the room hands this API out to other components.
     */
    override fun getApiKey(): Class<out IComponentApi> = ILinkMicApi::class.java

    /**
     * Must run before any call has an effect; binding again replaces the earlier component.
     */
    fun bind(component: LinkMicComponent) {
        this.component = component
    }

    /**
     * The view model takes the stream name before the user id. Both are String, so swapping them
     * would still compile but would mix the two up.
     */
    override fun addVideo(userId: String, streamName: String, container: ViewGroup, type: Int) {
        viewModel?.addVideo(streamName, userId, container, type)
    }

    override fun removeVideo(userId: String, streamName: String, type: Int) {
        viewModel?.removeVideo(streamName, userId, type)
    }

    /**
     * When the caller gives no role, role 0 is used.
     */
    override fun takeMic(userId: String, enable: Boolean, type: Int, callback: IDataCallback<Int>?) =
        takeMic(userId, enable, type, 0, callback)

    /**
     * Role is passed before type, the reverse of this method's own order.
     */
    override fun takeMic(userId: String, enable: Boolean, type: Int, role: Int, callback: IDataCallback<Int>?) {
        viewModel?.takeMic2(userId, enable, role, type, callback)
    }

    override fun switchVideoContainer(userId: String, streamName: String, container: ViewGroup, type: Int) {
        viewModel?.switchVideo(streamName, userId, container, type)
    }

    override fun observeApplyListUpdateEvent(owner: LifecycleOwner, observer: Observer<ApplyConnectUpdateUnicast>) {
        viewModel?.observeApplyConnectUpdates(owner, observer)
    }

    /**
     * uid goes first and roomId last, the reverse of this method's parameters. Both are Long, so a
     * swap here would compile unnoticed.
     */
    override fun applyConnectReq(roomId: Long, type: Int, uid: Long, callback: IDataCallback<ApplyConnectResp>?) {
        viewModel?.applyConnect(uid, type, roomId, callback)
    }

    override fun cancelApplyConnectReq(roomId: Long, type: Int, uid: Long, callback: IDataCallback<ApplyConnectResp>?) {
        viewModel?.cancelApplyConnect(uid, type, roomId, callback)
    }

    override fun opLivePositionReq(roomId: Long, type: Int, position: Int, status: Int, callback: IDataCallback<OpLivePositionResp>?) {
        // Position comes ahead of type, and status follows type.
        viewModel?.opLivePosition(0L, position, type, status, callback)
    }

    override fun getApplyConnectListReq(roomId: Long, type: Int, uid: Long, callback: IDataCallback<GetApplyConnectListResp>?) {
        viewModel?.getApplyConnectList(uid, type, roomId, callback)
    }

    override fun directLiveInterconnectReq(mode: Int, applyType: Int, tuples: Array<ConnectTuple>, callback: IDataCallback<DirectLiveInterconnectResp>?) {
        viewModel?.directLiveInterconnect(mode, applyType, tuples, callback)
    }

    /**
     * uid is passed before roomId, and role, reason and type follow in the view model's order; the
     * literal 0 is fixed here.
     */
    override fun sendInviteReq(roomId: Long, uid: Long, peerType: Int, role: Int, type: Int, reason: String?, callback: IDataCallback<InviteLiveInterconnectResp>?) {
        viewModel?.sendInviteReq(uid, roomId, role, reason, type, peerType, 0, callback)
    }

    /**
     * The six-parameter overload is chosen by arity. Its third parameter is type, not peerType,
     * and it forwards with peerType 0.
     */
    override fun sendInviteReq(roomId: Long, uid: Long, type: Int, role: Int, reason: String?, callback: IDataCallback<InviteLiveInterconnectResp>?) =
        sendInviteReq(roomId, uid, 0, role, type, reason, callback)

    override fun closeLiveInterconnectReq(roomId: Long, type: Int, reason: String?, callback: IDataCallback<CloseLiveInterconnectResp>?) {
        // The uid comes from the current channel's info, not from a parameter. If the component,
        // its channel holder or the channel info is missing, 0 is sent.
        val uid = component?.channelHolder()?.channelInfo()?.uid ?: 0L
        viewModel?.closeLiveInterconnect(uid, type, reason, callback)
    }

    /**
     * Forwards with a null reason.
     */
    override fun closeLiveInterconnectReq(roomId: Long, type: Int, callback: IDataCallback<CloseLiveInterconnectResp>?) =
        closeLiveInterconnectReq(roomId, type, null, callback)

    /** The room's manager ends the link mic of the user [uid] (takes the user off the seat); [reason] is the extend the user is told. */
    fun closeLiveInterconnectOf(uid: Long, type: Int, reason: String?) {
        // No callback is passed on this path, so the caller hears no result from this call.
        viewModel?.closeLiveInterconnect(uid, type, reason)
    }

    override fun cancelInviteReq(roomId: Long, uid: Long, type: Int, callback: IDataCallback<InviteLiveInterconnectResp>?) {
        viewModel?.cancelInvite(uid, roomId, type, 0, callback)
    }

    override fun sendBatchInviteReq(uids: LongArray, roomId: Long, type: Int, reason: String?, role: Int, callback: IDataCallback<BatchInviteLiveInterconnectResp>?) {
        // Role moves ahead of reason and type when forwarded.
        viewModel?.sendBatchInvite(uids, roomId, role, reason, type, callback)
    }

    override fun acceptInviteLiveInterconnectReq(contextInfo: LiveInterconnectInfo, role: Int, type: Int, reason: String?, callback: IDataCallback<ReplyInviteLiveInterconnectResp>?) {
        // The media type is read from the invite's contextInfo rather than given by the caller.
        viewModel?.acceptInvite(contextInfo, type, role, contextInfo.mediaType, reason, callback)
    }

    /**
     * Delegates to the shorter overload, handing role before type to match its parameter order.
     */
    override fun acceptInviteLiveInterconnectReq(contextInfo: LiveInterconnectInfo, peerType: Int, type: Int, role: Int, reason: String?, callback: IDataCallback<ReplyInviteLiveInterconnectResp>?) =
        acceptInviteLiveInterconnectReq(contextInfo, role, type, reason, callback)

    override fun refuseInviteLiveInterconnectReq(contextInfo: LiveInterconnectInfo, type: Int, role: Int, silent: Boolean, callback: IDataCallback<ReplyInviteLiveInterconnectResp>?) {
        // As with accepting, the media type comes from contextInfo; silent is forwarded as given.
        viewModel?.refuseInvite(contextInfo, type, contextInfo.mediaType, silent, callback)
    }

    override fun getInterConnectUserList(callback: IDataCallback<GetInterconnectUserListResp>?) {
        viewModel?.getInterconnectUserList(callback)
    }
}

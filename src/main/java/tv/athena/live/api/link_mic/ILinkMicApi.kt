/*
 * Declares the mic-linking contract in two parts. The first part attaches, switches and removes
 * video views keyed by userId, streamName and type, and turns the mic on or off. The second part
 * sends room requests whose protobuf nano responses come back asynchronously through a nullable
 * IDataCallback. Apply-list changes arrive as ApplyConnectUpdateUnicast through a lifecycle-bound
 * observer. Many overloads share names and all-Int parameter lists, so argument order decides
 * which request is sent.
 */
package tv.athena.live.api.link_mic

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
import tv.athena.live.api.IDataCallback
import tv.athena.live.base.arch.IComponentApi

interface ILinkMicApi : IComponentApi {

    /**
     * 设置麦上视频视图
     * @param container ViewGroup
     * @param userId String
     * @param streamName String
     * @param type Int
     */
    fun addVideo(userId: String, streamName: String, container: ViewGroup, type: Int)

    /**
     * No container is passed, so the view is found only by the userId, streamName and type given
     * to addVideo or switchVideoContainer.
     */
    fun removeVideo(userId: String, streamName: String, type: Int)

    /**
     * 开、下麦克风
     * @param enable Boolean
     * @param callback IDataCallback<Int>?
     */
    fun takeMic(userId: String, enable: Boolean, type: Int, callback: IDataCallback<Int>?)
    /**
    ctype:
    0 = main channel, 麦上推流主频道，fallback到小频道
    1 = sub channel, 麦上推流小频道，fallback到主频道
     */
    fun takeMic(userId: String, enable: Boolean, type: Int, role: Int, callback: IDataCallback<Int>?)

    /**
     * 切换麦价视频窗口位置
     * @param container ViewGroup
     * @param userId String
     * @param streamName String
     * @param type Int
     */
    fun switchVideoContainer(userId: String, streamName: String, container: ViewGroup,  type: Int)

    /**
     * Delivery is bound to owner's lifecycle, unlike the ChatRoomApi observers, which are
     * subscribed without one.
     */
    fun observeApplyListUpdateEvent(owner: LifecycleOwner, observer: Observer<ApplyConnectUpdateUnicast>)


    ///////新连麦流程//////////

    /**
     * @param uid 非0值
     * @param callback 申请异步回调
     */
    fun applyConnectReq(roomId: Long, type: Int, uid: Long, callback: IDataCallback<ApplyConnectResp>?)
    /**
     * @param uid 非0值
     * @param callback 撤销申请异步回调
     */
    fun cancelApplyConnectReq(roomId: Long, type: Int, uid: Long, callback: IDataCallback<ApplyConnectResp>?)
    /**
     * @param callback 申请异步回调
     */
    fun opLivePositionReq(roomId: Long, type: Int, position: Int, status: Int, callback: IDataCallback<OpLivePositionResp>?)
    /**
     * @param callback 申请异步回调
     */
    fun getApplyConnectListReq(roomId: Long, type:Int, uid: Long, callback: IDataCallback<GetApplyConnectListResp>?)

    /**
     * 直接同意mcLink的连麦请求
     * @param mode InviteMode
     * @param applyType 申请类型 1：视频连麦(默认)，2：纯语音连麦
     * @param tuples 直接推流连麦码对应的推流连麦用户信息
     */
    // UNKNOWN = 0, INVITE = 1,APPLY -> 4, // INVITE 直接邀请，APPLY 主动发起的
    fun directLiveInterconnectReq(mode: Int, applyType: Int, tuples: Array<ConnectTuple>, callback: IDataCallback<DirectLiveInterconnectResp>?)

    /**
     * The order here is peerType, role, type, while the overload below takes type before role.
     * Since all of these are Int, swapping overloads without renaming arguments silently swaps
     * role and type.
     */
    fun sendInviteReq(roomId: Long, uid: Long, peerType: Int, role: Int, type: Int, reason: String?, callback: IDataCallback<InviteLiveInterconnectResp>?)

    fun sendInviteReq(roomId: Long, uid: Long, type: Int, role: Int, reason: String?, callback: IDataCallback<InviteLiveInterconnectResp>?)

    /**
     * A call with only roomId and type can resolve only to this overload through its defaults. A
     * callback given as the third positional argument matches the next overload, because here the
     * third parameter is the String? reason.
     */
    fun closeLiveInterconnectReq(roomId: Long, type: Int, reason: String? = null, callback: IDataCallback<CloseLiveInterconnectResp>? = null)

    fun closeLiveInterconnectReq(roomId: Long, type: Int, callback: IDataCallback<CloseLiveInterconnectResp>?)

    /**
     * Cancelling yields the same InviteLiveInterconnectResp type as sendInviteReq.
     */
    fun cancelInviteReq(roomId: Long, uid: Long, type: Int, callback: IDataCallback<InviteLiveInterconnectResp>?)

    /**
     * type and reason have defaults, but role and callback after them do not, so a caller that
     * omits type must pass role and callback by name.
     */
    fun sendBatchInviteReq(uids: LongArray, roomId: Long, type: Int = 0, reason: String? = "", role: Int, callback: IDataCallback<BatchInviteLiveInterconnectResp>?)

    fun acceptInviteLiveInterconnectReq(
        contextInfo: LiveInterconnectInfo,
        role: Int,
        type: Int,
        reason: String? = "",
        callback: IDataCallback<ReplyInviteLiveInterconnectResp>? = null
    )

    /**
     * This overload adds peerType after contextInfo and moves role after type. Three Int arguments
     * select it, and two Int arguments select the one above.
     */
    fun acceptInviteLiveInterconnectReq(
        contextInfo: LiveInterconnectInfo,
        peerType: Int,
        type: Int,
        role: Int,
        reason: String? = "",
        callback: IDataCallback<ReplyInviteLiveInterconnectResp>? = null
    )

    /**
     * silent defaults to false, but callback has no default, so skipping silent requires naming
     * callback.
     */
    fun refuseInviteLiveInterconnectReq(
        contextInfo: LiveInterconnectInfo,
        type: Int,
        role: Int,
        silent: Boolean = false,
        callback: IDataCallback<ReplyInviteLiveInterconnectResp>?
    )

    /**
     * This request takes no roomId or type, unlike the other requests here.
     */
    fun getInterConnectUserList(callback: IDataCallback<GetInterconnectUserListResp>?)
}

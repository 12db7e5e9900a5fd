/*
 * Builds link-mic requests from the LpfLiveinterconnect and LpfMedia protos, sends them through
 * one shared RequestClient, and turns the replies into IDataCallback calls. Usually a reply code
 * of 0 leads to onDataLoaded and anything else to onDataNotAvailable, but two nested callbacks
 * pass the message through without checking the code. Many entry points first read the current
 * channel sid from the ChannelHolder stored by bind, and reject a null or non-positive sid or uid
 * locally with code -1000 before anything is sent. bind must therefore run first; it also
 * registers the instance as a unicast listener, and release undoes that registration.
 * Apply-connect unicasts are republished through a LiveData, and a remoteUid-to-sid map is kept in
 * step with the video and take-mic calls.
 */
package live.linkmic

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import sdk.base.core.service.finder.ServiceFinder
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfMedia
import java.util.HashMap
import tv.athena.live.base.manager.ChannelHolder
import tv.athena.live.component.business.link_mic.repository.RequestClient
import tv.athena.live.log.LiveLogger
import app.thunder.handle.ThunderHandle
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.api.roominfo.RoomInfoApi
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.base.arch.IComponentViewModel
import tv.athena.live.component.business.link_mic.LinkHeartCountDownUtil
import tv.athena.live.component.business.link_mic.LinkMicComponent
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

/**
 * Implements the unicast listener interface, so the on* overrides below only fire after bind has
 * registered this instance with ILinkMicService and before release removes it.
 */
class LinkMicViewModel(val component: LinkMicComponent) : IComponentViewModel, ILinkMicService.LinkMicUnicastListener {
    /**
     * The one client used for every request here, and also handed to heartCountDown, so all
     * traffic from this view model shares it.
     */
    private val requestClient = RequestClient()
    /**
     * Written by addVideo, switchVideo and a successful take-mic, and removed by removeVideo and
     * the stop-mic path; a second put for the same remote uid replaces the earlier sid. It is only
     * read here for its size in logs.
     */
    private val remoteSids = HashMap<String, String>() // remoteUid -> sid
    /**
     * LiveData keeps only the most recent unicast, so an observer that attaches late gets the
     * latest update at once, not the whole history.
     */
    private val applyConnectUpdates = MutableLiveData<LpfLiveinterconnect.ApplyConnectUpdateUnicast>()
    /**
     * Stays null until bind runs; every channelSession?.channelInfo()?.sid() lookup then yields
     * null, and the sid-based methods report -1000 instead of sending.
     */
    private var channelSession: ChannelHolder? = null
    /**
     * Receives the refreshed token after a successful take-mic request; if bind found no
     * ThunderHandle, the token update is skipped silently.
     */
    private var tokenHolder: ThunderHandle? = null
    private var broadcastApi: IBroadcastComponentApi? = null
    /**
     * Created with a total of Long.MAX_VALUE, a step of 3000 ms and the shared requestClient;
     * release cancels it.
     */
    private val heartCountDown = LinkHeartCountDownUtil(Long.MAX_VALUE, 3000L, requestClient)

    /**
     * The parameter shadows the constructor's component, so channel and APIs are taken from the
     * argument. Call this before any method that reads the channel sid.
     */
    fun bind(component: LinkMicComponent) {
        channelSession = component.channelHolder()
        tokenHolder = channelSession?.thunderHandle()
        val videoAreaComponentApi = component.apiProvider().getApi(VideoAreaComponentApi::class.java)
        broadcastApi = component.apiProvider().getApi(IBroadcastComponentApi::class.java)
        // If ServiceFinder has no ILinkMicService, no unicasts arrive and applyConnectUpdates
        // never changes.
        ServiceFinder.getService(ILinkMicService::class.java)?.addLinkMicUnicastListener(this)
    }

    /**
     * Uses standard LiveData.observe: it must be called on the main thread, updates are delivered
     * only while the owner is at least started, and the observer is dropped when the owner is
     * destroyed.
     */
    fun observeApplyConnectUpdates(lifecycleOwner: LifecycleOwner, observer: Observer<LpfLiveinterconnect.ApplyConnectUpdateUnicast>) {
        applyConnectUpdates.observe(lifecycleOwner, observer)
    }

    /**
     * Sends opType 1 through sendApplyConnect; the sid here comes from the caller, not from the
     * bound channel.
     */
    fun applyConnect(anchorUid: Long, businessType: Int, sid: Long, callback: IDataCallback<LpfLiveinterconnect.ApplyConnectResp>?) {
        sendApplyConnect(anchorUid, businessType, sid, 1, callback)
    }

    /**
     * The same request as applyConnect, with opType 0 marking the cancel.
     */
    fun cancelApplyConnect(anchorUid: Long, businessType: Int, sid: Long, callback: IDataCallback<LpfLiveinterconnect.ApplyConnectResp>?) {
        sendApplyConnect(anchorUid, businessType, sid, 0, callback)
    }

    /**
     * 获取连麦列表
     */
    fun getInterconnectUserList(callback: IDataCallback<LpfLiveinterconnect.GetInterconnectUserListResp>?)  {
        // Two guards run in order: a null sid means no bound channel, and a sid of 0 or less means
        // an invalid channel. Either one fails with -1000 and nothing is sent.
        val sid = channelSession?.channelInfo()?.sid()
        if (sid == null) {
            LiveLogger.log(TAG, "getInterConnectUserList sid == null")
            callback?.onDataNotAvailable(-1000, "当前频道号未初始化")
            return
        }

        if (sid <= 0) {
            LiveLogger.log(TAG, "getInterConnectUserList [sid: $sid]")
            callback?.onDataNotAvailable(-1000, "当前频道号值异常")
            return
        }

        val req = LpfLiveinterconnect.GetInterconnectUserListReq()
        req.sid = sid
        // The business type is fixed at 1 here; the caller cannot choose it.
        req.businessType = 1

        LiveLogger.log(TAG, "getInterConnectUserList [req: $req]")

        // The reply callback forwards the message even when its code is non-zero, so callers must
        // inspect the code themselves.
        requestClient.send(req,  InterconnectUserListCallback(callback))
    }

    /**
     * Sends a real invite (not a cancel), with inviteType fixed at 1, the given position, media
     * type and optional extend text.
     */
    fun inviteUserWithExtend(inviteUid: Long, inviteSid: Long,
                             position: Int, businessType: Int, mediaType: Int,
                             extend: String?,
                             callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?) {
        // The argument order differs from this method's own parameters: extend moves ahead of
        // businessType to match sendInviteReq.
        sendInviteReq(inviteUid, inviteSid, position, extend, businessType, 1, mediaType, callback)
    }

    /**
     * 取消邀请
     */
    fun inviteUser(inviteUid: Long, inviteSid: Long, businessType: Int,
                   callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?) {
        // Despite the name, this sends a cancel (isCancelInvite true) with inviteType 1 by
        // delegating to cancelInvite.
        cancelInvite(inviteUid, inviteSid, businessType, 1, callback)
    }

    /**
     * Guards run in this order: channel sid null, channel sid <= 0, inviteUid <= 0, inviteSid <=
     * 0. Only the first failing guard reports; for example, inviteUid 0 with inviteSid -1 yields
     * only the inviteUid error.
     */
    fun sendInviteReq(inviteUid: Long, inviteSid: Long, position: Int, extend: String?,
                      businessType: Int, inviteType: Int, mediaType: Int,
                      callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?) {
        // 当前频道
        val sid = channelSession?.channelInfo()?.sid()
        if (sid == null) {
            LiveLogger.log(TAG, "sendInviteReq sid == null")
            callback?.onDataNotAvailable(-1000, "当前频道号没有初始化")
            return
        }

        // 不合法的值
        if (sid <= 0) {
            LiveLogger.log(TAG, "sendInviteReq [sid : $sid]")
            callback?.onDataNotAvailable(-1000, "当前频道号值异常")
            return
        }
        // 不合法的值
        if (inviteUid <= 0) {
            LiveLogger.log(TAG, "sendInviteReq [inviteUid : $inviteUid]")
            callback?.onDataNotAvailable(-1000, "inviteUid 值异常")
            return
        }

        // 不存在室id
        if (inviteSid <= 0) {
            LiveLogger.log(TAG, "sendInviteReq [inviteSid : $inviteSid]")
            callback?.onDataNotAvailable(-1000, "inviteSid 值异常")
            return
        }

        // The same request type is used by cancelInvite, and only isCancelInvite and the filled
        // fields tell the two apart.
        val req = LpfLiveinterconnect.InviteLiveInterconnectReq()
        req.sid = sid
        req.inviteUid = inviteUid
        req.inviteSid = inviteSid
        req.inviteType = inviteType
        // The single position is wrapped in a one-element array, because the request field holds
        // positions as an array.
        req.position = intArrayOf(position)
        req.isCancelInvite = false
        req.extend = extend
        req.businessType = businessType
        req.mediaType = mediaType

        LiveLogger.log(TAG, "sendInviteReq [req : $req]")


        // On a non-zero reply code, InviteCallback passes the reply's extend field as the error
        // text, not the response description.
        requestClient.send(req, InviteCallback(callback))
    }

    /**
     * Same guard order as sendInviteReq, except the uid check only rejects an empty array; the
     * values inside the array are passed unchanged.
     */
    fun sendBatchInvite(inviteUidArray:LongArray, inviteSid: Long,
                        position: Int, extend: String?, businessType: Int,
                        callback: IDataCallback<LpfLiveinterconnect.BatchInviteLiveInterconnectResp>?) {
        // 当前频道
        val sid = channelSession?.channelInfo()?.sid()
        if (sid == null) {
            LiveLogger.log(TAG, "sendBatchInviteReq sid == null")
            callback?.onDataNotAvailable(-1000, "当前频道号没有初始化")
            return
        }

        // 不合法的值
        if (sid <= 0) {
            LiveLogger.log(TAG, "sendBatchInviteReq [sid : $sid]")
            callback?.onDataNotAvailable(-1000, "当前频道号值异常")
            return
        }
        // 不合法的值
        if (inviteUidArray.isEmpty()) {
            LiveLogger.log(TAG, "sendBatchInviteReq [inviteUidArray : $inviteUidArray]")
            callback?.onDataNotAvailable(-1000, "inviteUid 值异常")
            return
        }

        // 不存在室id
        if (inviteSid <= 0) {
            LiveLogger.log(TAG, "sendBatchInviteReq [inviteSid : $inviteSid]")
            callback?.onDataNotAvailable(-1000, "inviteSid 值异常")
            return
        }

        // One request carries all uids in inviteUidArray, which share one position, extend text
        // and business type.
        val req = LpfLiveinterconnect.BatchInviteLiveInterconnectReq()
        req.sid = sid
        req.inviteUids = inviteUidArray
        req.position = intArrayOf(position)
        req.extend = extend
        req.businessType = businessType

        LiveLogger.log(TAG, "sendBatchInviteReq [req : $req]")


        // On a non-zero code, BatchInviteCallback uses the reply's message field as the error
        // text.
        requestClient.send(req, BatchInviteCallback(callback))
    }

    /**
     * 取消邀请
     */
    fun cancelInvite(inviteUid: Long, inviteSid: Long, businessType: Int, inviteType: Int,
                    callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>? ) {

        // Runs the same four guards as sendInviteReq; position, extend and mediaType are not set,
        // so the request keeps its defaults for them.
        val sid = channelSession?.channelInfo()?.sid()
        if (sid == null) {
            LiveLogger.log(TAG, "cancelSendInviteReq sid == null")
            callback?.onDataNotAvailable(-1000, "当前频道号没有初始化")
            return
        }

        // 不合法的值
        if (sid <= 0) {
            LiveLogger.log(TAG, "cancelSendInviteReq [sid : $sid]")
            callback?.onDataNotAvailable(-1000, "当前频道号 值异常")
            return
        }
        // 不合法的值
        if (inviteUid <= 0) {
            LiveLogger.log(TAG, "cancelSendInviteReq [inviteUid : $inviteUid]")
            callback?.onDataNotAvailable(-1000, "inviteUid 值异常")
            return
        }

        // 不存在室id
        if (inviteSid <= 0) {
            LiveLogger.log(TAG, "cancelSendInviteReq [inviteSid : $inviteSid]")
            callback?.onDataNotAvailable(-1000, "inviteSid 值异常")
            return
        }

        val req = LpfLiveinterconnect.InviteLiveInterconnectReq()
        req.sid = sid
        req.inviteUid = inviteUid
        req.inviteSid = inviteSid
        req.inviteType = inviteType
        // This flag is what makes the shared invite request a cancel.
        req.isCancelInvite = true
        req.businessType = businessType

        LiveLogger.log(TAG, "cancelInviteReq [req : $req]")


        // CancelInviteCallback, like InviteCallback, reports the reply's extend field on a
        // non-zero code.
        requestClient.send(req, CancelInviteCallback(callback))

    }

    /**
     * 接受邀请
     */
    fun acceptInvite(replyInviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo, businessType: Int,
                     position:Int,mediaType:Int, extend: String?,
                     callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>?) {
        // Only the channel sid is validated; the invite info from the unicast is sent back
        // unchanged as replyInviteUserInfo.
        val sid = channelSession?.channelInfo()?.sid()
        if (sid == null) {
            LiveLogger.log(TAG, "acceptInviteLiveInterconnectReq sid == null")

            callback?.onDataNotAvailable(-1000, "当前频道号没有初始化")

            return
        }

        if (sid <= 0) {
            LiveLogger.log(TAG, "acceptInviteLiveInterconnectReq [sid: $sid]")
            callback?.onDataNotAvailable(-1000, "当前频道号值异常")
            return
        }

        val req = LpfLiveinterconnect.ReplyInviteLiveInterconnectReq()
        req.sid = sid
        req.isAccept = true
        req.replyInviteUserInfo = replyInviteUserInfo
        req.businessType = businessType
        // An explicit accept is never an automatic rejection, so this is always false here.
        req.isAutoReject  = false
        req.position = intArrayOf(position)
        req.mediaType = mediaType
        req.extend = extend

        LiveLogger.log(TAG, "acceptInviteLiveInterconnectReq [req : $req]")

        requestClient.send(req, object: ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>(){
            // Returns a new empty response of the type this callback expects.
            override fun get(): LpfLiveinterconnect.ReplyInviteLiveInterconnectResp {//Response参数，固定写法
                return LpfLiveinterconnect.ReplyInviteLiveInterconnectResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
                LiveLogger.log(TAG, "acceptInviteLiveInterconnectReq onMessageFail [code : ${errorCode.resultCode}]")

                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>) {
                LiveLogger.log(TAG, "acceptInviteLiveInterconnectReq onMessageSuccess [code : ${msg.message.code}]")

                // A transport success can still carry a business error, so the code inside the
                // message decides between the two callbacks.
                if (msg.message.code != 0) {
                    callback?.onDataNotAvailable(msg.message.code, msg.descption)
                } else {
                    // The caller is notified first, then the room info is refreshed, and only on
                    // code 0.
                    callback?.onDataLoaded(msg.message)

                    // 频道信息更新
                    val component = component.apiProvider().getApi(RoomInfoApi::class.java)
                    // sid was captured after both guards passed, so the refresh targets the
                    // channel that was current when the request was sent.
                    component?.getLiveRoomInfo(sid!!)
                }
            }
        })
    }

    /**
     * Only guards against a null sid and delegates the whole request and callback to
     * ILinkMicService; if that service is not found, neither the request nor the callback happens.
     */
    fun refuseInvite(replyInviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo, businessType: Int,mediaType:Int,
                     isAutoReject: Boolean,
                     callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>?) {
        val sid = channelSession?.channelInfo()?.sid()

        if (sid == null) {
            LiveLogger.log(TAG, "refuseInviteLiveInterconnectReq sid == null")

            callback?.onDataNotAvailable(-1000, "当前频道号为初始化")

            return
        }

        ServiceFinder.getService(ILinkMicService::class.java)?.refuseInviteLiveInterconnectReq(sid, replyInviteUserInfo, businessType,mediaType,isAutoReject, callback)
    }

    /**
     * 解散连麦
     */
    fun closeLiveInterconnect(closeUid: Long, businessType: Int, extend: String? = "",
                              callback: IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp>? = null) {
        // extend defaults to an empty string and callback to null, so a caller may close without
        // observing the result.
        val sid = channelSession?.channelInfo()?.sid()

        if (sid == null) {
            LiveLogger.log(TAG, "closeLiveInterconnectReq sid == null")

            callback?.onDataNotAvailable(-1000, "当前频道号未初始化")

            return
        }

        if (sid <= 0) {
            LiveLogger.log(TAG, "closeLiveInterconnectReq [sid : $sid]")
            callback?.onDataNotAvailable(-1000, "当前频道号值异常")
            return
        }

        // Checked after the two sid guards, so with no bound channel the sid error is reported
        // even when closeUid is also invalid.
        if (closeUid <= 0) {
            LiveLogger.log(TAG, "closeLiveInterconnectReq [closeUid : $closeUid]")
            callback?.onDataNotAvailable(-1000, "closeUid 值异常")
            return
        }

        val req = LpfLiveinterconnect.CloseLiveInterconnectReq()
        req.sid = sid
        req.businessType = businessType
        req.closeUid = closeUid
        req.extend = extend

        LiveLogger.log(TAG, "closeLiveInterconnectReq [req : $req]")

        requestClient.send(req, object: ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.CloseLiveInterconnectResp>(){
            override fun get(): LpfLiveinterconnect.CloseLiveInterconnectResp {//Response参数，固定写法
                return LpfLiveinterconnect.CloseLiveInterconnectResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
                LiveLogger.log(TAG, "closeLiveInterconnectReq onMessageFail [code : ${errorCode.resultCode}]")

                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.CloseLiveInterconnectResp>) {
                LiveLogger.log(TAG, "closeLiveInterconnectReq onMessageSuccess [code : ${msg.message.code}]")

                // Unlike acceptInvite, the room info below is refreshed whatever the reply code,
                // but not when the request fails outright.
                if (msg.message.code != 0) {
                    callback?.onDataNotAvailable(msg.message.code, msg.descption)
                } else {
                    callback?.onDataLoaded(msg.message)
                }

                // 频道信息更新
                val component = component.apiProvider().getApi(RoomInfoApi::class.java)
                component?.getLiveRoomInfo(sid!!)
            }
        })

        // Runs right after the request is queued, before any reply arrives.
        resetData()
    }



    /**
     * 调用播放模块，进行视频播放
     */
    fun addVideo(sid: String, remoteUid: String, viewContainer: ViewGroup,
                 businessType: Int) {
        // businessType is only logged; it does not change how the video is added.
        LiveLogger.log(TAG, "addVideo 调用播放模块， 进行播放 [sid: $sid] - [remoteUid: $remoteUid] - [viewContainer: $viewContainer] - [businessType : $businessType]")

        val videoAreaComponentApi = component.apiProvider().getApi(VideoAreaComponentApi::class.java)

        // If VideoAreaComponentApi is unavailable, nothing is played, yet the mapping below is
        // still recorded.
        videoAreaComponentApi?.addVideo(sid, remoteUid, viewContainer)

        // Records which sid the remote uid's stream came from, replacing any earlier entry for
        // that uid.
        remoteSids[remoteUid] = sid
    }

    /**
     * 取消播放某路流
     */
    fun removeVideo(sid: String, remoteUid: String, businessType: Int) {
        LiveLogger.log(TAG, "removeVideo 停止调用播放模块,[sid: $sid] - [remoteUid: $remoteUid] - [businessType: $businessType]")
        // The mapping is dropped before the video API call, so it is removed even when that API is
        // unavailable.
        remoteSids.remove(remoteUid)

        val videoAreaComponentApi = component.apiProvider().getApi(VideoAreaComponentApi::class.java)

        videoAreaComponentApi?.removeVideo(sid, remoteUid)
    }

    /**
     * 上/下麦
     *
     */
    fun takeMic2(uid: String, isTake: Boolean, position: Int, businessType: Int, callback: IDataCallback<Int>?) {
        // Taking the mic needs a fresh live token from the server first; leaving the mic is
        // handled locally with no request.
        LiveLogger.log(TAG, "takeMic($uid, $isTake, $businessType)")

        if (isTake) { // 开始连麦
            // On this path a null or non-positive sid returns without calling the callback, so the
            // caller gets no result at all.
            val sid = channelSession?.channelInfo()?.sid()
            if (sid == null) {
                LiveLogger.log(TAG, "takeMic sid == null")
                return
            }

            if (sid <= 0) {
                LiveLogger.log(TAG, "takeMic [sid : $sid] invalied")

                return
            }

            LiveLogger.log(TAG, "takeMic [sid: $sid)")
            // The token is requested for the currently bound channel sid.
            val req = LpfMedia.GetLiveTokenReq()
            req.sid = sid

            requestClient.send(req, object : ServiceUtils.RetryCallbackBase<LpfMedia.GetLiveTokenResp>() {
                override fun get(): LpfMedia.GetLiveTokenResp {
                    return LpfMedia.GetLiveTokenResp()
                }

                override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
                    LiveLogger.log("BroadcastViewModel", "getLiveToken() onMessageFail() $errorCode")
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun onMessageSuccess(msg: MessageResponse<LpfMedia.GetLiveTokenResp>) {
                    LiveLogger.log("BroadcastViewModel", "takeMic $isTake")
                    // The code inside the message decides success; a non-zero code leaves the mic
                    // state and token untouched.
                    val code = msg.message.code
                    if (code != 0) {
                        LiveLogger.log(TAG, "getLiveToken() code = $code")
                        callback?.onDataNotAvailable(code, msg.descption)
                    } else {
                        // On code 0 the steps run in this order: record the mapping, take the mic
                        // at the given position, hand over the token, then report 0.
                        remoteSids[uid] = sid.toString()

                        broadcastApi?.takeMic(isTake, position)

                        // Kotlin's String.toByteArray() encodes as UTF-8, so the token string is
                        // passed on as its UTF-8 bytes.
                        tokenHolder?.updateToken(msg.message.token.toByteArray())  // 直接使用token

                        callback?.onDataLoaded(0)
                    }
                }
            })
        } else { // 停止连麦
            // Stopping skips the server entirely: the uid is dropped from the map, the mic is
            // released without a position, and success (0) is reported at once.
            remoteSids.remove(uid)
            broadcastApi?.takeMic(isTake)
            callback?.onDataLoaded(0)
            LiveLogger.log(TAG, "takeMic size = ${remoteSids.size}")
        }
    }

    /**
     * Only logs here; closeLiveInterconnect is its one caller in this class.
     */
    fun resetData() {
        LiveLogger.log(TAG, "resetData()")
    }

    /**
     * Cancels the countdown before unregistering the unicast listener; bind would have to run
     * again to receive unicasts after this.
     */
    fun release() {
        heartCountDown.cancel()
        ServiceFinder.getService(ILinkMicService::class.java)?.removeLinkMicUnicastListener(this)
        ServiceFinder.getService(ILinkMicService::class.java)?.removeLinkMicUnicastListener(this)
    }

    /**
     * 上/下位
     */
    fun opLivePosition(opUid: Long, opPosition: Int, opObject: Int, opType: Int,
                       callback: IDataCallback<LpfLiveinterconnect.OpLivePositionResp>?) {
        // 获取上位参数
        val req = LpfLiveinterconnect.OpLivePositionReq()

        // Read before validation, but the opUid check runs first, so opUid 0 with no bound channel
        // reports the opUid error, not the sid error.
        val sid = channelSession?.channelInfo()?.sid()

        if (opUid <= 0) {
            LiveLogger.log(TAG, "opLivePositionReq [opUid : $opUid]")
            callback?.onDataNotAvailable(-1000, "opUid 值异常")

            return
        }

        if (sid == null) {
            LiveLogger.log(TAG, "opLivePositionReq sid == null")
            callback?.onDataNotAvailable(-1000, "sid 当前值未初始化")

            return
        }

        if (sid <= 0) {
            LiveLogger.log(TAG, "opLivePositionReq [sid: $sid]")
            callback?.onDataNotAvailable(-1000, "sid 值异常")
            return
        }

        // opPosition, opObject and opType are not validated and go out exactly as given.
        req.sid = sid
        req.opUid = opUid
        req.opPosition = opPosition
        req.opObject = opObject
        req.opType = opType

        LiveLogger.log(TAG, "opLivePositionReq [req: $req]")

        requestClient.send(req, OpLivePositionCallback(callback))
    }

    /**
     * 直连请求
     *
     * @param businessType 直连业务类型
     * @param mediaType 直连媒体类型
     * @param connectTuple 直连参数
     * @param callback 回调
     */
    fun directLiveInterconnect(businessType: Int, mediaType: Int, connectTuple: Array<LpfLiveinterconnect.ConnectTuple>,
                               callback: IDataCallback<LpfLiveinterconnect.DirectLiveInterconnectResp>?) {
        // No local validation and no channel sid: the business type, media type and connect tuples
        // go out as given, even an empty tuple array.
        val req = LpfLiveinterconnect.DirectLiveInterconnectReq()
        req.businessType = businessType
        req.mediaType = mediaType
        req.connectTuples = connectTuple

        // DirectInterconnectCallback reports the response description (descption) on a non-zero
        // code.
        requestClient.send(req,  DirectInterconnectCallback(callback))
    }

    /**
     * 连麦请求
     */
    fun getApplyConnectList(anchorUid: Long, businessType: Int, sid: Long, callback: IDataCallback<LpfLiveinterconnect.GetApplyConnectListResp>?) {
        // The sid comes from the caller, not the bound channel; anchorUid is checked first, then
        // sid.
        val req = LpfLiveinterconnect.GetApplyConnectListReq()

        if (anchorUid <= 0) {
            LiveLogger.log(TAG, "getApplyConnectListReq [anchorUid : $anchorUid]")
            callback?.onDataNotAvailable(-1000, "anchorUid 值异常")

            return
        }

        if (sid <= 0) {
            LiveLogger.log(TAG, "getApplyConnectListReq [sid : $sid]")
            callback?.onDataNotAvailable(-1000, "sid 值异常")
            return
        }

        req.sid = sid
        req.anchorUid = anchorUid
        req.businessType =  businessType

        LiveLogger.log(TAG, "getApplyConnectListReq [req : $req]")

        // ApplyConnectListCallback maps code 0 to onDataLoaded and any other code to
        // onDataNotAvailable.
        requestClient.send(req, ApplyConnectListCallback(callback))
    }

    override fun onApplyConnectListUpdated(update: LpfLiveinterconnect.ApplyConnectUpdateUnicast) {
        // Assigning value is LiveData.setValue, which must run on the main thread; each unicast
        // replaces the previous one for observers.
        applyConnectUpdates.value = update
    }

    /**
     * Only logs the cancel flag; the invite itself is not acted on here.
     */
    override fun onInviteLiveInterconnect(info: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {
        LiveLogger.log(TAG,"handleInviteLiveInterconnectUnicast[isCancelInvite : ${info.isCancelInvite}]")
    }

    /**
     * Only acceptances cause work: the room info is refreshed for the invitee's sid when it
     * matches the bound channel.
     */
    override fun onInviteLiveInterconnectResult(result: LpfLiveinterconnect.InviteLiveInterconnectResultUnicast) {
        // 邀请被接受后，更新频道信息
        val isAccept = result.isAccept
        LiveLogger.log(TAG, "handInviteLiveInterconnectResultUnicast [isAccept : $isAccept]")

        if (isAccept) {
            val sid = result.inviteUserInfo?.sid
            // For example, if the bound sid is 100 and the result carries 200, the method returns;
            // if no channel is bound, the result's sid 200 is refreshed.
            val currentSid = channelSession?.channelInfo()?.sid()
            // A null result sid against a bound channel also counts as different here, so nothing
            // is refreshed.
            if (currentSid != null && currentSid != sid) {
                LiveLogger.log(TAG, "handInviteLiveInterconnectResultUnicast [sid : $sid ] != [currentId : $currentSid]")

                return
            }

            if (sid != null) {
                val info = component.apiProvider().getApi(RoomInfoApi::class.java)
                info?.getLiveRoomInfo(sid)
            }
        }
    }

    /**
     * Only logs the business type and how many remote uids are still mapped; remoteSids is not
     * changed here.
     */
    override fun onLiveInterconnectEnd(info: LpfLiveinterconnect.LiveInterconnectEndUnicast) {
        LiveLogger.log(TAG, "handleLiveInterconnectEndUnicast 处理连麦断开单播 businessType = ${info.businessType} 连麦个数：${remoteSids.size}")
    }

    /**
     * A nested (not inner) class, so it holds only the caller's callback and reaches TAG through
     * the companion object.
     */
    class ApplyConnectListCallback(private val callback: IDataCallback<LpfLiveinterconnect.GetApplyConnectListResp>?) : ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.GetApplyConnectListResp>() {
            override fun get(): LpfLiveinterconnect.GetApplyConnectListResp {
                return LpfLiveinterconnect.GetApplyConnectListResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
                LiveLogger.log(TAG, "getApplyConnectListReq onMessageFail $errorCode ")

                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.GetApplyConnectListResp>) {
                LiveLogger.log(TAG, "getApplyConnectListReq onMessageSuccess [code : ${msg.message.code}]")

                // A business code other than 0 is reported with the response's description.
                if (msg.message.code != 0) {
                    callback?.onDataNotAvailable(msg.message.code, msg.descption)
                } else {
                    callback?.onDataLoaded(msg.message)
                }
            }

    }

    /**
     * On a non-zero code, the reply's extend field carries the error text passed to the caller.
     */
    class CancelInviteCallback(private val callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?):ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.InviteLiveInterconnectResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.log(TAG, "cancelSendInviteReq onMessageFail ${errorCode.resultCode} - ${errorCode.description}")

            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.InviteLiveInterconnectResp>) {
            LiveLogger.log(TAG, "cancelSendInviteReq onMessageSuccess [${msg.message.code}] ")

            if (msg.message.code != 0) {
                callback?.onDataNotAvailable(msg.message.code, msg.message.extend)
            } else {
                callback?.onDataLoaded(msg.message)
            }
        }

        override fun get(): LpfLiveinterconnect.InviteLiveInterconnectResp {
            return LpfLiveinterconnect.InviteLiveInterconnectResp()
        }
    }

    class DirectInterconnectCallback(private val callback: IDataCallback<LpfLiveinterconnect.DirectLiveInterconnectResp>?): ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.DirectLiveInterconnectResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.log(TAG, "directLiveInterconnectReq onMessageFail $errorCode ")

            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.DirectLiveInterconnectResp>) {
            LiveLogger.log(TAG, "directLiveInterconnectReq onMessageSuccess [code : ${msg.message.code}]")

            // The check is written the other way round, but the mapping matches the other
            // callbacks: 0 means loaded.
            if (msg.message.code == 0) {
                callback?.onDataLoaded(msg.message)
            } else {
                callback?.onDataNotAvailable(msg.message.code, msg.descption)
            }
        }

        override fun get(): LpfLiveinterconnect.DirectLiveInterconnectResp {
            return LpfLiveinterconnect.DirectLiveInterconnectResp()
        }
    }

    class OpLivePositionCallback(private val callback: IDataCallback<LpfLiveinterconnect.OpLivePositionResp>?): ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.OpLivePositionResp>() {

        override fun get(): LpfLiveinterconnect.OpLivePositionResp {
            return LpfLiveinterconnect.OpLivePositionResp()
        }

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.log(TAG, "opLivePositionReq onMessageFail $errorCode")
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.OpLivePositionResp>) {
            if (msg.message.code == 0) {
                LiveLogger.log(TAG, "opLivePositionReq success")
                callback?.onDataLoaded(msg.message)
            } else {
                // Logs the reply's own message text but reports the response description to the
                // caller.
                LiveLogger.log(TAG, "opLivePositionReq fail code:${msg.message.code},message:${msg.message.message}")
                callback?.onDataNotAvailable(msg.message.code, msg.descption)
            }
        }
    }

    class InterconnectUserListCallback(private val callback: IDataCallback<LpfLiveinterconnect.GetInterconnectUserListResp>?) : ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.GetInterconnectUserListResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.log(TAG, "getInterConnectUserList onMessageFail ${errorCode.resultCode} -- ${exception?.message}")

            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        /**
         * The list size is read for logging, and the message is delivered as loaded whatever its
         * code.
         */
        override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.GetInterconnectUserListResp>) {
            LiveLogger.log(TAG, "getInterConnectUserList onMessageSuccess [code : ${msg.message.code}]  [list: ${msg.message.connectInfoUserList.size}] ")

            callback?.onDataLoaded(msg.message)
        }

        override fun get(): LpfLiveinterconnect.GetInterconnectUserListResp {
            return LpfLiveinterconnect.GetInterconnectUserListResp()
        }
    }

    class BatchInviteCallback(private val callback: IDataCallback<LpfLiveinterconnect.BatchInviteLiveInterconnectResp>?):ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.BatchInviteLiveInterconnectResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.log(TAG, "sendBatchInviteReq onMessageFail ${errorCode.resultCode} -- ${exception?.message}")

            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.BatchInviteLiveInterconnectResp>) {
            LiveLogger.log(TAG, "sendBatchInviteReq onMessageSuccess [code : ${msg.message.code}] ")

            // The error text comes from the reply's message field, unlike InviteCallback, which
            // uses extend.
            if (msg.message.code != 0) {
                callback?.onDataNotAvailable(msg.message.code, msg.message.message)
            } else {
                callback?.onDataLoaded(msg.message)
            }
        }

        override fun get(): LpfLiveinterconnect.BatchInviteLiveInterconnectResp {
            return LpfLiveinterconnect.BatchInviteLiveInterconnectResp()
        }
    }

    class InviteCallback(private val callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?):ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.InviteLiveInterconnectResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.log(TAG, "sendInviteReq onMessageFail ${errorCode.resultCode} -- ${exception?.message}")

            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.InviteLiveInterconnectResp>) {
            LiveLogger.log(TAG, "sendInviteReq onMessageSuccess [code : ${msg.message.code}] ")

            // Same mapping as CancelInviteCallback, including extend as the error text.
            if (msg.message.code != 0) {
                callback?.onDataNotAvailable(msg.message.code, msg.message.extend)
            } else {
                callback?.onDataLoaded(msg.message)
            }
        }

        override fun get(): LpfLiveinterconnect.InviteLiveInterconnectResp {
            return LpfLiveinterconnect.InviteLiveInterconnectResp()
        }
    }

    class ApplyConnectCallback(private val callback: IDataCallback<LpfLiveinterconnect.ApplyConnectResp>?):ServiceUtils.RetryCallbackBase<LpfLiveinterconnect.ApplyConnectResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.log(TAG, "sendApplyConnectReq onMessageFail $errorCode ")

            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        /**
         * Logs both the transport resultCode and the message code, then delivers the message as
         * loaded without checking either.
         */
        override fun onMessageSuccess(msg: MessageResponse<LpfLiveinterconnect.ApplyConnectResp>) {
            LiveLogger.log(TAG, "sendApplyConnectReq onMessageSuccess [resultCode=${msg.resultCode} msg.code=${msg.message.code}]")
            callback?.onDataLoaded(msg.message)
        }

        override fun get(): LpfLiveinterconnect.ApplyConnectResp {
            return LpfLiveinterconnect.ApplyConnectResp()
        }
    }

    /**
     * 连麦请求
     */
    fun sendApplyConnect(anchorUid: Long, businessType: Int, sid: Long, opType: Int,
                         callback: IDataCallback<LpfLiveinterconnect.ApplyConnectResp>?) {

        // Shared by applyConnect (opType 1) and cancelApplyConnect (opType 0); it guards anchorUid
        // and then the caller-supplied sid, each with -1000.
        if (anchorUid <= 0) {
            LiveLogger.log(TAG, "sendApplyConnectReq [anchorUid : $anchorUid]")
            callback?.onDataNotAvailable(-1000, "anchorUid 值异常")

            return
        }

        if (sid <= 0) {
            LiveLogger.log(TAG, "sendApplyConnectReq [sid : $sid]")
            callback?.onDataNotAvailable(-1000, "sid 值异常")
            return
        }

        val req = LpfLiveinterconnect.ApplyConnectReq()
        req.sid = sid
        req.anchorUid = anchorUid
        req.businessType =  businessType
        // opType is sent as given; only the two public wrappers above fix it to 1 or 0.
        req.opType = opType

        LiveLogger.log(TAG, "sendApplyConnectReq [req : $req]")

        // ApplyConnectCallback treats any delivered reply as loaded, so callers see business
        // errors only in the response's code.
        requestClient.send(req, ApplyConnectCallback(callback))
    }

    /**
     * Moves an existing stream into a new container; businessType is not used.
     */
    fun switchVideo(sid: String, remoteUid: String, viewContainer: ViewGroup, businessType: Int) {
        val component = component.apiProvider().getApi(VideoAreaComponentApi::class.java)

        component?.switchVideoContainer(sid, remoteUid, viewContainer)
        // Records the sid even if VideoAreaComponentApi was unavailable and nothing moved,
        // replacing any earlier entry for that uid.
        remoteSids[remoteUid] = sid
    }

    companion object {
        /**
         * Shared log tag, also used by the nested callback classes through the companion object.
         */
        private const val TAG = "LinkMicViewModel"
    }
}

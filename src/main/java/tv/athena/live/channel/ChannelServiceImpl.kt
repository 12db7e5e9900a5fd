/*
 * Implements the channel service: entering a channel is a two-stage flow where an
 * EntranceChannelV2 request goes through StatsReporter, and on a zero response code the room
 * engine is joined with the returned media stream id. A single pending entrance callback is shared
 * by four paths: the request callback, the 3000 ms join timeout, and the engine's onError and
 * onJoinRoomSuccess. Whichever path fires first reports to it and clears it. currentSid records
 * the entered channel, so leaveChannel knows whether to leave the engine room before it sends an
 * op=false entrance request. Unicast invite notices arrive through registerUnicast and are decoded
 * and passed to the registered listeners.
 */
package tv.athena.live.channel

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.yy.liveplatform.proto.nano.LpfChannel
import base.core.event.bus.ComponentRegistry
import tv.athena.live.log.LiveLogger
import app.thunder.handle.BaseViewModel
import app.thunder.handle.RoomEngineHolder
import live.athena.tv.arch.base.ChannelInfo
import lib.core.live.request.RoomStatusEvent
import lib.core.live.request.StatsReporter
import tv.athena.annotation.MessageBinding
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.channel.IChannelService
import tv.athena.live.utils.LiveRoomBeatHeartUtils
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 *  [IChannelService] 频道相关api
 *
 * */
class ChannelServiceImpl : BaseViewModel(), IChannelService {

    /**
     * Shared channel state set by bindCommonViewModel. It gets the sid after a successful
     * entrance, then the room id and sid text after the engine join. While it is null, those
     * updates are skipped.
     */
    private var commonViewModel: ChannelInfo? = null

    /**
     * Response of the latest successful entrance request. It is kept until onJoinRoomSuccess
     * copies its code, liveBzType and message into the result. It is reset to null when a new
     * entrance starts and after a join succeeds.
     */
    private var entranceResp: LpfChannel.EntranceChannelV2Resp? = null

    /**
     * Pending callback for the one in-flight entrance. A new entranceChannel call replaces it, and
     * each outcome path reports once and then nulls it, so later events for the same attempt find
     * nothing to call.
     */
    private var callback: IDataCallback<IChannelService.EnterChannelResult>? = null

    /**
     * Receivers of decoded invite notices; add skips duplicates and remove skips absent entries.
     */
    private val enterChannelListeners = ArrayList<IChannelService.EnterChannelListener>()

    /**
     * Entry point for unicast events delivered through the Sly binder. Only the
     * inviteUserToChannelNotice function name is routed; other names are only logged.
     */
    @MessageBinding
    fun registerUnicast(event: ServiceUnicastEvent) {
        KLog.i(TAG, "funcName:", event.funcName)
        when (event.funcName) {
            "inviteUserToChannelNotice" -> handleInviteNotice(event)
        }
    }

    override fun addEnterChannelListener(listener: IChannelService.EnterChannelListener) {
        if (!enterChannelListeners.contains(listener)) {
            enterChannelListeners.add(listener)
        }
    }

    override fun removeEnterChannelListener(listener: IChannelService.EnterChannelListener) {
        if (enterChannelListeners.contains(listener)) {
            enterChannelListeners.remove(listener)
        }
    }

    /**
     * Registers with ComponentRegistry so this instance's message bindings receive events from
     * construction on.
     */
    init {
        ComponentRegistry.subscribe(this)
    }

    /**
     * Requires both the function name and the lpfChannel server name, then parses the protobuf
     * payload and hands it to each listener in order. Any exception from parsing or from a
     * listener is caught and logged, which ends the loop at that point.
     */
    fun handleInviteNotice(event: ServiceUnicastEvent){
        if ("inviteUserToChannelNotice".equals(event.funcName) && "lpfChannel".equals(event.serverName)) {
            try {
                val notice = LpfChannel.InviteUserToChannelNotice.parseFrom(event.message)
                KLog.i(TAG, "inviteUserToChannelNotice,unicast:$notice")
                enterChannelListeners.forEach { it.onEnterChannel(notice) }
            } catch (e: Exception) {
                KLog.e(TAG, "parse inviteUserToChannelNotice fail", e)
            }
        }
    }

    /**
     * 绑定公共viewModel: [ChannelInfo]
     */
    override fun bindCommonViewModel(model: ChannelInfo) {
        commonViewModel = model
    }

    /**
     * 发送entrance请求，无需获取回调
     */
    override fun leaveChannel(uid: Long, sid: String) {
        // A sid that does not parse as a Long, such as "abc", is dropped without a log and no
        // leave request is sent.
        sid.toLongOrNull()?.let {
            leaveChannel(uid, it)
        }
    }

    /**
     * Channel the engine room was joined for; -1 means none. leaveChannel compares its sid against
     * this value.
     */
    private var currentSid = -1L

    /**
     * 批量邀请
     * @param uid 邀请人uid
     * @param sid 邀请的频道id
     * @param toUids 被邀请人的数据集合
     * @param extend 扩展字段
     */
    override fun inviteUserToChannelReq(
        uid: Long,
        sid: Long,
        toUids: LongArray,
        extend: String,
        callback: IDataCallback<Int>?
    ) {
        // The wrapper turns the server's response into onDataLoaded and service failures into
        // onDataNotAvailable.
        StatsReporter.inviteUserToChannel(uid, sid, toUids, extend, InviteChannelCallback(callback))
    }

    /**
     * 发送entrance请求
     */
    override fun entranceChannel(
        uid: Long, userName: String?,
        sid: String, password: String?, token: String?,
        positionToken: String?, extend: String?,
        callback: IDataCallback<IChannelService.EnterChannelResult>?
    ) {
        // Both unparsable strings and "0" are rejected here with only a warning; the callback is
        // not invoked in this case.
        val iSid = sid.toLongOrNull()
        if (iSid == null || iSid == 0L) {
            LiveLogger.warn(TAG, "*** Invalid sid(${sid}), ignore entranceChannel ***")
            return
        }
        entranceChannel(uid, userName, iSid, password, token, positionToken, extend, callback)
    }


    override fun entranceChannel(
        uid: Long, userName: String?, sid: Long,
        password: String?, token: String?, positionToken: String?, extend: String?,
        callback: IDataCallback<IChannelService.EnterChannelResult>?
    ) {
        // Non-positive ids fail at once with code -1000 through the callback, before any field is
        // changed.
        if (uid <= 0 || sid <= 0) {
            LiveLogger.error(TAG, "uid and sid must be greater than 0")
            callback?.onDataNotAvailable(-1000, "uid and sid must be greater than 0")
            return
        }

        // Overwriting callback and clearing entranceResp discards any earlier attempt's pending
        // result.
        StatsReporter.onEntranceChannel(sid)
        this.callback = callback
        entranceResp = null
        sendEntranceV2Request(
            uid = uid,
            userName = userName,
            sid = sid,
            op = true,
            password = password,
            token = token,
            positionToken = positionToken,
            extend = extend,
            callback = object :
                ServiceUtils.RetryCallbackBase<LpfChannel.EntranceChannelV2Resp>() {
                // Service failure: report its result code and description, then drop the callback.
                override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
                    LiveLogger.info(TAG, "entranceChannelV2.onMessageFail ${errorCode.resultCode} - [msg: ${errorCode.description}]")
                    this@ChannelServiceImpl.callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                    this@ChannelServiceImpl.callback = null
                }

                override fun onMessageSuccess(response: MessageResponse<LpfChannel.EntranceChannelV2Resp>) {
                    LiveLogger.info(
                        TAG,
                        "entranceChannelV2.onMessageSuccess [code : ${response.resultCode}]${response.message}"
                    )
                    val resp = response.message
                    // Code 0 means the server accepted entry. The callback is not reported yet; it
                    // stays pending for the engine join outcome. currentSid is set after joinRoom
                    // returns, replacing the value joinRoom assigned.
                    if (resp.code == 0) {
                        commonViewModel?.updateSid(sid)
                        entranceResp = response.message
                        joinRoom(token, response.message.mediaStreamId, uid.toString())
                        currentSid = sid
                        LiveRoomBeatHeartUtils.startBeatHeart(sid, uid)
                    } else {
                        // A non-zero server code stops the heartbeat and forwards the server's
                        // code and message to the caller.
                        LiveRoomBeatHeartUtils.stopBeatHeart()
                        this@ChannelServiceImpl.callback?.onDataNotAvailable(
                            response.message.code,
                            response.message.message
                        )
                        this@ChannelServiceImpl.callback = null
                    }
                }

                // Fresh empty response instance required by RetryCallbackBase.
                override fun get(): LpfChannel.EntranceChannelV2Resp =
                    LpfChannel.EntranceChannelV2Resp()

            }
        )
    }

    /**
     * 发送entrance请求
     */
    private fun sendEntranceV2Request(
        uid: Long, userName: String?, sid: Long,
        op: Boolean, password: String?, token: String?,
        positionToken: String?, extend: String?,
        callback: ServiceUtils.RetryCallbackBase<LpfChannel.EntranceChannelV2Resp>
    ) {
        // Ids are checked again, so no request is built for non-positive values. Returning here
        // sends nothing and fires no callback.
        if (sid <= 0 || uid <= 0) {
            return
        }
        LiveLogger.info(TAG, "channelModel.entranceChannel()  sid: $sid,uid: $uid, username: $userName, extend: $extend")
        // An empty or null userName falls back to the uid as text; for example, uid 42 gives "42".
        val innerUserName: String = if (TextUtils.isEmpty(userName)) {
            val user = uid.toString()
            LiveLogger.info(TAG, "entranceChannel userName = %s", user)
            user
        } else {
            userName!!
        }
        val req = LpfChannel.EntranceChannelV2Req()
        req.sid = sid
        req.uid = uid
        req.op = op
        req.userName = innerUserName
        req.password = password
        req.token = token
        req.positionToken = positionToken
        // A null extend is sent as an empty string. Password and tokens are passed through as
        // given, null included.
        req.extend = extend ?: ""

        // password and tokens are left out of the log
        LiveLogger.info(TAG, "entranceChannelV2 req: sid = ${req.sid}, uid = ${req.uid}, op = ${req.op}, userName = ${req.userName}, extend = ${req.extend}")

        StatsReporter.entranceChannelV2(req, callback)
    }

    override fun leaveChannel(uid: Long, sid: Long) {
        leaveChannel(uid, sid, null)
    }

    override fun leaveChannel(innerUid: Long, sid: Long, extend: String?) {
        LiveLogger.info(TAG, "leaveChannel sid = $sid current_sid = $currentSid uid = $innerUid")
        // The engine room is left and this handler unregistered only when a join was recorded and
        // the sid matches it. Otherwise only the server leave is sent.
        if (currentSid != -1L) {
            if (sid == currentSid) {
                RoomEngineHolder.getEventDispatcher().removeHandler(this)
                RoomEngineHolder.leaveRoom()
            }
        }
        // The heartbeat stop and the leave stats run whether or not the sid matched.
        LiveRoomBeatHeartUtils.stopBeatHeart()
        StatsReporter.onLeaveChannel(sid)
        // Leaving uses the non-V2 EntranceChannelReq with op=false; LeaveChannelCallback only logs
        // the result.
        sendEntranceRequest(
            uid = innerUid,
            sid = sid,
            op = false,
            extend = extend,
            callback = LeaveChannelCallback()
        )
    }

    /**
     * Builds the non-V2 request the same way as sendEntranceV2Request. The empty-string defaults
     * let leaveChannel pass only the ids, op and extend.
     */
    private fun sendEntranceRequest(
        uid: Long, userName: String? = "", sid: Long,
        op: Boolean, password: String? = "", token: String? = "",
        positionToken: String? = "", extend: String? = "",
        callback: ServiceUtils.RetryCallbackBase<LpfChannel.EntranceChannelResp>
    ) {
        if (sid <= 0 || uid <= 0) {
            return
        }
        LiveLogger.info(TAG, "channelModel.entranceChannel()  sid: $sid,uid: $uid, username: $userName, extend: $extend")
        val innerUserName: String = if (TextUtils.isEmpty(userName)) {
            val user = uid.toString()
            LiveLogger.info(TAG, "entranceChannel userName = %s", user)
            user
        } else {
            userName!!
        }
        val req = LpfChannel.EntranceChannelReq()
        req.sid = sid
        req.uid = uid
        req.op = op
        req.userName = innerUserName
        req.password = password
        req.token = token
        req.positionToken = positionToken
        req.extend = extend ?: ""

        LiveLogger.info(TAG, "entranceChannel req: $req")

        StatsReporter.entranceChannel(req, callback)
    }


    /**
     * Main-thread handler that holds only the join timeout, which is why joinRoom can clear all of
     * its messages.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun joinRoom(token: String?, channelId: String, uid: String) {
        // currentSid is first set from the media stream id, then replaced by the request sid once
        // this returns. A non-numeric id throws here. leaveChannel only leaves the engine room
        // when its sid equals the request sid.
        currentSid = channelId.toLong()
        // Leaves any previous room and stops all remote audio and video before joining. It then
        // registers this object so that onError and onJoinRoomSuccess are delivered.
        RoomEngineHolder.leaveRoom()
        RoomEngineHolder.getEngine()?.stopAllRemoteAudioStreams(true)
        RoomEngineHolder.getEngine()?.stopAllRemoteVideoStreams(true)
        RoomEngineHolder.getEventDispatcher().addHandler(this)
        // With a null token, no join and no timeout are started, and the callback is left as it
        // is.
        token?.run {
            val joinRes = RoomEngineHolder.joinRoom(token.toByteArray(), channelId, uid)
            LiveLogger.info(TAG, "call joinRoom = $channelId uid = $uid joinRes=$joinRes")
            // A negative join result is only logged; the timeout below still decides the outcome.
            if (joinRes < 0) {
                LiveLogger.info(TAG, "joinRoom thunder failed channelId = $channelId uid = $uid")
            }
            // Cancels any earlier attempt's timeout and arms a new one. If neither onError nor
            // onJoinRoomSuccess sets joinFinished within 3000 ms, the pending callback gets code
            // 401.
            joinFinished = false
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                if (!joinFinished) {
                    LiveLogger.info(TAG, "joinRoom overtime channelId = $channelId uid = $uid")
                    callback?.onDataNotAvailable(401, "join thunder Room overtime")
                    callback = null
                }
            }, 3000)
        }
    }

    /**
     * Set to false when a join is armed and to true by either engine outcome; only the timeout
     * reads it.
     */
    private var joinFinished = false

    /**
     * 回调
     */
    override fun onError(errorCode: Int) {
        // An engine error fails the pending entrance with code 400 and marks the join finished, so
        // the timeout does nothing.
        super.onError(errorCode)
        LiveLogger.info(TAG, "joinRoom onError uid")
        callback?.onDataNotAvailable(400, "joinRoom onError")
        callback = null
        joinFinished = true
    }

    override fun onJoinRoomSuccess(sid: String?, uid: String?, status: Int) {
        LiveLogger.info(TAG, "joinRoom success uid = $uid")
        // The room id comes from the engine's sid argument. The displayed sid text comes from the
        // view model's sid, which was set at entrance success.
        commonViewModel?.updateRoomId(sid)
        commonViewModel?.run {
            val channelSid = getSid()
            val realSid = channelSid?.toString()
            updateSidText(realSid)
        }
        // The result is rebuilt as a non-V2 EntranceChannelResp holding only the code, liveBzType
        // and message of the stored V2 response. If none is stored, the fields keep their
        // defaults. The outer result code is always 0.
        val response = LpfChannel.EntranceChannelResp()
        entranceResp?.let {
            response.code = it.code
            response.liveBzType = it.liveBzType
            response.message = it.message
        }
        callback?.onDataLoaded(IChannelService.EnterChannelResult(0,response))
        // RoomStatusEvent(0, sid) is posted only when the engine passed a non-null sid.
        sid?.let {
            LiveLogger.info(TAG, "joinRoom success post RoomStatusEvent ")
            ComponentRegistry.post(RoomStatusEvent(0, sid))
        }
        // Clearing these fields ends the attempt, so a later timeout or error finds no callback.
        callback = null
        entranceResp = null
        joinFinished = true
    }


    /**
     * The leave request outcome is only logged; no caller is informed.
     */
    class LeaveChannelCallback : ServiceUtils.RetryCallbackBase<LpfChannel.EntranceChannelResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.info(TAG, "leaveChannel request fail errorCode = $errorCode")
        }

        override fun onMessageSuccess(response: MessageResponse<LpfChannel.EntranceChannelResp>) {
            LiveLogger.info(TAG, "leaveChannel request success ")
        }

        override fun get(): LpfChannel.EntranceChannelResp = LpfChannel.EntranceChannelResp()

    }

    /**
     * Adapts the invite response to IDataCallback. onDataLoaded receives the server's code field,
     * not the service result code, so a non-zero server code still arrives through onDataLoaded.
     */
    class InviteChannelCallback(private val callback: IDataCallback<Int>?) : ServiceUtils.RetryCallbackBase<LpfChannel.InviteUserToChannelResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
            LiveLogger.info("ChannelCommonImpl", "inviteUserToChannelReq onMessageFail code $errorCode")
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(response: MessageResponse<LpfChannel.InviteUserToChannelResp>) {
            LiveLogger.info("ChannelCommonImpl", "inviteUserToChannelReq onMessageSuccess code ${response.resultCode}")
            callback?.onDataLoaded(response.message.code)
        }

        override fun get(): LpfChannel.InviteUserToChannelResp = LpfChannel.InviteUserToChannelResp()

    }

    companion object {
        private const val TAG = "ChannelServiceImpl"
    }
}

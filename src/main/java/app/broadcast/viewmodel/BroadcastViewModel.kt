/*
 * Drives a broadcaster's live session. It sends start, bind, end and room-change requests to the
 * live-platform service through ServiceRequester, and turns the answers into joining the media
 * room, unmuting local audio and video, adding CDN push URLs and running the room heartbeat.
 * setComponent must run first, because it fills context and engine; the other methods read both
 * through safe calls and silently skip their work while they are null. There are two start paths:
 * startLive (hasStartLive, pendingLiveParams) and prePublishStream (prePublishing,
 * startLiveCallback). When the room still has to be joined, both finish in onJoinRoomSuccess, and
 * stopLive unwinds whichever path is active. Results reach callers through IDataCallback, usually
 * as onDataLoaded for a zero code and onDataNotAvailable otherwise, though bindLiveInfo,
 * unBindLiveInfo and prePublishStream deliver non-zero server codes through onDataLoaded.
 */
package app.broadcast.viewmodel

import android.text.TextUtils
import android.view.WindowManager
import tv.athena.live.app.broadcast.viewmodel.service.request.ServiceRequester
import tv.athena.live.base.manager.ChannelHolder
import tv.athena.live.log.LiveLogger
import lib.core.live.request.StatsReporter
import app.thunder.handle.BaseViewModel
import app.thunder.handle.RoomEngineHolder
import app.thunder.handle.ThunderHandle
import com.yy.liveplatform.proto.nano.LpfMedia
import com.yy.liveplatform.proto.nano.LpfMedia.ChangeLiveRoomTypeReq
import com.yy.liveplatform.proto.nano.LpfMedia.ChangeLiveRoomTypeResp
import com.yy.liveplatform.proto.nano.LpfMedia.CheckLivePermissionResp
import com.yy.liveplatform.proto.nano.LpfMedia.EndLiveV2Resp
import com.yy.liveplatform.proto.nano.LpfMedia.GetLiveParametersResp
import com.yy.liveplatform.proto.nano.LpfMedia.StartLiveResp
import com.yy.liveplatform.proto.nano.LpfMedia.StartLiveV2Resp
import com.yy.liveplatform.proto.nano.LpfMedia.TransferChannelManagerReqV2
import com.yy.liveplatform.proto.nano.LpfMedia.UpdateGlobalAudioStatusReq
import com.yy.liveplatform.proto.nano.LpfMedia.UpdateMediaTypeReq
import com.yy.liveplatform.proto.nano.LpfMedia.UpdateMediaTypeResp
import com.yy.liveplatform.proto.nano.LpfMedia.UpdateUserAudioControlStatusReq
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.bean.LiveRoomTypeParams
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.api.roominfo.RoomInfoApi
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.component.business.broadcasting.BroadcastComponent
import tv.athena.live.component.business.broadcasting.IBroadcast
import tv.athena.live.utils.LiveRoomBeatHeartUtils
import tv.athena.live.utils.ServiceUtils
import tv.athena.live.utils.UploadUtil
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

class BroadcastViewModel : BaseViewModel(), IBroadcast {

    /**
     * Set only by setComponent. startPublishStream and the keep-screen-on steps read the channel
     * holder through this field rather than through context, and both point to the same holder
     * once it is set.
     */
    private var component: BroadcastComponent? = null
    /**
     * Token from the latest StartLive or GetLiveParameters answer. It is used to join the room and
     * is passed to updateToken after each successful start on either path.
     */
    private var token: String? = null
    /**
     * Media engine taken from the channel holder in setComponent. This object registers as its
     * listener so that onJoinRoomSuccess is called, and removes itself in onDestroy, in stopLive
     * with leaveRoom, and in stopPrePublishStream.
     */
    private var engine: ThunderHandle? = null
    /**
     * Channel holder whose channelInfo carries sid, uid, bzSid, mediaStreamId and mediaStreamUid.
     * These fields are the shared state that the start, bind, unbind and publish steps read and
     * overwrite.
     */
    private var context: ChannelHolder? = null
    /**
     * True once a startLive answer has passed its checks, which tells onJoinRoomSuccess to finish
     * the startLive path. It is cleared by stopLive, stopPrePublishStream and onDestroy.
     */
    private var hasStartLive = false
    /**
     * Last URL delivered by uploadCoverUrl, possibly null. startLive falls back to it when its
     * params carry an empty cover URL.
     */
    private var coverUrl: String? = null
    /**
     * Params of the startLive in flight. changeStartLiveStatus reports to their callback and then
     * clears them, so a start outcome is reported at most once; onJoinRoomSuccess reads their
     * mediaType before that happens.
     */
    private var pendingLiveParams: StartLiveParams? = null
    /**
     * Set by prePublishStream before its request is sent and cleared only in stopPrePublishStream.
     * While it is true, onJoinRoomSuccess keeps the stream ids from GetLiveParameters,
     * startPublishStream starts no heartbeat, and stopLive sends no EndLiveReq.
     */
    private var prePublishing = false
    private var hasBoundLiveInfo = false //用于标识是否执行了bindLiveInfo函数，用于业务状态校验
    /**
     * Callback of a prePublishStream that is waiting for the room join. onJoinRoomSuccess answers
     * it with 0 and clears it; unBindLiveInfo clears it without answering.
     */
    private var startLiveCallback: IDataCallback<Int>? = null

    /**
     * CDN push URLs from successful startLive answers. addPublishUrls registers them with the
     * engine once publishing starts, and removePublishUrls unregisters them and empties the list.
     */
    private val publishUrls = mutableListOf<String>()

    /**
     * 请保证音视频频通已经连接，或者调过了setComponent
     */
    override fun bindLiveInfo(liveParams: StartLiveParams) {
        // The stream id must already be in channelInfo, put there by onJoinRoomSuccess or
        // prePublishStream. Without it the call fails with -1, and an empty targetSid fails with
        // -2; both failures happen before any request is sent.
        LiveLogger.i(TAG, "bindLiveInfo: liveParams=$liveParams")
        val mediaStreamId = context?.channelInfo?.mediaStreamId
        if (TextUtils.isEmpty(mediaStreamId)) {
            LiveLogger.w(TAG, "*** Ignore bindLiveInfo, mediaStreamId is null ***")
            liveParams.callback?.onDataNotAvailable(-1, "mediaStreamId is null")
            return
        }
        if (TextUtils.isEmpty(liveParams.targetSid)) {
            liveParams.callback?.onDataNotAvailable(-2, "liveParams.targetSid can't be null")
            return
        }
        // Set before the request returns, so stopLive will still unbind even if this StartLiveV2
        // call later fails.
        hasBoundLiveInfo = true
        val startLiveReqV2 = LpfMedia.StartLiveV2Req()
        startLiveReqV2.extend = liveParams.extend ?: ""
        startLiveReqV2.liveBzType = liveParams.liveBzType
        startLiveReqV2.title = liveParams.title
        startLiveReqV2.bzSid = liveParams.targetSid
        startLiveReqV2.mediaStreamId = mediaStreamId
        ServiceRequester.request(startLiveReqV2, object : ServiceUtils.RetryCallbackBase<StartLiveV2Resp>() {
            override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                LiveLogger.i(TAG, "startLiveV2.onMessageFail errorCode = $errorCode , $e")
                liveParams.callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(msgData: MessageResponse<StartLiveV2Resp>) {
                LiveLogger.i(TAG, "startLiveV2.onMessageSuccess ${msgData.message.code}, ${msgData.message}")
                // The server code goes to onDataLoaded whether or not it is 0, so callers must
                // check it themselves. Local state changes only follow a zero code.
                liveParams.callback?.onDataLoaded(msgData.message.code)
                if (msgData.message.code == 0){
                    // A zero code stores the server sid and the caller's targetSid as bzSid,
                    // reports the start, and begins the heartbeat with that sid and the user's
                    // uid. Either value becomes -1 if the holder is missing.
                    context?.channelInfo?.sid = msgData.message.sid
                    context?.channelInfo?.bzSid = liveParams.targetSid
                    StatsReporter.reportStart(msgData.message.sid)
                    LiveRoomBeatHeartUtils.start(context?.channelInfo?.sid ?: -1,context?.channelInfo?.uid ?: -1)
                }
            }

            override fun get(): StartLiveV2Resp {
                return StartLiveV2Resp()
            }
        })
    }

    override fun changeLiveMediaType(
        mediaType: Int, updateUid: Long,
        callBack: IDataCallback<UpdateMediaTypeResp>
    ) {
        // A null or non-positive sid means no live session is bound, and the call fails with -1
        // without sending anything.
        val sid = context?.channelInfo?.sid
        if (sid == null || sid <= 0) {
            LiveLogger.i(TAG, "changeLiveMediaType() sid is invalid")
            callBack.onDataNotAvailable(-1, "sid is invalid")
            return
        }

        val req = UpdateMediaTypeReq()
        req.sid = sid
        req.updateUid = updateUid
        req.mediaType = mediaType
        // Taken before the request, so the stream switch is computed from the user's mic type at
        // call time. A value of 3 means the user was found on no mic.
        val oldMediaType = findMediaType()
        ServiceRequester.request(req, object : ServiceUtils.RetryCallbackBase<UpdateMediaTypeResp>() {
            override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                LiveLogger.i(TAG,"changeLiveMediaType onMessageFail ${errorCode.resultCode} - ${errorCode.description} ${e?.message}")
                callBack.onDataNotAvailable(errorCode.resultCode,errorCode.description)
            }

            override fun onMessageSuccess(response: MessageResponse<UpdateMediaTypeResp>) {
                LiveLogger.i(TAG,"changeLiveMediaType.onMessageSuccess ${response.message}")
                if (response.message.code == 0) {
                    // Engine streams are switched only after the server accepts the change, and
                    // before the caller is told about it.
                    dispatchMediaTypeChanged(oldMediaType, mediaType)
                    callBack.onDataLoaded(response.message)
                }else{
                    callBack.onDataNotAvailable(response.message.code,response.message.toString())
                }
            }

            override fun get(): UpdateMediaTypeResp {
                return UpdateMediaTypeResp()
            }
        })
        LiveLogger.i(TAG, "changeLiveMediaType $req")
    }

    override fun changeLiveRoomType(params: LiveRoomTypeParams,callBack: IDataCallback<ChangeLiveRoomTypeResp>) {
        val sid = context?.channelInfo?.sid
        if (sid == null || sid <= 0) {
            LiveLogger.i(TAG, "changeLiveRoomType() sid is invalid")
            callBack.onDataNotAvailable(-1, "sid is invalid")
            return
        }

        val req = ChangeLiveRoomTypeReq()
        req.sid = sid
        // Only params that are set are copied, each narrowed with toInt. Unset fields keep the
        // request's defaults.
        params.targetLiveBzType?.let {
            req.targetLiveBzType = it.toInt()
        }
        params.originInterconnectBzType?.let {
            req.originInterconnectBzType = it.toInt()
        }
        params.targetInterconnectBzType?.let {
            req.targetInterconnectBzType = it.toInt()
        }
        params.extend?.let {
            req.extend = it
        }
        req.positionStretchType = 2
        // The result goes to the caller through ChangeLiveRoomTypeCallback; a room type change
        // does not touch this object's state.
        ServiceRequester.request(req,ChangeLiveRoomTypeCallback(callBack))
        LiveLogger.i(TAG, "changeLiveRoomType $req")
    }

    override fun checkLivePermission(
        liveBzType: Int,
        callBack: IDataCallback<LpfMedia.CheckLivePermissionResp>
    ) {
        val req = LpfMedia.CheckLivePermissionReq()
        req.liveBzType = liveBzType
        LiveLogger.i(TAG, "checkLivePermission $req")
        // No local state is read or changed; the answer goes straight to the caller via
        // CheckLivePermissionCallback.
        ServiceRequester.request(req,CheckLivePermissionCallback(callBack))
    }

    /**
     * Detaches from the engine and releases the heartbeat, but sends no end request and leaves the
     * room engine and the push URLs as they are. Of the flags, only hasStartLive is reset.
     */
    override fun onDestroy() {
        LiveLogger.i(TAG, "onDestroy")
        engine?.removeListener(this)
        LiveRoomBeatHeartUtils.release()
        hasStartLive = false
    }

    override fun onJoinRoomSuccess(mediaStreamId: String, uid: String, elapsed: Int) {
        LiveLogger.i(
            TAG,
            "onJoinRoomSuccess [mediaStreamRoomId : $mediaStreamId], [uid: $uid ], [elapsed : $elapsed] , [hasStartLive : $hasStartLive] , [mPrePublishStream=$prePublishing]"
        )
        // The join result decides the stream id, so channelInfo follows the room that was actually
        // joined.
        val currentMediaStreamId = context?.channelInfo?.mediaStreamId
        if (currentMediaStreamId != mediaStreamId) {
            context?.channelInfo?.mediaStreamId = mediaStreamId
        }
        // On the startLive path the room is joined with the sid and uid as its names, so bzSid and
        // mediaStreamUid are derived from them. On the pre-publish path the ids from
        // GetLiveParameters are kept.
        if (!prePublishing) {
            context?.channelInfo?.bzSid = context?.channelInfo?.sid?.toString()
            context?.channelInfo?.mediaStreamUid = context?.channelInfo?.uid?.toString()
        }
        // startLive path: publish with the pending media type, report success (which clears
        // pendingLiveParams, hence this order), then add the CDN URLs. Pre-publish path: answer
        // the waiting callback once and start publishing. If neither flag is set, a join only
        // updates channelInfo.
        if (hasStartLive) {
            startPublishStream(pendingLiveParams?.mediaType ?: 0)
            changeStartLiveStatus(0)
            addPublishUrls()
        } else if (prePublishing) {
            startLiveCallback?.onDataLoaded(0)
            startLiveCallback = null
            startPublishStream()
        }

    }

    override fun prePublishStream(uid: Long, liveBzType: Int, bzSid: String?, callback: IDataCallback<Int>?) {
        LiveLogger.i(TAG, "prePublishStream liveBzType=$liveBzType bzSid=$bzSid uid=$uid")
        // A non-positive uid is refused with -1000 before prePublishing is set, so a refused call
        // leaves no state behind.
        if (uid <= 0) {
            //防止uid脏数据
            callback?.onDataNotAvailable(-1000, "uid is invalid")
            return
        }
        // Set before the request so that a join completing later is handled as the pre-publish
        // path. It stays set even if the request fails.
        prePublishing = true
        val req = LpfMedia.GetLiveParametersReq()
        req.liveBzType = liveBzType
        req.bzSid = bzSid
        ServiceRequester.request(req, object : ServiceUtils.RetryCallbackBase<GetLiveParametersResp>() {

            override fun get(): GetLiveParametersResp {
                return GetLiveParametersResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                LiveLogger.i(TAG, "prePublishStream.onMessageFail errorCode = $errorCode , $e")
                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(msgData: MessageResponse<GetLiveParametersResp>) {
                LiveLogger.i(TAG, "prePublishStream.onMessageSuccess ${msgData.message.code}")
                if (msgData.message.code == 0) {
                    // The token is stored before it is checked, so an empty token still replaces
                    // an earlier one.
                    token = msgData.message.token
                    val currentUid = context?.channelInfo?.uid.toString()

                    val mMediaStreamId = msgData.message.mediaStreamId
                    val mMediaStreamUid = msgData.message.mediaStreamUid

                    // Each of the three checks below answers -1 and returns before channelInfo or
                    // the engine is touched.
                    if (TextUtils.isEmpty(mMediaStreamUid)) {
                        LiveLogger.i(TAG, "*** prePublishStream ignore, mediaStreamUid isEmpty ***")
                        callback?.onDataNotAvailable(-1, "mediaStreamUid is empty")
                        return
                    }
                    if (TextUtils.isEmpty(mMediaStreamId)) {
                        LiveLogger.w(TAG, "*** prePublishStream ignore, mediaStreamId isEmpty ***")
                        callback?.onDataNotAvailable(-1, "mediaStreamId is empty")
                        return
                    }

                    if (TextUtils.isEmpty(token)) {
                        LiveLogger.i(TAG, "*** prePublishStream ignore, mToken isEmpty ***")
                        callback?.onDataNotAvailable(-1, "token is empty")
                        return
                    }
                    // Stored before joining, so startPublishStream and bindLiveInfo can read the
                    // stream ids even when the room is already joined.
                    context?.channelInfo?.mediaStreamId = mMediaStreamId
                    context?.channelInfo?.mediaStreamUid = mMediaStreamUid

                    // If the room is not joined yet, the callback is held and answered from
                    // onJoinRoomSuccess. If it is already joined, publishing starts at once and
                    // the callback gets 0 here.
                    if (RoomEngineHolder.instance != null && !RoomEngineHolder.instance.isInRoom) {
                        LiveLogger.i(TAG, "Try joinRoom($mMediaStreamId, $mMediaStreamUid) mUid=$currentUid")
                        startLiveCallback = callback
                        engine?.joinRoom(token!!.toByteArray(),mMediaStreamId, mMediaStreamUid)
                    } else {
                        LiveLogger.i(TAG, "Has joinRoom(${engine?.getRoomName()})")
                        startPublishStream()
                        callback?.onDataLoaded(0)
                    }
                    // Listener registration and the token update run on both branches.
                    // FLAG_KEEP_SCREEN_ON stops the activity's screen from turning off while
                    // broadcasting.
                    engine?.addListener(this@BroadcastViewModel)
                    engine?.updateToken(token!!.toByteArray())
                    component?.channelHolder?.activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    )

                } else {
                    // Non-zero server codes are delivered through onDataLoaded, not
                    // onDataNotAvailable.
                    callback?.onDataLoaded(msgData.message.code)
                }
            }
        })
    }

    /**
     * Must run before the other methods, because this is where context and engine are set and
     * where this object starts listening for joins.
     */
    override fun setComponent(component: BroadcastComponent) {
        LiveLogger.i(TAG, "setComponent($component)")
        this.component = component
        // The non-null assertion refers to the field assigned on the previous line.
        context = this.component!!.channelHolder
        engine = context?.thunderHandle
        engine?.addListener(this)
    }

    override fun setOnMicHeartBeatExtend(extend: String) {
        // Passes the extend value straight to LiveRoomBeatHeartUtils; nothing is kept in this
        // object.
        return LiveRoomBeatHeartUtils.setHeartBeatExtend(extend)
    }

    override fun startLive(
        title: String, coverUrl: String, coverImagePath: String?, liveBzType: Int,
        mediaType: Int, callback: IDataCallback<Int>?
    ) {
        // Wraps the positional arguments in StartLiveParams. The fields not passed here keep
        // whatever defaults StartLiveParams gives them.
        startLive(StartLiveParams(title, coverUrl, coverImagePath, liveBzType, mediaType, callback))
    }

    /**
     * Unmutes local streams by passing false to the engine's stop calls: 0 unmutes audio and
     * video, 1 only audio, 2 only video, and any other value touches neither. Outside the
     * pre-publish path it then starts the heartbeat for the current sid and uid. If either is null
     * it logs and returns early, after the streams have already been unmuted.
     */
    override fun startPublishStream(mediaType: Int) {
        // These three values are only logged.
        val mediaStreamId = component?.channelHolder?.channelInfo?.mediaStreamId
        val mediaStreamUid = component?.channelHolder?.channelInfo?.mediaStreamUid
        val bzSid = component?.channelHolder?.channelInfo?.bzSid
        engine?.apply {
            LiveLogger.i(TAG, "startPublishStream, mediaStreamId=$mediaStreamId mediaStreamUid=$mediaStreamUid bzSid=$bzSid")
            // 0: MT_AV, 1: MT_AUD, 2: MT_VIDEO
            if (mediaType == 0) {
                stopLocalAudioStream(false)
                stopLocalVideoStream(false)
            } else if (mediaType == 1) {
                stopLocalAudioStream(false)
            } else if (mediaType == 2) {
                stopLocalVideoStream(false)
            }
        }

        // The heartbeat starts here only outside the pre-publish path; on that path, bindLiveInfo
        // starts it once the server returns a sid.
        if (!prePublishing) {
            val currentSid = component?.channelHolder?.channelInfo?.sid
            val currentUid = component?.channelHolder?.channelInfo?.uid
            if (currentSid == null) {
                LiveLogger.e(TAG, "*** startLiveHeartbeat error, current sid is invalid ***")
                return
            }
            if (currentUid == null) {
                LiveLogger.e(TAG, "*** startLiveHeartbeat error, current uid is invalid ***")
                return
            }

            LiveRoomBeatHeartUtils.start(currentSid,currentUid)
        }
    }

    /**
     * Unbinds any bound live info first. It then either tears down the pre-publish path and
     * returns, or sends EndLiveReq and stops the preview; with leaveRoom it also reports the end,
     * detaches from and releases the room engine, and stops the heartbeat. Push URLs are removed
     * and hasStartLive is reset only on the second branch.
     */
    override fun stopLive(extend: String?, leaveRoom: Boolean,
        callback: IDataCallback<LpfMedia.EndLiveResp>?) {
        LiveLogger.i(TAG, "endLiveReq hasStartLive=$hasStartLive mHasBindLiveInfo=$hasBoundLiveInfo mPrePublishStream=$prePublishing")

        // Sends EndLiveV2Req for a bind that the caller did not undo. This also sets the sid in
        // channelInfo to 0 before the steps below run.
        if (hasBoundLiveInfo) {
            LiveLogger.w(TAG, "************* Lose unBindLiveInfo **************")
            unBindLiveInfo()
        }
        if (prePublishing) {
            // The pre-publish path ends here; the callback passed in is not called on this branch.
            stopPrePublishStream()
            return
        }
        // No fields are set on this request before it is sent.
        val req = LpfMedia.EndLiveReq()

        ServiceRequester.request(req, EndLiveCallback(callback))
        stopPreview()
        if (leaveRoom) {
            LiveLogger.i(TAG, "stopLive leaveRoom = $leaveRoom")
            // The end is reported with whatever sid is in channelInfo; after the unbind above,
            // that value is 0.
            context?.channelInfo?.sid?.let { StatsReporter.reportEnd(it) }
            engine?.removeListener(this)
            RoomEngineHolder.instance.release()
            LiveRoomBeatHeartUtils.stop()
        }
        removePublishUrls()
        hasStartLive = false
    }

    /**
     * Mutes both local streams, stops the camera preview and stops the heartbeat.
     * stopPublishStream has already stopped the heartbeat, so the later call repeats that step.
     */
    private fun stopPreview() {
        LiveLogger.i(TAG, "stopPreview()")
        stopPublishStream()
        engine?.apply {
            stopVideoPreview()
        }
        LiveRoomBeatHeartUtils.stop()
    }

    /**
     * 用于静音和关闭音视频
     */
    override fun stopPublishStream() {
        // Passing true to both stop calls mutes audio and video without leaving the room.
        engine?.apply {
            LiveLogger.i(TAG, "stopPublishStream()")
            stopLocalAudioStream(true)
            val result = stopLocalVideoStream(true)
            result
        }
        LiveRoomBeatHeartUtils.stop()
    }

    /**
     * An anchor publishes with the given media type, and anyone else is muted. Either branch
     * touches the heartbeat: it starts outside the pre-publish path, or it stops.
     */
    override fun takeMic(isAnchor: Boolean, mediaType: Int) {
        LiveLogger.i(TAG, "takeMic ($isAnchor) ")
        if (isAnchor) {
            startPublishStream(mediaType)
        } else {
            stopPublishStream()
        }
    }

    override fun transferLiveRoomManagerV2(sid: Long, targetUid: Long,
        callback: IDataCallback<LpfMedia.TransferChannelManagerRespV2>) {
        // Uses the sid passed in; it is not checked against channelInfo.
        val transferChannelManagerReqV2 = TransferChannelManagerReqV2()
        transferChannelManagerReqV2.sid = sid
        transferChannelManagerReqV2.targetUid = targetUid
        LiveLogger.i(TAG, "transferLiveRoomManagerV2 sid = ${transferChannelManagerReqV2.sid}, ${transferChannelManagerReqV2.targetUid}")
        ServiceRequester.request(transferChannelManagerReqV2,TransferLiveRoomManagerCallback(callback))
    }

    /**
     * Captures the stream ids and the sid first. It then drops any waiting pre-publish callback,
     * clears bzSid, sets sid to 0, reports the end for the old sid and stops the heartbeat, all
     * before the EndLiveV2 request is sent, so local state is reset whatever the request's
     * outcome.
     */
    override fun unBindLiveInfo(extend: String?, callback: IDataCallback<Int>?) {
        val mediaStreamId = context?.channelInfo?.mediaStreamId
        val mediaStreamUid = context?.channelInfo?.mediaStreamUid
        val sid = context?.channelInfo?.sid
        val bzSid = context?.channelInfo?.bzSid

        LiveLogger.i(TAG, "unBindLiveInfo: mediaStreamUid=$mediaStreamUid mediaStreamId=$mediaStreamId bzSid=$bzSid 中台返回的Long sid=$sid")
        val req = LpfMedia.EndLiveV2Req()
        // Only non-null values are copied; a null one leaves that request field at its default.
        if (extend != null) {
            req.extend = extend
        }
        if (mediaStreamId != null) {
            req.mediaStreamId = mediaStreamId
        }
        if (mediaStreamUid != null) {
            req.mediaStreamUid = mediaStreamUid
        }

        startLiveCallback = null
        context?.channelInfo?.bzSid = null
        // With sid at 0, changeLiveMediaType and changeLiveRoomType fail with -1 until a later
        // start or bind stores a new sid.
        context?.channelInfo?.sid = 0
        sid?.let { StatsReporter.reportEnd(it) }
        LiveRoomBeatHeartUtils.stop()
        hasBoundLiveInfo = false

        ServiceRequester.request(req, UnBindLiveInfoCallback(callback))
    }


    /**
     * Sends sid, status and businessType as given; no local state is read or changed.
     */
    override fun updateGlobalAudioStatus(
        sid: Long, status: Int, businessType: Int,
        callback: IDataCallback<LpfMedia.UpdateGlobalAudioStatusResp>
    ) {
        val updateGlobalAudioStatusReq = UpdateGlobalAudioStatusReq()
        updateGlobalAudioStatusReq.sid = sid
        updateGlobalAudioStatusReq.status = status
        updateGlobalAudioStatusReq.businessType = businessType
        LiveLogger.i(
            TAG,
            "updateGlobalAudioStatus sid = ${updateGlobalAudioStatusReq.sid}, ${updateGlobalAudioStatusReq.status}"
        )
        ServiceRequester.request(updateGlobalAudioStatusReq, UpdateGlobalAudioStatusCallback(callback))
    }

    /**
     * Per-user counterpart of updateGlobalAudioStatus: the fields go out as given, and no local
     * state is read or changed.
     */
    override fun updateUserAudioControlStatus(
        sid: Long, uid: Long, status: Int, businessType: Int,
        callback: IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>
    ) {
        val updateUserAudioControlStatusReq = UpdateUserAudioControlStatusReq()
        updateUserAudioControlStatusReq.sid = sid
        updateUserAudioControlStatusReq.uid = uid
        updateUserAudioControlStatusReq.status = status
        updateUserAudioControlStatusReq.businessType = businessType
        LiveLogger.i(
            TAG,
            "updateUserAudioControlStatus sid = ${updateUserAudioControlStatusReq.sid}, ${updateUserAudioControlStatusReq.uid}, ${updateUserAudioControlStatusReq.status}"
        )
        ServiceRequester.request(updateUserAudioControlStatusReq,UpdateUserAudioControlStatusCallback(callback))
    }

    /**
     * Without an activity, the method returns before uploading and the callback is not called. On
     * success, the URL is stored in coverUrl even when it is null, replacing any earlier upload.
     */
    override fun uploadCoverUrl(imagePath: String, callback: IDataCallback<String>?) {
        val appContext = context?.activity?.applicationContext ?: return
        LiveLogger.i(TAG, "uploadCoverUrl [$imagePath]")
        UploadUtil.getInstance().upload(appContext, imagePath, object : UploadUtil.UploadCallBack {
            override fun onSuccess(url: String?) {
                coverUrl = url
                if (url != null) {
                    callback?.onDataLoaded(url)
                } else {
                    callback?.onDataNotAvailable(-1, "uploadCoverUrl fail")
                }
            }

            override fun onFail() {
                LiveLogger.i(TAG, "uploadCoverUrl onFail()")
                callback?.onDataNotAvailable(-1, "uploadCoverUrl fail")
            }
        })
    }

    /**
     * Find current user's mediaType from API v2 or v1
     */
    private fun findMediaType(): Int {
        // Searches WatchComponentApi's mic list first and RoomInfoApi's map second; the first
        // entry whose user uid matches the current uid gives the type. Example: a current uid of 7
        // that sits on a mic with mediaType 1 in the watch list returns 1 without reading
        // RoomInfoApi. If neither source has a match, 3 is returned.
        val watchComponentApi = context?.componentProvider?.getComponent(WatchComponentApi::class.java)
        val micInfos = watchComponentApi?.getMicInfos()
        if (micInfos != null){
            for (mic in micInfos) {
                if (context?.channelInfo?.uid == mic.value?.user?.uid) {
                    return mic.value.mediaType
                }
            }
        }
        val roomInfoApi = context?.componentProvider?.getComponent(RoomInfoApi::class.java)
        val micInfoMap = roomInfoApi?.micInfos
        micInfoMap?.let {
            for (mic in micInfoMap.entries) {
                if (context?.channelInfo?.uid == mic.value?.user?.uid) {
                    LiveLogger.i(TAG, "Hit v1 uid")
                    return mic.value.mediaType
                }
            }
        }

        // MT_NONE
        return 3
    }

    /**
     * Unregisters every stored push URL from the engine, then empties the list, so a later
     * addPublishUrls registers nothing until startLive fills it again.
     */
    private fun removePublishUrls() {
        for (url in publishUrls) {
            val value = engine?.removePublishOriginStreamUrl(url)
            LiveLogger.i(TAG, "removePublishRtmpUrl $url ; value = $value")
        }
        publishUrls.clear()
    }


    /**
     * Registers each stored URL with the engine without clearing the list.
     */
    private fun addPublishUrls() {
        for (url in publishUrls) {
            val value = engine?.addPublishOriginStreamUrl(url)

            try {
                // The play URL is built only for the log line: every "rtmp" becomes "http", every
                // "push" becomes "pull", and ".m3u8" is appended, so "rtmp-push-a" is logged as
                // "http-pull-a.m3u8".
                val rtmpPlayUrl = url.replace("rtmp", "http").replace("push", "pull") + ".m3u8"
                LiveLogger.i(TAG, "startPublishRtmpUrl [value : $value ] ; [$url ; 播放地址：$rtmpPlayUrl]")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets both start flags, mutes the streams and stops the preview; stopPublishStream runs
     * twice, once inside stopPreview. It then detaches from and releases the room engine and
     * reports the end for the sid in channelInfo. Push URLs and startLiveCallback are left
     * untouched.
     */
    private fun stopPrePublishStream() {
        LiveLogger.i(TAG, "stopPrePublishStream")
        hasStartLive = false
        prePublishing = false
        stopPreview()
        stopPublishStream()
        engine?.removeListener(this)
        RoomEngineHolder.instance?.release()
        context?.channelInfo?.sid?.let { StatsReporter.reportEnd(it) }
    }

    /**
     * Builds StartLiveReq from the params, sets the audio source type on the engine, and records
     * the params as pending before sending. The outcome reaches params.callback only through
     * changeStartLiveStatus.
     */
    override fun startLive(startLiveParams: StartLiveParams) {
        val req = LpfMedia.StartLiveReq()
        req.title = startLiveParams.title
        // A non-empty cover URL in the params wins; otherwise the last uploaded URL is used, or an
        // empty string if there is none.
        val coverUrl =
            if (startLiveParams.coverUrl.isNotEmpty()) startLiveParams.coverUrl else (this.coverUrl ?: "")
        req.uploadCoverUrl = coverUrl
        req.liveBzType = startLiveParams.liveBzType
        req.extend = startLiveParams.extend ?: ""
        // toLong throws NumberFormatException for non-numeric targetSid text, before any request
        // is sent.
        startLiveParams.targetSid?.let {
            req.sid = it.toLong()
        }
        startLiveParams.position?.let {
            req.interconnectPosition = it
        }
        req.mediaType = startLiveParams.mediaType
        LiveLogger.i(TAG, "startLive ($req)")
        engine?.setAudioSourceType(startLiveParams.audioSourceType)
        // Stored before the request, so a later startLive replaces these params and only the newer
        // callback hears the result.
        pendingLiveParams = startLiveParams

        ServiceRequester.request(req, object : ServiceUtils.RetryCallbackBase<StartLiveResp>() {
            override fun get(): StartLiveResp {
                return StartLiveResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                LiveLogger.i(TAG, "startLive onMessageFail errorCode = $errorCode , $e")
                // A transport failure reports its code to the pending callback, which is then
                // cleared.
                changeStartLiveStatus(errorCode.resultCode)
            }

            override fun onMessageSuccess(msgData: MessageResponse<StartLiveResp>) {
                LiveLogger.i(TAG, "startLive onMessageSuccess ${msgData.message.code}")
                if (msgData.message.code == 0) {
                    token = msgData.message.token
                    // The sid is written to channelInfo before it is validated, so a non-positive
                    // sid is still stored when this start fails.
                    context?.channelInfo?.sid = msgData.message.sid
                    val currentUid = context?.channelInfo?.uid.toString()

                    if (msgData.message.sid <= 0) {
                        LiveLogger.i(TAG, "startLive [sid : ${msgData.message.sid}]")
                        changeStartLiveStatus(-1, "sid is invalid")
                        return
                    }

                    if (TextUtils.isEmpty(token)) {
                        LiveLogger.i(TAG, "startLive mToken isEmpty")
                        changeStartLiveStatus(-1, "token is empty")
                        return
                    }
                    if (TextUtils.isEmpty(currentUid)) {
                        LiveLogger.i(TAG, "startLive mUid isEmpty")
                        return
                    }
                    // Set before joining, so that onJoinRoomSuccess finishes this start.
                    hasStartLive = true

                    // URLs are appended, not replaced; URLs from an earlier start remain until
                    // removePublishUrls clears the list.
                    val cdnUrl = msgData.message.pushCDNUrl
                    if (cdnUrl.size != 0) {
                        for (url in cdnUrl){
                            publishUrls.add(url)
                        }
                    }
                    // If the room is not joined yet, join with the sid and uid as room and user
                    // names and finish in onJoinRoomSuccess. If it is already joined, publish, add
                    // the CDN URLs and report success here.
                    if (RoomEngineHolder.instance != null && !RoomEngineHolder.instance!!.isInRoom) {
                        LiveLogger.i(TAG, "startLive 主播 joinRoom 房间")
                        RoomEngineHolder.instance?.joinRoom(token!!.toByteArray(),"${msgData.message.sid}","$currentUid")
                    } else {
                        LiveLogger.i(TAG, "Has joinRoom(${engine?.getRoomName()})")
                        startPublishStream(startLiveParams.mediaType)
                        addPublishUrls()
                        changeStartLiveStatus(0, msgData.message.extend)
                    }
                    engine?.addListener(this@BroadcastViewModel)
                    engine?.updateToken(token!!.toByteArray())
                    component?.channelHolder?.activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    // The start is reported on both branches, possibly before the join has
                    // completed.
                    StatsReporter.reportStart(msgData.message.sid)
                } else {
                    changeStartLiveStatus(msgData.message.code, msgData.message.extend)
                }
            }
        })
    }

    /**
     * Code 0 goes to onDataLoaded; any other code goes to onDataNotAvailable, with a null message
     * turned into an empty string. The pending params are then cleared, so a second call for the
     * same start does nothing.
     */
    private fun changeStartLiveStatus(code: Int, message: String? = "") {
        LiveLogger.i(TAG, "changeStartLiveStatus ($code, $message)")
        if (code != 0) {
            pendingLiveParams?.callback?.onDataNotAvailable(code, message ?: "")
        } else {
            pendingLiveParams?.callback?.onDataLoaded(code)
        }
        pendingLiveParams = null
    }

    /**
     * Switches only the streams that differ between the old and new type, where true mutes a
     * stream and false unmutes it, as in stopPublishStream. Example: going from 1 to 2 mutes audio
     * and unmutes video, while going from 0 to 1 only mutes video. A new type of 3 always mutes
     * both; a new type equal to the old one, or a pair outside these cases, changes nothing.
     */
    private fun dispatchMediaTypeChanged(oldType: Int, newType: Int) {
        LiveLogger.i(TAG, "dispatchMediaTypeChanged  old=${mediaTypeName(oldType)}  new=${mediaTypeName(newType)}")
        // 0: MT_AV, 1: MT_AUD, 2: MT_VIDEO, 3: MT_NONE
        when (newType) {
            0 -> {
                if (oldType == 1) {
                    engine?.stopLocalVideoStream(false)
                } else if (oldType == 2) {
                    engine?.stopLocalAudioStream(false)
                } else if (oldType == 3) {
                    engine?.stopLocalAudioStream(false)
                    engine?.stopLocalVideoStream(false)
                }
            }
            1 -> {
                if (oldType == 0) {
                    engine?.stopLocalVideoStream(true)
                } else if (oldType == 2) {
                    engine?.stopLocalAudioStream(false)
                    engine?.stopLocalVideoStream(true)
                } else if (oldType == 3) {
                    engine?.stopLocalAudioStream(false)
                }
            }
            2 -> {
                if (oldType == 0) {
                    engine?.stopLocalAudioStream(true)
                } else if (oldType == 1) {
                    engine?.stopLocalAudioStream(true)
                    engine?.stopLocalVideoStream(false)
                } else if (oldType == 3) {
                    engine?.stopLocalVideoStream(false)
                }
            }
            3 -> {
                engine?.stopLocalAudioStream(true)
                engine?.stopLocalVideoStream(true)
            }
        }
    }

    /**
     * Used only in the log line of dispatchMediaTypeChanged; unknown values are printed as their
     * number.
     */
    private fun mediaTypeName(value: Int): String{
        return when (value){
            0 -> "MT_AV"
            1 -> "MT_AUD"
            2 -> "MT_VIDEO"
            3 -> "MT_NONE"
            else -> value.toString()
        }
    }

    /**
     * A zero code inside the response passes the whole response to the caller. Any other code
     * passes that code, with the response's toString as the text.
     */
    class ChangeLiveRoomTypeCallback
        constructor(private val callback: IDataCallback<ChangeLiveRoomTypeResp>):ServiceUtils.RetryCallbackBase<ChangeLiveRoomTypeResp>(){
        override fun get(): ChangeLiveRoomTypeResp {
            return ChangeLiveRoomTypeResp()
        }

        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.i(TAG,"changeLiveRoomType onMessageFail ${errorCode.resultCode} - ${errorCode.description} ${e?.message}")
            callback.onDataNotAvailable(errorCode.resultCode,errorCode.description)
        }

        override fun onMessageSuccess(response: MessageResponse<ChangeLiveRoomTypeResp>) {
            LiveLogger.i(TAG,"changeLiveRoomType.onMessageSuccess ${response.message}")
            if (response.message.code == 0) {
                callback.onDataLoaded(response.message)
            }else{
                callback.onDataNotAvailable(response.message.code,response.message.toString())
            }
        }
    }

    /**
     * Here success is judged by the MessageResponse's own resultCode, and the failure text comes
     * from its descption field, not from a code inside the response message.
     */
    class CheckLivePermissionCallback constructor(
        private val callback: IDataCallback<CheckLivePermissionResp>):ServiceUtils.RetryCallbackBase<CheckLivePermissionResp>(){
        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.i(TAG,"checkLivePermission onMessageFail ${errorCode.resultCode} - ${errorCode.description}")
            callback.onDataNotAvailable(errorCode.resultCode,errorCode.description)
        }

        override fun onMessageSuccess(response: MessageResponse<CheckLivePermissionResp>) {
            if (response.resultCode == 0){
                callback.onDataLoaded(response.message)
            }else{
                LiveLogger.i(TAG,"checkLivePermission code = ${response.resultCode}")
                callback.onDataNotAvailable(response.resultCode,response.descption)
            }
        }

        override fun get(): CheckLivePermissionResp {
            return CheckLivePermissionResp()
        }
    }

    /**
     * The callback may be null. A non-zero message code is reported with the MessageResponse's
     * descption text.
     */
    class EndLiveCallback constructor(
        private val callback: IDataCallback<LpfMedia.EndLiveResp>?):ServiceUtils.RetryCallbackBase<LpfMedia.EndLiveResp>(){
        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.i(TAG, "endLiveReq onMessageFail errorCode = $errorCode, $e")
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(msgData: MessageResponse<LpfMedia.EndLiveResp>) {
            LiveLogger.i(TAG, "endLiveReq onMessageSuccess ${msgData.message.code} , ${msgData.message}")
            if (msgData.message.code != 0) {
                callback?.onDataNotAvailable(msgData.message.code, msgData.descption)
            } else {
                callback?.onDataLoaded(msgData.message)
            }
        }

        override fun get(): LpfMedia.EndLiveResp {
            return LpfMedia.EndLiveResp()
        }

    }

    /**
     * A zero code passes the response to the caller; any other code passes that code with the
     * response's toString as the text.
     */
    class TransferLiveRoomManagerCallback constructor(private val callback: IDataCallback<LpfMedia.TransferChannelManagerRespV2>)
        :ServiceUtils.RetryCallbackBase<LpfMedia.TransferChannelManagerRespV2>(){
        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.i(TAG,"transferLiveRoomManagerV2 onMessageFail ${errorCode.resultCode} - ${errorCode.description} ${e?.message}")
            callback.onDataNotAvailable(errorCode.resultCode,errorCode.description)
        }

        override fun onMessageSuccess(response: MessageResponse<LpfMedia.TransferChannelManagerRespV2>) {
            LiveLogger.i(TAG,"transferLiveRoomManagerV2 ${response.message}")
            if (response.message.code == 0) {
                callback.onDataLoaded(response.message)
            }else{
                callback.onDataNotAvailable(response.message.code,response.message.toString())
            }
        }

        override fun get(): LpfMedia.TransferChannelManagerRespV2 {
            return LpfMedia.TransferChannelManagerRespV2()
        }
    }

    /**
     * Every server answer goes to onDataLoaded with its code, zero or not; only transport failures
     * use onDataNotAvailable. unBindLiveInfo has already reset local state, so neither outcome
     * changes it.
     */
    class UnBindLiveInfoCallback constructor(private val callback: IDataCallback<Int>?):ServiceUtils.RetryCallbackBase<EndLiveV2Resp>(){
        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.i(TAG, "unBindLiveInfo.onMessageFail errorCode = $errorCode , $e")
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(msgData: MessageResponse<EndLiveV2Resp>) {
            LiveLogger.i(TAG, "unBindLiveInfo.onMessageSuccess ${msgData.message.code}, ${msgData.message}")
            callback?.onDataLoaded(msgData.message.code)
        }

        override fun get(): EndLiveV2Resp {
            return EndLiveV2Resp()
        }
    }

    /**
     * Maps a zero code to onDataLoaded and any other code to onDataNotAvailable, with the
     * response's toString as the text.
     */
    class UpdateGlobalAudioStatusCallback constructor(private val callback:IDataCallback<LpfMedia.UpdateGlobalAudioStatusResp>)
        :ServiceUtils.RetryCallbackBase<LpfMedia.UpdateGlobalAudioStatusResp>(){
        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.i(TAG,"updateGlobalAudioStatus onMessageFail ${errorCode.resultCode} - ${errorCode.description} ${e?.message}")
            callback.onDataNotAvailable(errorCode.resultCode,errorCode.description)
        }

        override fun onMessageSuccess(response: MessageResponse<LpfMedia.UpdateGlobalAudioStatusResp>) {
            LiveLogger.i(TAG,"updateGlobalAudioStatus.onMessageSuccess ${response.message}")
            if (response.message.code == 0) {
                callback.onDataLoaded(response.message)
            } else {
                callback.onDataNotAvailable(response.message.code,response.message.toString())
            }
        }

        override fun get(): LpfMedia.UpdateGlobalAudioStatusResp {
            return LpfMedia.UpdateGlobalAudioStatusResp()
        }

    }

    /**
     * Same mapping as UpdateGlobalAudioStatusCallback, for the per-user audio control response.
     */
    class UpdateUserAudioControlStatusCallback constructor(private val callback:IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>): ServiceUtils.RetryCallbackBase<LpfMedia.UpdateUserAudioControlStatusResp>(){
        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.i(TAG,"updateUserAudioControlStatus onMessageFail ${errorCode.resultCode} - ${errorCode.description} ${e?.message}")
            callback.onDataNotAvailable(errorCode.resultCode,errorCode.description)
        }

        override fun onMessageSuccess(response: MessageResponse<LpfMedia.UpdateUserAudioControlStatusResp>) {
            LiveLogger.i(TAG,"updateUserAudioControlStatus.onMessageSuccess ${response.message}")
            if (response.message.code == 0) {
                callback.onDataLoaded(response.message)
            } else {
                callback.onDataNotAvailable(response.message.code,response.message.toString())
            }
        }

        override fun get(): LpfMedia.UpdateUserAudioControlStatusResp {
            return LpfMedia.UpdateUserAudioControlStatusResp()
        }
    }

    /**
     * TAG lives in the companion so that the nested callback classes, which hold no reference to
     * the outer instance, can log with it.
     */
    companion object{
        const val TAG = "BroadcastViewModel"
    }
}

package tv.athena.live.component.business.broadcasting

import com.yy.liveplatform.proto.nano.LpfMedia
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.bean.LiveRoomTypeParams
import tv.athena.live.api.broadcast.bean.StartLiveParams

/**
 *  Broadcast operations
 */
interface IBroadcast {
    /**
     *  Start publishing the stream
     *  @param mode publish mode
     */
    fun startPublishStream(mode: Int = 0)

    /**
     * Pass the component
     */
    fun setComponent(component: BroadcastComponent)

    /**
     *  update cover image
     * @param url cover address
     * @param callback callback
     */
    fun uploadCoverUrl(url: String, callback: IDataCallback<String>?)

    /**
     * update mic state
     * @param isOpen switch
     * @param delayTime switch delay time
     */
    fun takeMic(isOpen: Boolean, delayTime: Int)

    /**
     * update heartbeat time
     * @param heartbeat time
     */
    fun setOnMicHeartBeatExtend(heartbeat: String)

    /**
     *  update global audio state
     * @param audioCmd command
     * @param isOpen switch
     * @param data callback
     */
    fun updateGlobalAudioStatus(ts: Long, audioCmd: Int, isOpen: Int, data: IDataCallback<LpfMedia.UpdateGlobalAudioStatusResp>)

    /**
     *  check live permissions
     * @param data callback
     */
    fun checkLivePermission(type: Int, data: IDataCallback<LpfMedia.CheckLivePermissionResp>)

    /**
     * Prepare stream publishing before the live broadcast
     * @param addr thunder pull flow address
     * @param data callback
     */
    fun prePublishStream(ts: Long, identity: Int, addr: String?, data: IDataCallback<Int>?)

    /**
     *  Live Streaming interface
     * @param sid live channel id
     * @param sub_sid live channel sub id
     * @param token user token
     * @param identity Anchor role identity
     * @param type mediaType
     * @param data callback
     */
    fun startLive(sid: String, sub_sid: String, token: String?, identity: Int, type: Int, data: IDataCallback<Int>?)

    /**
     *  Start the live broadcast with a parameter object
     * @param startLiveParams live parameters
     */
    fun startLive(startLiveParams: StartLiveParams)

    /**
     * Bind live room
     * @param startLiveParams live parameters
     */
    fun bindLiveInfo(startLiveParams: StartLiveParams)

    /**
     *  End the live broadcast
     * @param reason end reason
     * @param isLeaveChannel is leave channel
     * @param data callback
     */
    fun stopLive(reason: String?, isLeaveChannel: Boolean, data: IDataCallback<LpfMedia.EndLiveResp>?)

    /**
     * Release live room
     * @param data callback
     */
    fun unBindLiveInfo(success: String? = null, data: IDataCallback<Int>? = null)

    /**
     *  Ending of the stream push
     */
    fun stopPublishStream()

    /**
     * change media type
     * @param mediaVideo media type
     * @param data callback
     */
    fun changeLiveMediaType(mediaVideo: Int, ts: Long, data: IDataCallback<LpfMedia.UpdateMediaTypeResp>)

    /**
     *  destroy
     */
    fun onDestroy()

    /**
     * Sets the audio control status of the user identified by uid, alongside the caller's
     * identity. Like updateGlobalAudioStatus and changeLiveMediaType, it takes a ts value. The
     * UpdateUserAudioControlStatusResp result arrives through data, which must not be null.
     */
    fun updateUserAudioControlStatus(ts: Long, uid: Long, audioControl: Int, mIdentity: Int, data: IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>)

    /**
     * Transfers the live room manager role to newMgrAnchorUid together with newMgrSubChannelUid.
     * The TransferChannelManagerRespV2 result arrives through data. Unlike stopLive or
     * unBindLiveInfo, this callback is required and has no default.
     */
    fun transferLiveRoomManagerV2(newMgrAnchorUid: Long, newMgrSubChannelUid: Long, data: IDataCallback<LpfMedia.TransferChannelManagerRespV2>)

    /**
     * Changes the live room type as described by liveRoomTypeParams. The ChangeLiveRoomTypeResp
     * result arrives through data, which is required.
     */
    fun changeLiveRoomType(liveRoomTypeParams: LiveRoomTypeParams, data: IDataCallback<LpfMedia.ChangeLiveRoomTypeResp>)
}

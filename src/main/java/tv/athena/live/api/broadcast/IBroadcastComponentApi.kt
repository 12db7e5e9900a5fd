/*
 * Declares the broadcaster-side contract: camera preview, starting and stopping a live stream,
 * taking the mic, binding live info, switching room and media type, and per-user and global audio
 * control. It extends IThunderBlotApi and lets callers register Thunder SDK event listeners.
 * Server results come back through IDataCallback, typed with LpfMedia protobuf responses.
 */
package tv.athena.live.api.broadcast

import android.view.ViewGroup
import com.yy.liveplatform.proto.nano.LpfMedia
import live.athena.thunder.callback.event.AbsThunderEventListener
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.bean.LiveRoomTypeParams
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.basesdk.thunderblotwrapper.IThunderBlotApi

interface IBroadcastComponentApi : IComponentApi, IThunderBlotApi {
    fun startPreview(container: ViewGroup?)
    fun switchLocalVideoContainer(container: ViewGroup?)
    fun setPreviewZOrderOnTop(onTop: Boolean)
    fun stopPreview()
    fun switchCamera()
    fun getAudioFilePlayer(): IAudioFilePlayer?
    fun isPushToCDN(bzType: Int? = 0, isPush: Boolean)
    fun startLive(params: StartLiveParams)
    /**
     * Overload that takes the fields one by one instead of StartLiveParams; its result comes back
     * as an Int through callback, and audioProfile is 2 when omitted.
     */
    fun startLive(
        uid: String,
        streamName: String,
        extend: String?,
        mediaType: Int,
        callback: IDataCallback<Int>?,
        audioProfile: Int? = 2
    )
    fun stopLive()

    fun prePublishStream(uid: Long, streamType: Int, streamId: String? = "", callback: IDataCallback<Int>?)


    fun stopLive(callback: IDataCallback<LpfMedia.EndLiveResp>?)
    /**
     * Both parameters have defaults, yet a bare stopLive() call still binds to the no-argument
     * overload above, because Kotlin prefers a candidate that needs no default values.
     */
    fun stopLive(
        extend: String? = null,
        callback: IDataCallback<LpfMedia.EndLiveResp>? = null
    )
    /**
     * needNotLeaveChannel has no default and comes after the defaulted extend, so a call must pass
     * it by name unless extend is also given by position.
     */
    fun stopLive(
        extend: String? = null,
        needNotLeaveChannel: Boolean,
        callback: IDataCallback<LpfMedia.EndLiveResp>? = null
    )
    /**
     * @param isRepair 是否需要修复一些数据问题
     * @param bizId 上麦的业务id
     */
    fun takeMic(isRepair: Boolean, bizId: Int = 0)
    fun bindLiveInfo(bindInfo: StartLiveParams)
    fun unBindLiveInfo(status: String? = null, callback: IDataCallback<Int>? = null)
    fun changeLiveRoomType(params: LiveRoomTypeParams, callback: IDataCallback<LpfMedia.ChangeLiveRoomTypeResp>)
    fun changeLiveMediaType(mediaType: Int, oldMediaType: Long, callback: IDataCallback<LpfMedia.UpdateMediaTypeResp>)
    fun enableAudio(enable: Boolean)
    fun onDestroy()
    fun registerAbsThunderEventListener(listener: AbsThunderEventListener)
    fun unRegisterAbsThunderEventListener(listener: AbsThunderEventListener)
    fun unRegisterAllAbsThunderEventListener()
    fun observeLivePublishQuality(isObserve: Boolean, listener: ILivePublishQualityListener?)
    fun setOnMicHeartBeatExtend(extend: String)
    fun uploadCoverUrl(url: String, callback: IDataCallback<String>?)
    fun checkLivePermission(bizType: Int, callback: IDataCallback<LpfMedia.CheckLivePermissionResp>)

    fun updateUserAudioControlStatus(
        channelId: Long,
        userId: Long,
        operation: Int,
        status: Int,
        callback: IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>
    )

    fun updateGlobalAudioStatus(channelId: Long, source: Int, status: Int, callback: IDataCallback<LpfMedia.UpdateGlobalAudioStatusResp>)

    fun transferLiveRoomManagerV2(channelId: Long, uid: Long, callback: IDataCallback<LpfMedia.TransferChannelManagerRespV2>)
}

/*
 * Declares callbacks for room and media events: connection and network changes, joining and
 * leaving a room, remote users arriving or leaving, remote audio and video state, first local
 * frames sent, errors, and capture and playback volume. Remote users are named by a String uid
 * throughout. Playback volume arrives as an optional array of the Thunder SDK AudioVolumeInfo
 * together with a total.
 */
package tv.athena.live.api.broadcast

import com.thunder.livesdk.ThunderEventHandler
import tv.athena.live.api.broadcast.bean.RoomMsg

interface LiveThunderListener {
    /**
     * 通话网络连接回调
     */
    fun onConnectionStatus(status: Int)

    /**
     * room状态回调
     */
    fun onRoomStats(msg: RoomMsg)

    /**
     * 麦克风音量回调
     */
    fun onCaptureVolumeIndication(volume: Int, maxVolume: Int, isVoice: Int)

    /**
     * 回调房间内所有用户信息
     */
    fun onUserJoined(uid: String, elapsedTime: Int)

    /**
     * Gives channel and uid as strings, with elapsed as an Int like the other elapsed values in
     * this listener.
     */
    fun onJoinRoomSuccess(channelId: String, uid: String, elapsed: Int)

    /**
     * 用户主动离开房间回调
     */
    fun onLeaveRoom(msg: RoomMsg)

    /**
     * 网络类型变化回调
     */
    fun onNetworkTypeChanged(type: Int)

    /**
     * 已解析到远端视频信息回调
     */
    fun onVideoSizeChanged(uid: String, width: Int, height: Int, rotation: Int)

    /**
     * 远端用户音频停止或开始回调
     */
    fun onRemoteAudioStopped(uid: String, stop: Boolean)

    /**
     * 远端用户视频停止或开始回调
     */
    fun onRemoteVideoStopped(uid: String, stopped: Boolean)

    /**
     * 首帧视频回调
     */
    fun onRemoteVideoPlay(uid: String, width: Int, height: Int, elapsed: Int)

    /**
     * 网络质量回调
     */
    fun onNetworkQuality(uid: String, txQuality: Int, rxQuality: Int)

    /**
     * 远端单用户离开回调
     */
    fun onUserOffline(uid: String, reason: Int)

    /**
     * 错误回调
     */
    fun onError(err: Int)

    /**
     * 第一帧视频发送回调
     */
    fun onFirstLocalVideoFrameSent(elapsed: Int)

    /**
     * 第一帧音频发送回调
     */
    fun onFirstLocalAudioFrameSent(elapsed: Int)

    /**
     * 播放端音量回调
     */
    fun onPlayVolumeIndication(volumes: Array<out ThunderEventHandler.AudioVolumeInfo>?, totalVolume: Int)

}

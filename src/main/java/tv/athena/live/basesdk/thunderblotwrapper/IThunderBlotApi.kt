/*
 * Declares the media engine calls the wrapper offers. They cover engine switches, room and audio
 * setup, audio effects, publishing and subscribing, video capture and rendering, PCM callbacks and
 * audio file players. Most calls return a nullable Int, so an implementation can give null as well
 * as a result code. A few return a plain Int or Boolean, or nothing. The interface itself fixes no
 * order of calls.
 */
package tv.athena.live.basesdk.thunderblotwrapper

import com.thunder.livesdk.LiveTranscoding
import com.thunder.livesdk.ThunderAudioFilePlayer
import com.thunder.livesdk.ThunderMultiVideoViewParam
import com.thunder.livesdk.ThunderRtcConstant
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.thunder.livesdk.video.IVideoCaptureObserver
import com.thunder.livesdk.video.IVideoDecodeObserver
import com.yy.mediaframework.gpuimage.custom.IGPUProcess

interface IThunderBlotApi {
    /**
     * The token is passed as raw bytes, the same form that joinRoom in IThunderBlotInnerApi takes.
     */
    fun updateToken(token: ByteArray): Int?

    fun disableAudioEngine(): Int?

    fun disableVideoEngine(): Int?

    fun enableAudioEngine(): Int?

    fun enableVideoEngine(): Int?

    fun setMediaMode(mode: Int): Int?

    fun setSceneId(sceneId: Long)

    /**
     * This returns a nullable result like most setters here, so callers must handle null.
     */
    fun setUse64bitUid(value: Boolean): Int?

    fun enableAudioDataIndication(value: Boolean)

    /**
     * The flag switches local capture on or off, and the nullable return leaves room for no
     * result.
     */
    fun enableLocalVideoCapture(enabled: Boolean): Int?

    fun sendUserAppMsgData(data: ByteArray): Int?

    fun registerVideoCaptureFrameObserver(videoObserver: IVideoCaptureObserver): Int

    /**
     * Unlike registerVideoCaptureFrameObserver, this accepts a null observer and may return null
     * instead of a plain Int.
     */
    fun registerOptionalVideoCaptureFrameObserver(videoObserver: IVideoCaptureObserver?): Int?

    fun registerVideoCaptureTextureObserver(filter: IGPUProcess): Int

    /**
     * This is the nullable counterpart of registerVideoCaptureTextureObserver: the filter may be
     * null, and so may the result.
     */
    fun registerOptionalVideoCaptureTextureObserver(filter: IGPUProcess?): Int?

    fun setArea(area: Int): Int?

    fun setRemotePlayType(type: Int)

    /**
     * All parameters go in one string, and the interface sets no format for it.
     */
    fun setParameters(parameters: String): Int?

    fun setEnableCompressor(enable: Boolean): Int?

    fun setCompressorParam(param: ThunderRtcConstant.CompressorParam): Int?

    fun setEnableLimiter(enable: Boolean): Int?

    fun setLimiterParam(param: ThunderRtcConstant.LimterParam): Int?

    fun setEnableEqualizer(enable: Boolean): Int?

    fun setEqGains(gains: IntArray): Int?

    fun setEnableReverb(enable: Boolean): Int?

    fun setReverbExParameter(param: ThunderRtcConstant.ReverbExParameter): Int?

    fun setVoiceChanger(voiceTyp: Int): Int?

    fun setMicVolume(volume: Int): Int?

    fun enableCaptureVolumeIndication(interval: Int, smooth: Int, report_vad: Int, localVoicePitchTimes: Int): Int?

    fun setAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Int, localVoicePitchTimes: Int): Int?

    fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Int, localVoicePitchTimes: Int): Int?

    fun enableAudioPlaySpectrum(value: Boolean)

    /**
     * Each task is keyed by taskId, and removeLiveTranscodingTask takes the same id to drop it.
     */
    fun setLiveTranscodingTask(taskId: String, liveTranscoding: LiveTranscoding): Int?

    fun removeLiveTranscodingTask(taskId: String): Int?

    fun switchFrontCamera(isFront: Boolean): Int?

    fun addPublishTranscodingStreamUrl(publishUrl: String, alises: String): Int?

    fun addPublishOriginStreamUrl(uid: String): Int?

    fun removePublishOriginStreamUrl(publishUrl: String): Int?

    fun stopLocalVideoStream(stopped: Boolean): Int?

    fun stopLocalAudioStream(stopped: Boolean): Int?

    fun removeSubscribe(uid: String, scenedId: String): Int?

    fun addSubscribe(uid: String, scendId: String): Int?

    fun stopAllRemoteVideoStreams(stopped: Boolean): Int?

    fun stopAllRemoteAudioStreams(stopped: Boolean): Int?

    fun stopRemoteVideoStream(uid: String, stopped: Boolean): Int?

    fun stopRemoteAudioStream(uid: String, stopped: Boolean): Int?

    fun setRemoteCanvasScaleMode(uid: String, mode: Int): Int?

    fun setLocalCanvasScaleMode(mode: Int): Int?

    fun setLocalVideoMirrorMode(mode: Int): Int?

    fun setRemoteVideoCanvas(videoCanvas: ThunderVideoCanvas): Int?

    fun setLocalVideoCanvas(videoCanvas: ThunderVideoCanvas): Int?

    fun startVideoPreview(): Int?

    fun stopVideoPreview(): Int?

    fun enableCapturePcmDataCallBack(crossRoom: Boolean, sampleRate: Int, channels: Int)

    /**
     * This is the render-side counterpart of enableCapturePcmDataCallBack, with the same
     * crossRoom, sample rate and channel arguments and no return value.
     */
    fun enableRenderPcmDataCallBack(crossRoom: Boolean, sampleRate: Int, channels: Int)

    /**
     * Unlike most setters here, this returns a plain, non-null Int.
     */
    fun setVideoCaptureOrientation(captureMode: Int): Int

    /**
     * Encoder settings come in one configuration object rather than separate arguments.
     */
    fun setVideoEncoderConfig(configuration: ThunderVideoEncoderConfiguration): Int?

    fun registerVideoDecodeFrameObserver(uid: String?, videoDecodeFrameObserver: IVideoDecodeObserver?): Int
    
    /**
     * Both the room config and the profile are plain Int codes, and the interface checks neither.
     */
    fun setRoomConfig(roomConfig: Int, profile: Int): Int?
    
    fun setRoomMode(roomMode: Int)
    
    /**
     * Profile, scenario and encode mode are also Int codes passed straight through.
     */
    fun setAudioConfig(profile: Int, scenario: Int, encodeMode: Int): Int?

    fun createAudioFilePlayer(): ThunderAudioFilePlayer?

    fun destroyAudioFilePlayer(audio: ThunderAudioFilePlayer)

    /**
     * The external processor is named only by a Long id, and no result is returned.
     */
    fun setExternalAudioProcessor(id: Long)

    /**
     * The source type is an Int code, and the call gives no result back.
     */
    fun setAudioSourceType(value: Int)
    
    /**
     * The layout for several video views comes in one parameter object.
     */
    fun setMultiVideoViewLayout(multiVideoViewParam: ThunderMultiVideoViewParam)

    /**
     * This reports success as a Boolean rather than a result code.
     */
    fun startAudioSaver(roomId: String, volume: Int, source: Int): Boolean
    
    /**
     * This takes no room id, unlike startAudioSaver, and also reports success as a Boolean.
     */
    fun stopAudioSaver(): Boolean

}

/*
 * Wraps a nullable ThunderEngine behind the IThunderBlotApi and IThunderBlotInnerApi interfaces.
 * Each call is forwarded to the engine, its result is logged, and a few calls also report
 * statistics through ThunderStatReporter. Every forwarding method checks the engine first: with no
 * engine set, methods returning Int get Int.MIN_VALUE from engineMissingError, the two audio-saver
 * calls get false, and the rest do nothing, so setEngine must run before any call does work.
 * joinRoom and leaveRoom keep an in-room flag and the room name, which the pre-join setters read
 * to refuse changes once joined. Event listeners are passed on to RoomEngineHolder and also kept
 * here, so releaseCapture can detach them together.
 */
package app.thunder.handle

import live.athena.thunder.callback.event.AbsThunderEventListener
import tv.athena.live.log.LiveLogger
import app.thunder.util.ThunderStatReporter
import com.thunder.livesdk.LiveTranscoding
import com.thunder.livesdk.ThunderAudioFilePlayer
import com.thunder.livesdk.ThunderEngine
import com.thunder.livesdk.ThunderMultiVideoViewParam
import com.thunder.livesdk.ThunderRtcConstant
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.thunder.livesdk.video.IVideoCaptureObserver
import com.thunder.livesdk.video.IVideoDecodeObserver
import com.yy.mediaframework.gpuimage.custom.IGPUProcess
import tv.athena.live.basesdk.thunderblotwrapper.IThunderBlotApi
import tv.athena.live.basesdk.thunderblotwrapper.IThunderBlotInnerApi

/**
 * Holds no engine until setEngine is called; engine state lives in the given ThunderEngine, while
 * the room flag, room name and listener set are kept on this handle.
 */
class ThunderHandle : IThunderBlotApi, IThunderBlotInnerApi {

    companion object {
        private const val TAG = "ThunderHandle"
    }


    /**
     * Null until setEngine is called, and it can be set back to null; each forwarding method reads
     * it through a safe call, so a null engine leads to the missing-engine result instead of an
     * exception.
     */
    private var engine: ThunderEngine? = null
    /**
     * Set true by joinRoom before the engine is asked to join, and false by leaveRoom; read
     * through isInRoom to block setMediaMode, setRoomConfig and setUse64bitUid.
     */
    private var inRoom: Boolean = false
    /**
     * Holds the room name only after a joinRoom that returned 0; leaveRoom sets it back to null.
     */
    private var roomName: String? = null

    fun getRoomName() = roomName

    override fun addPublishOriginStreamUrl(url: String): Int? {
        // Most methods follow this pattern: the safe call yields null only when engine is null, so
        // the elvis branch supplies Int.MIN_VALUE; otherwise also logs the engine's own code and
        // passes it back unchanged.
        return engine?.addPublishOriginStreamUrl(url)?.also {
            LiveLogger.info(
                TAG,
                "addPublishOriginStreamUrl( $url) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun addPublishTranscodingStreamUrl(taskId: String, url: String): Int? {
        return engine?.addPublishTranscodingStreamUrl(taskId, url)?.also {
            LiveLogger.info(
                TAG,
                "addPublishTranscodingStreamUrl($taskId, $url) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun addSubscribe(roomId: String, uid: String): Int {
        // Worked case: with no engine set, addSubscribe("r1", "u1") skips the log inside also and
        // returns engineMissingError(), which is -2147483648.
        return engine?.addSubscribe(roomId, uid)?.also {
            LiveLogger.info(
                TAG,
                "addSubscrible($roomId, $uid) ; value = $it"
            )
        } ?: engineMissingError()
    }

    // Settings that only apply before joinRoom are rejected once a room has been joined.
    fun isInRoom(): Boolean {
        // Only the in-room case is logged; the flag itself is returned either way, and each caller
        // decides what true means for it.
        if (inRoom) {
            LiveLogger.warn(
                TAG,
                "you should use this method before joinRoom (你需要进入调用joinRoom 前调用该方法)"
            )
        }
        return inRoom
    }

    // Logs the missing engine and returns the error code used when no engine is set.
    private fun engineMissingError(): Int {
        LiveLogger.info(TAG, "$this you should init mYYLiveRtcEngine")
        // Apart from a missing engine, setMediaMode, setRoomConfig and setUse64bitUid return this
        // same value when isInRoom is true.
        return Int.MIN_VALUE
    }

    override fun createAudioFilePlayer(): ThunderAudioFilePlayer? {
        // Returns null rather than an error code when there is no engine, and in that case nothing
        // is logged.
        return engine?.let {
            LiveLogger.info(TAG, "createAudioFilePlayer")
            it.createAudioFilePlayer()
        }
    }

    fun reset() {
        // Delegates entirely to the shared RoomEngineHolder instance; the engine, room flag and
        // listener set held here are left as they are.
        RoomEngineHolder.instance.reset()
    }

    override fun destroyAudioFilePlayer(audioFilePlayer: ThunderAudioFilePlayer) {
        // Without an engine the player is not passed on, so it is neither logged nor destroyed
        // here.
        engine?.also {
            LiveLogger.info(TAG, "destroyAudioFilePlayer")
            it.destroyAudioFilePlayer(audioFilePlayer)
        }
    }

    override fun disableAudioEngine(): Int {
        return engine?.disableAudioEngine()?.also {
            LiveLogger.info(TAG, "disableAudioEngine value = $it")
        } ?: engineMissingError()
    }

    override fun disableVideoEngine(): Int {
        return engine?.disableVideoEngine()?.also {
            LiveLogger.info(TAG, "disableVideoEnginee value = $it")
        } ?: engineMissingError()
    }

    override fun enableAudioDataIndication(enable: Boolean) {
        engine?.also {
            LiveLogger.info(TAG, "enableAudioDataIndication( $enable)")
            it.enableAudioDataIndication(enable)
        }
    }

    override fun enableAudioEngine(): Int {
        return engine?.enableAudioEngine()?.also {
            LiveLogger.info(TAG, "enableAudioEngine value = $it")
        } ?: engineMissingError()
    }

    override fun enableAudioPlaySpectrum(enable: Boolean) {
        engine?.also {
            it.enableAudioPlaySpectrum(enable)
            LiveLogger.info(TAG, "enableAudioPlaySpectrum enable = $enable ")
        }
    }

    override fun enableAudioVolumeIndication(
        interval: Int,
        smooth: Int,
        reportVad: Int,
        capturedStream: Int
    ): Int {
        // Goes to the engine's setAudioVolumeIndication, the same call that
        // setAudioVolumeIndication below makes, so these two methods act alike apart from their
        // log text.
        return engine?.setAudioVolumeIndication(interval, smooth, reportVad, capturedStream)?.also {
            LiveLogger.info(TAG, "enableAudioVolumeIndication value = $it")
        } ?: engineMissingError()
    }

    override fun enableCapturePcmDataCallBack(enable: Boolean, sampleRate: Int, channelNum: Int) {
        engine?.also {
            it.enableCapturePcmDataCallBack(enable, sampleRate, channelNum)
            LiveLogger.info(TAG, "enableCapturePcmDataCallBack enable = $enable ; $sampleRate ; $channelNum")
        }
    }

    override fun enableCaptureVolumeIndication(
        interval: Int,
        smooth: Int,
        reportVad: Int,
        capturedStream: Int
    ): Int {
        // Unlike enableAudioVolumeIndication, this uses the engine's capture-side indication call
        // with the same four arguments.
        return engine?.enableCaptureVolumeIndication(interval, smooth, reportVad, capturedStream)?.also {
            LiveLogger.info(TAG, "enableCaptureVolumeIndication value = $it")
        } ?: engineMissingError()
    }

    override fun enableLocalVideoCapture(enabled: Boolean): Int {
        return engine?.enableLocalVideoCapture(enabled)?.also {
            LiveLogger.info(TAG, "enableLocalVideoCapture ($enabled)")
        } ?: engineMissingError()
    }

    override fun enableRenderPcmDataCallBack(enable: Boolean, sampleRate: Int, channelNum: Int) {
        engine?.also {
            // The engine's result is only logged; the method returns Unit whether or not the
            // engine accepted the change.
            it.enableRenderPcmDataCallBack(enable, sampleRate, channelNum).also { value ->
                LiveLogger.info(
                    TAG,
                    "enableRenderPcmDataCallBack value = $value ; $enable, $sampleRate, $channelNum"
                )
            }
        }
    }

    override fun enableVideoEngine(): Int {
        return engine?.enableVideoEngine()?.also {
            LiveLogger.info(TAG, "enableVideoEngine value = $it")
        } ?: engineMissingError()
    }

    override fun joinRoom(token: ByteArray, roomName: String, uid: String): Int {
        return engine?.let {
            // The flag is set before the engine call and is not reverted when the join fails, so
            // after a failed join the pre-join setters are still refused until leaveRoom runs.
            inRoom = true
            val result = it.joinRoom(token, roomName, uid)
            // A non-zero result is reported as a join failure with the code as text; for example,
            // result 5 sends "5" with 0 as the second argument.
            if(result != 0) {
                ThunderStatReporter.reportJoinRoomFailed("$result", 0)
            }
            if(result == 0) {
                // The name is stored only on success, so after a failed join getRoomName keeps
                // whatever it held before, which is null if no join has succeeded yet.
                this.roomName = roomName
            }
            // This return leaves joinRoom itself from inside the let lambda, so the elvis branch
            // runs only when engine is null.
            return result
        } ?: engineMissingError()
    }

    override fun leaveRoom(): Int {
        return engine?.let {
            // The flag and name are cleared before the engine call and whatever its result; with
            // no engine the let block is skipped and both are kept.
            inRoom = false
            roomName = null
            it.leaveRoom()
        } ?: engineMissingError()
    }

    /**
     * Accepts a null observer and forwards it as is to the engine's
     * registerVideoCaptureFrameObserver, the same engine method the non-null
     * registerVideoCaptureFrameObserver near the end uses.
     */
    override fun registerOptionalVideoCaptureFrameObserver(observer: IVideoCaptureObserver?): Int {
        return engine?.registerVideoCaptureFrameObserver(observer)?.also {
            LiveLogger.info(
                TAG,
                "registerVideoCaptureFrameObserver ($observer) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun registerOptionalVideoCaptureTextureObserver(process: IGPUProcess?): Int {
        return engine?.registerVideoCaptureTextureObserver(process)?.also {
            LiveLogger.info(
                TAG,
                "registerVideoCaptureTextureObserver ($process) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun registerVideoDecodeFrameObserver(
        channelID: String?,
        observer: IVideoDecodeObserver?
    ): Int {
        return engine?.registerVideoDecodeFrameObserver(channelID, observer)?.also {
            LiveLogger.info(
                TAG,
                "registerVideoDecodeFrameObserver($channelID $observer) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun removeLiveTranscodingTask(taskId: String): Int? {
        return engine?.removeLiveTranscodingTask(taskId)?.also {
            LiveLogger.info(
                TAG,
                "removeLiveTranscodingTask( $taskId) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun removePublishOriginStreamUrl(url: String): Int? {
        return engine?.removePublishOriginStreamUrl(url)?.also {
            LiveLogger.info(
                TAG,
                "removePublishOriginStreamUrl( $url) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun removeSubscribe(roomId: String, uid: String): Int {
        return engine?.removeSubscribe(roomId, uid)?.also {
            LiveLogger.info(
                TAG,
                "removeSubscribe($roomId, $uid) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun sendUserAppMsgData(msgData: ByteArray): Int {
        return engine?.sendUserAppMsgData(msgData)?.also {
            LiveLogger.info(TAG, "sendUserAppMsgData value = $it ; $msgData")
        } ?: engineMissingError()
    }

    override fun setArea(area: Int): Int {
        // No logging here; only the missing-engine path writes a log line.
        return engine?.setArea(area) ?: engineMissingError()
    }

    override fun setAudioConfig(
        scenario: Int,
        profile: Int,
        needReset: Int
    ): Int {
        return engine?.setAudioConfig(scenario, profile, needReset)?.also {
            LiveLogger.info(
                TAG,
                "setAudioConfig($scenario, $profile, $needReset) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun setAudioSourceType(type: Int) {
        // Does nothing when no engine is set, and no engine result is passed back to the caller.
        engine?.setAudioSourceType(type)
    }

    override fun setAudioVolumeIndication(
        interval: Int,
        smooth: Int,
        reportVad: Int,
        capturedStream: Int
    ): Int {
        return engine?.setAudioVolumeIndication(interval, smooth, reportVad, capturedStream)?.also {
            LiveLogger.info(TAG, "setAudioVolumeIndication value = $it")
        } ?: engineMissingError()
    }

    override fun setCompressorParam(param: ThunderRtcConstant.CompressorParam): Int {
        return engine?.setCompressorParam(param)?.also {
            LiveLogger.info(TAG, "setEnableCompressor value = $it ; $param")
        } ?: engineMissingError()
    }

    override fun setEnableCompressor(enable: Boolean): Int {
        return engine?.setEnableCompressor(enable)?.also {
            LiveLogger.info(TAG, "setEnableCompressor value = $it ; $enable")
        } ?: engineMissingError()
    }

    override fun setEnableEqualizer(enable: Boolean): Int {
        return engine?.setEnableEqualizer(enable)?.also {
            LiveLogger.info(TAG, "setEnableEqualizer value = $it ; $enable")
        } ?: engineMissingError()
    }

    override fun setEnableLimiter(enable: Boolean): Int {
        return engine?.setEnableLimiter(enable)?.also {
            LiveLogger.info(TAG, "setEnableLimiter value = $it ; $enable")
        } ?: engineMissingError()
    }

    override fun setEnableReverb(enable: Boolean): Int {
        return engine?.setEnableReverb(enable)?.also {
            LiveLogger.info(TAG, "setEnableReverb value = $it ; $enable")
        } ?: engineMissingError()
    }

    override fun setEqGains(gains: IntArray): Int {
        return engine?.setEqGains(gains)?.also {
            LiveLogger.info(TAG, "setEqGains value = $it ; $gains")
        } ?: engineMissingError()
    }

    override fun setExternalAudioProcessor(eap: Long) {
        engine?.also {
            it.setExternalAudioProcessor(eap)
            LiveLogger.info(TAG, "setExternalAudioProcessor eap = $eap ")
        }
    }

    override fun setLimiterParam(param: ThunderRtcConstant.LimterParam): Int {
        return engine?.setLimiterParam(param)?.also {
            LiveLogger.info(TAG, "setLimiterParam value = $it ; $param")
        } ?: engineMissingError()
    }

    override fun setLiveTranscodingTask(taskId: String, transcoding: LiveTranscoding): Int? {
        return engine?.setLiveTranscodingTask(taskId, transcoding)?.also {
            LiveLogger.info(
                TAG,
                "setLiveTranscodingTask( $taskId, $transcoding) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun setLocalCanvasScaleMode(mode: Int): Int {
        return engine?.setLocalCanvasScaleMode(mode)?.also {
            LiveLogger.info(TAG, "setLocalCanvasScaleMode( $mode) ; value = $it")
        } ?: engineMissingError()
    }

    override fun setLocalVideoCanvas(localThunderVideoCanvas: ThunderVideoCanvas): Int {
        return engine?.setLocalVideoCanvas(localThunderVideoCanvas)?.also {
            LiveLogger.info(TAG, "setLocalVideoCanvas($localThunderVideoCanvas) value = $it")
        } ?: engineMissingError()
    }

    override fun setLocalVideoMirrorMode(mirror: Int): Int {
        return engine?.setLocalVideoMirrorMode(mirror)?.also {
            LiveLogger.info(TAG, "setLocalVideoMirrorMode ($mirror) ; value = $it")
        } ?: engineMissingError()
    }

    override fun setMediaMode(mode: Int): Int {
        // Refused while in a room: this check returns Int.MIN_VALUE without touching the engine.
        if (isInRoom()) {
            return engineMissingError()
        }
        // result starts as Int.MIN_VALUE and is replaced only when an engine is set, so the final
        // log shows exactly the value that is returned.
        var result = engineMissingError()
        engine?.also {
            LiveLogger.info(TAG, "setMediaMode($mode)")
            result = it.setMediaMode(mode)
        }
        LiveLogger.info(TAG, "setMediaMode return $result")
        return result
    }

    override fun setMicVolume(volL: Int): Int? {
        return engine?.setMicVolume(volL)?.also {
            LiveLogger.info(TAG, "setMicVolume( $volL) ; value = $it")
        } ?: engineMissingError()
    }

    override fun setMultiVideoViewLayout(params: ThunderMultiVideoViewParam) {
        engine?.also {
            LiveLogger.info(TAG, "setMultiVideoViewLayout ($params)")
            it.setMultiVideoViewLayout(params)
        }
    }

    override fun setParameters(options: String): Int {
        return engine?.setParameters(options)?.also {
            LiveLogger.info(TAG, "setParameters value = $it ; $options")
        } ?: engineMissingError()
    }

    override fun setRemoteCanvasScaleMode(uid: String, mode: Int): Int {
        return engine?.setRemoteCanvasScaleMode(uid, mode)?.also {
            LiveLogger.info(TAG, "setRemoteCanvasScaleMode ($uid, $mode) ; value = $it")
        } ?: engineMissingError()
    }

    override fun setRemotePlayType(type: Int) {
        engine?.also {
            LiveLogger.info(TAG, "setRemotePlayType ($type)")
            it.setRemotePlayType(type)
        }
    }

    override fun setRemoteVideoCanvas(remoteView: ThunderVideoCanvas): Int {
        return engine?.setRemoteVideoCanvas(remoteView)?.also {
            LiveLogger.info(TAG, "setRemoteVideoCanvas ($remoteView) ; value = $it")
            // A non-zero code reports the view as not subscribed, together with the start time
            // stored earlier for that uid; a zero code stores the current time as that uid's start
            // time. For example, a call returning 0 at time T stores T, and a later call for the
            // same uid returning 3 reports T as text with "3".
            if(it != 0) {
                ThunderStatReporter.reportNoSubsecribed("" + ThunderStatReporter.getRemoteStartTime(remoteView.mUid), "" + it, 0L)
            } else {
                ThunderStatReporter.setRemoteStartTime(remoteView.mUid, System.currentTimeMillis())
            }
        } ?: engineMissingError()
    }

    override fun setReverbExParameter(param: ThunderRtcConstant.ReverbExParameter): Int {
        return engine?.setReverbExParameter(param)?.also {
            LiveLogger.info(TAG, "setReverbExParameter value = $it ; $param")
        } ?: engineMissingError()
    }

    override fun setRoomConfig(leaveRoomFeedback: Int, publishedFeedback: Int): Int {
        // Same pre-join guard as setMediaMode; when allowed, the engine's code is returned without
        // logging.
        if(isInRoom()) {
            return engineMissingError()
        }
        return engine?.setRoomConfig(leaveRoomFeedback, publishedFeedback) ?: engineMissingError()
    }

    override fun setRoomMode(mode: Int) {
        engine?.also {
            LiveLogger.info(TAG, "setRoomMode ($mode)")
            it.setRoomMode(mode)
        }
    }

    override fun setSceneId(sceneId: Long) {
        engine?.setSceneId(sceneId)
    }

    override fun setUse64bitUid(enable: Boolean): Int {
        // Same pre-join guard as setMediaMode and setRoomConfig, and no log on the engine path.
        if(isInRoom()){
            return engineMissingError()
        }
        return engine?.setUse64bitUid(enable) ?: engineMissingError()
    }

    override fun setVideoCaptureOrientation(orientation: Int): Int {
        TODO("not implemented")
    }

    override fun setVideoEncoderConfig(yyVideoConfig: ThunderVideoEncoderConfiguration): Int? {
        return engine?.setVideoEncoderConfig(yyVideoConfig)?.also {
            LiveLogger.info(
                TAG,
                "setVideoEncoderConfig( $yyVideoConfig) ; value = $it"
            )
        } ?: engineMissingError()
    }

    override fun setVoiceChanger(type: Int): Int? {
        return engine?.let {
            it.setVoiceChanger(type)
            0.also {
                LiveLogger.info(TAG, "setVoiceChanger( $type) ; value = $it")
            }
        } ?: engineMissingError()
    }

    override fun startAudioSaver(fileName: String, saverMode: Int, maxFileSize: Int): Boolean {
        // No engine gives false instead of an error code, because this interface method returns
        // Boolean.
        return engine?.let {
            LiveLogger.info(TAG, "startAudioSaver fileName = $fileName,saverMode = $saverMode,fileMode= $maxFileSize")
            it.startAudioSaver(fileName, saverMode, maxFileSize)
        } ?: false
    }

    override fun startVideoPreview(): Int {
        return engine?.startVideoPreview()?.also {
            // RoomEngineHolder is told about the preview only when the engine started it with code
            // 0.
            if(it == 0)  {
                RoomEngineHolder.instance.startPreview()
            }
        } ?: engineMissingError()
    }

    override fun stopAllRemoteAudioStreams(status: Boolean): Int {
        return engine?.stopAllRemoteAudioStreams(status)?.also {
            LiveLogger.info(TAG, "stopAllRemoteAudioStreams($status) ; value = $it")
        } ?: engineMissingError()
    }

    override fun stopAllRemoteVideoStreams(stopped: Boolean): Int {
        return engine?.stopAllRemoteVideoStreams(stopped)?.also {
            LiveLogger.info(TAG, "stopAllRemoteVideoStreams($stopped) ; value = $it")
        } ?: engineMissingError()
    }

    override fun stopAudioSaver(): Boolean {
        return engine?.let {
            LiveLogger.info(TAG, "stopAudioSaver ")
            it.stopAudioSaver()
        } ?: false
    }

    override fun stopLocalAudioStream(mute: Boolean): Int {
        return engine?.stopLocalAudioStream(mute)?.also {
            LiveLogger.info(TAG, "stopLocalAudioStream($mute) ; value = $it")
            // Statistics are reported only when the stream is being resumed (mute false); muting
            // is just logged. A 0 result records the current time as the start, and any other code
            // is reported as a failure string.
            if(!mute) {
                if(it == 0) {
                    ThunderStatReporter.reportLocalAudioStarted(System.currentTimeMillis())
                } else {
                    ThunderStatReporter.reportLocalAudioFailed("" + it, 0L)
                }
            }
        } ?: engineMissingError()
    }

    override fun stopLocalVideoStream(mute: Boolean): Int {
        return engine?.stopLocalVideoStream(mute)?.also {
            LiveLogger.info(TAG, "stopLocalVideoStream ($mute) ; value = $it")
            // Follows stopLocalAudioStream: only resuming is reported, as started on 0 or as
            // failed with the code otherwise.
            if(!mute) {
                if(it == 0) {
                    ThunderStatReporter.reportLocalVideoStarted(System.currentTimeMillis())
                } else {
                    ThunderStatReporter.reportLocalVideoFailed("" + it, 0L)
                }
            }
        } ?: engineMissingError()
    }

    override fun stopRemoteAudioStream(uid: String, status: Boolean): Int {
        return engine?.stopRemoteAudioStream(uid, status)?.also {
            LiveLogger.info(TAG, "stopRemoteAudioStream ($uid, $status) ; value = $it")
        } ?: engineMissingError()
    }

    override fun stopRemoteVideoStream(uid: String, status: Boolean): Int {
        return engine?.stopRemoteVideoStream(uid, status)?.also {
            LiveLogger.info(TAG, "stopRemoteVideoStream ($uid, $status) ; value = $it")
        } ?: engineMissingError()
    }

    override fun stopVideoPreview(): Int {
        // RoomEngineHolder is told first and in every case, even with no engine or when the
        // engine's stop returns an error.
        RoomEngineHolder.instance.stopPreview()
        return engine?.stopVideoPreview()?.also {
            LiveLogger.info(TAG, "stopVideoPreview value = $it")
        }   ?: engineMissingError()
    }

    override fun switchFrontCamera(front: Boolean): Int {
        return engine?.switchFrontCamera(front)?.also {
            LiveLogger.info(TAG, "switchFrontCamera($front) ; value = $it")
        } ?: engineMissingError()
    }

    override fun updateToken(token: ByteArray): Int {
        // Returns the engine's code without logging.
        return engine?.updateToken(token) ?: engineMissingError()
    }

    fun setEngine(engine_: ThunderEngine?) {
        // Logs this handle's identity, the same identity that engineMissingError prints, so
        // missing-engine lines can be matched to the handle.
        LiveLogger.info(TAG, "ThunderHandle : $this")
        // Replacing the engine does not reset inRoom, roomName or the listener set.
        engine = engine_
    }

    fun addListener(listener: AbsThunderEventListener) {
        // The set ignores a listener it already holds, but the holder call still happens; the set
        // is what releaseCapture later uses to detach this handle's listeners.
        listeners.add(listener)
        RoomEngineHolder.instance.addListener(listener)
    }

    fun removeListener(listener: AbsThunderEventListener) {
        // Removes from both places; removing a listener that was never added leaves the set
        // unchanged.
        listeners.remove(listener)
        RoomEngineHolder.instance.removeListener(listener)
    }

    /** The listeners added through this handle stop getting the engine's events. */
    fun releaseCapture() {
        // Iterating a CopyOnWriteArraySet walks a snapshot, so the loop is not disturbed by
        // changes made during it; only listeners in this handle's set are passed to
        // removeListener.
        listeners.forEach { RoomEngineHolder.instance.removeListener(it) }
        listeners.clear()
    }

    /**
     * Declared after the methods that use it but set up during construction, so it exists before
     * any method can run; copy-on-write suits rare adds and removes alongside iteration in
     * releaseCapture.
     */
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<AbsThunderEventListener>()

    /**
     * Non-null counterpart to registerOptionalVideoCaptureFrameObserver; both reach the same
     * engine method and log the same way.
     */
    override fun registerVideoCaptureFrameObserver(observer: IVideoCaptureObserver): Int {
        return engine?.registerVideoCaptureFrameObserver(observer)?.also {
            LiveLogger.info(
                TAG,
                "registerVideoCaptureFrameObserver( $observer) ; value = $it"
            )
        } ?: engineMissingError()
    }

    /**
     * Non-null counterpart to registerOptionalVideoCaptureTextureObserver, forwarding to the same
     * engine texture-observer call.
     */
    override fun registerVideoCaptureTextureObserver(observer: IGPUProcess): Int {
        return engine?.registerVideoCaptureTextureObserver(observer)?.also {
            LiveLogger.info(
                TAG,
                "registerVideoCaptureTextureObserver( $observer) ; value = $it"
            )
        } ?: engineMissingError()
    }


}

/*
 * Each join records the room name and posts onJoinRoomSuccess with code 0 to the main looper, so
 * under Robolectric the callback runs only once that looper is idled. A leave clears the room and
 * posts onLeaveRoom with null, and a leave with no room posts nothing and still returns 0.
 * stopAllRemoteAudioStreams is the one switch that keeps its value, in remoteAudioStopped.
 * createAudioFilePlayer gives a new player on each call, and both audio saver calls return true.
 */
package com.thunder.livesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Thunder media engine (a native audio/video engine that can't be had here). It
 * keeps the room it is in and answers at once as the real engine does after connecting: a join
 * reports onJoinRoomSuccess and a leave onLeaveRoom to the handler, on the main thread. No audio or
 * video is captured, sent or played; settings and stream switches are accepted and return 0.
 */
public class ThunderEngine {
    private final ThunderEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String room;

    private ThunderEngine(ThunderEventHandler handler) {
        this.handler = handler;
    }

    public static ThunderEngine createEngine(Context context, String appId, long sceneId, ThunderEventHandler handler) {
        return new ThunderEngine(handler);
    }

    /** 0 when the join started; -1 for a missing room name. */
    public int joinRoom(byte[] token, String roomName, String uid) {
        if (roomName == null || roomName.isEmpty()) return -1;
        room = roomName;
        main.post(() -> {
            if (handler != null) handler.onJoinRoomSuccess(roomName, uid, 0);
        });
        return 0;
    }

    public int leaveRoom() {
        if (room == null) return 0;
        room = null;
        main.post(() -> {
            if (handler != null) handler.onLeaveRoom(null);
        });
        return 0;
    }

    /** Whether the other users' audio is stopped (the room's sound off). */
    public boolean remoteAudioStopped;

    public int stopAllRemoteAudioStreams(boolean stopped) {
        remoteAudioStopped = stopped;
        return 0;
    }

    public int stopAllRemoteVideoStreams(boolean stopped) {
        return 0;
    }

    public ThunderAudioFilePlayer createAudioFilePlayer() {
        return new ThunderAudioFilePlayer();
    }

    public boolean startAudioSaver(String fileName, int saverMode, int maxFileSize) {
        return true;
    }

    public boolean stopAudioSaver() {
        return true;
    }

    // Settings and stream switches: accepted, nothing to apply without a device.
    public int addPublishOriginStreamUrl(String url) { return 0; }
    public int addPublishTranscodingStreamUrl(String taskId, String url) { return 0; }
    public int addSubscribe(String roomId, String uid) { return 0; }
    public int disableAudioEngine() { return 0; }
    public int disableVideoEngine() { return 0; }
    public int enableAudioEngine() { return 0; }
    public int enableVideoEngine() { return 0; }
    public int enableCaptureVolumeIndication(int interval, int smooth, int reportVad, int capturedStream) { return 0; }
    public int setAudioVolumeIndication(int interval, int smooth, int reportVad, int capturedStream) { return 0; }
    public int enableLocalVideoCapture(boolean enabled) { return 0; }
    public int registerVideoCaptureFrameObserver(com.thunder.livesdk.video.IVideoCaptureObserver observer) { return 0; }
    public int registerVideoCaptureTextureObserver(com.yy.mediaframework.gpuimage.custom.IGPUProcess process) { return 0; }
    public int registerVideoDecodeFrameObserver(String uid, com.thunder.livesdk.video.IVideoDecodeObserver observer) { return 0; }
    public int removeLiveTranscodingTask(String taskId) { return 0; }
    public int removePublishOriginStreamUrl(String url) { return 0; }
    public int removeSubscribe(String roomId, String uid) { return 0; }
    public int sendUserAppMsgData(byte[] data) { return 0; }
    public int setArea(int area) { return 0; }
    public int setAudioConfig(int profile, int commutMode, int scenarioMode) { return 0; }
    public void setAudioSourceType(int type) { }
    public int setCompressorParam(ThunderRtcConstant.CompressorParam param) { return 0; }
    public int setEnableCompressor(boolean enable) { return 0; }
    public int setEnableEqualizer(boolean enable) { return 0; }
    public int setEnableLimiter(boolean enable) { return 0; }
    public int setEnableReverb(boolean enable) { return 0; }
    public int setEqGains(int[] gains) { return 0; }
    public int setLimiterParam(ThunderRtcConstant.LimterParam param) { return 0; }
    public int setLiveTranscodingTask(String taskId, LiveTranscoding transcoding) { return 0; }
    public int setLocalCanvasScaleMode(int mode) { return 0; }
    public int setLocalVideoCanvas(ThunderVideoCanvas canvas) { return 0; }
    public int setLocalVideoMirrorMode(int mode) { return 0; }
    public int setMicVolume(int volume) { return 0; }
    public int setParameters(String options) { return 0; }
    public int setRemoteCanvasScaleMode(String uid, int mode) { return 0; }
    public int setRemoteVideoCanvas(ThunderVideoCanvas canvas) { return 0; }
    public int setReverbExParameter(ThunderRtcConstant.ReverbExParameter param) { return 0; }
    public int setRoomConfig(int profile, int roomConfig) { return 0; }
    public void setSceneId(long sceneId) { }
    public int setVideoEncoderConfig(ThunderVideoEncoderConfiguration config) { return 0; }
    public int startVideoPreview() { return 0; }
    public int stopVideoPreview() { return 0; }
    public int stopLocalAudioStream(boolean stopped) { return 0; }
    public int stopLocalVideoStream(boolean stopped) { return 0; }
    public int stopRemoteAudioStream(String uid, boolean stopped) { return 0; }
    public int stopRemoteVideoStream(String uid, boolean stopped) { return 0; }
    public int switchFrontCamera(boolean front) { return 0; }
    public int updateToken(byte[] token) { return 0; }
    public void destroyAudioFilePlayer(ThunderAudioFilePlayer player) { }
    public void enableAudioDataIndication(boolean enable) { }
    public void enableAudioPlaySpectrum(boolean enable) { }
    public void enableCapturePcmDataCallBack(boolean enable, int sampleRate, int channel) { }
    public int enableRenderPcmDataCallBack(boolean enable, int sampleRate, int channel) { return 0; }
    public void setExternalAudioProcessor(long processor) { }
    public int setMediaMode(int mode) { return 0; }
    public int setMultiVideoViewLayout(ThunderMultiVideoViewParam params) { return 0; }
    public void setRemotePlayType(int type) { }
    public int setRoomMode(int mode) { return 0; }
    public int setVoiceChanger(int mode) { return 0; }
    public int setUse64bitUid(boolean enable) { return 0; }
}

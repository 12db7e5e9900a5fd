package com.thunder.livesdk;

/**
 * Stand-in for the Thunder media engine's event handler (the Thunder AAR is not served here):
 * the callbacks the engine makes, each a no-op until a listener overrides it.
 */
public abstract class ThunderEventHandler {

    /** One speaker's volume in a volume indication. */
    public static class AudioVolumeInfo {
        public String uid;
        public int volume;
        public int pts;
    }

    /** Statistics of the local video stream as the engine sends it. */
    public static class LocalVideoStats {
        public int sendBitrate;
        public int sendFrameRate;
        public int encodedBitrate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
        public int encodedFrameCount;
        public int encodedType;
        public int configBitRate;
        public int configFrameRate;
        public int configWidth;
        public int configHeight;
        public int codecType;
    }

    public void onError(int error) {
    }

    public void onJoinRoomSuccess(String room, String uid, int elapsed) {
    }

    public void onLeaveRoom(Object status) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onPlayVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onCaptureVolumeIndication(int totalVolume, int cpt, int micVolume) {
    }
}

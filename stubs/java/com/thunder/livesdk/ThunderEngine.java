package com.thunder.livesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Thunder media engine (a native audio/video engine that can't be had here). It
 * keeps the room it is in and answers at once as the real engine does after connecting: a join
 * reports onJoinRoomSuccess and a leave onLeaveRoom to the handler, on the main thread. No audio or
 * video is captured, sent or played; stream switches are accepted and return 0.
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

    public int stopAllRemoteAudioStreams(boolean stopped) {
        return 0;
    }

    public int stopAllRemoteVideoStreams(boolean stopped) {
        return 0;
    }
}

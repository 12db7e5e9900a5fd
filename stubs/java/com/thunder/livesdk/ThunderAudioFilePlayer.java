package com.thunder.livesdk;

/** Stand-in for the Thunder media engine's audio file player (no audio device here). */
public class ThunderAudioFilePlayer {

    /** What the player reports while it plays a file. */
    public interface IThunderAudioFilePlayerCallback {
        void onAudioFilePlayEnd();

        void onAudioFilePlayError(int errorCode);
    }
}

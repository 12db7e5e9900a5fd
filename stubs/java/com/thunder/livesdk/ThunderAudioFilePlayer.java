package com.thunder.livesdk;

/**
 * Stand-in for the Thunder media engine's audio file player (no audio device here): it keeps the
 * file, the state and the settings it is given; playing ends at once with onAudioFilePlayEnd.
 */
public class ThunderAudioFilePlayer {

    /** What the player reports while it plays a file. */
    public interface IThunderAudioFilePlayerCallback {
        void onAudioFilePlayEnd();

        void onAudioFilePlayError(int errorCode);
    }

    private String path;
    private IThunderAudioFilePlayerCallback callback;
    private boolean publish;
    private int volume = 100;

    public void setPlayerNotify(IThunderAudioFilePlayerCallback callback) { this.callback = callback; }

    public boolean open(String path) { this.path = path; return path != null; }

    public void play() {
        if (path == null) { if (callback != null) callback.onAudioFilePlayError(-1); return; }
        if (callback != null) callback.onAudioFilePlayEnd();
    }

    public void pause() { }

    public void resume() { }

    public void stop() { }

    public void close() { path = null; }

    public void enablePublish(boolean enable) { publish = enable; }

    public boolean isPublishing() { return publish; }

    public long getCurrentPlayTimeMS() { return 0; }

    public long getTotalPlayTimeMS() { return 0; }

    public void setPlayVolume(int volume) { this.volume = volume; }

    public int getPlayVolume() { return volume; }
}

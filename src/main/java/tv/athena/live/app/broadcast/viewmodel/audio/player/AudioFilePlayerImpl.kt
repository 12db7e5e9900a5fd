/*
 * Keeps three ConcurrentHashMaps keyed by file url: players, per-url AudioPlayerCallbacks, and
 * stored notifies. Control calls go through with, which fetches or makes the url's player before
 * running the action. destroyAudioFilePlayer clears a url from all three maps and returns the
 * player to the engine, so a later call on that url opens a fresh one.
 */
package tv.athena.live.app.broadcast.viewmodel.audio.player

import app.thunder.handle.ThunderHandle
import com.thunder.livesdk.ThunderAudioFilePlayer
import java.util.concurrent.ConcurrentHashMap
import tv.athena.live.api.broadcast.IAudioFilePlayer
import tv.athena.live.log.LiveLogger

/**
 * The broadcaster's sound effects: one engine audio file player per file url, made on first use
 * through [thunderHandle] and kept until it is destroyed. Calls on a url whose player can't be made
 * answer -1 (null for the play times).
 */
class AudioFilePlayerImpl(private val thunderHandle: ThunderHandle) : IAudioFilePlayer {
    private val players = ConcurrentHashMap<String, ThunderAudioFilePlayer>()
    private val callbacks = ConcurrentHashMap<String, IAudioFilePlayer.AudioPlayerCallback>()
    private val notifies = ConcurrentHashMap<String, ThunderAudioFilePlayer.IThunderAudioFilePlayerCallback>()

    /**
     * The new player is opened on url before it is stored. A null from createAudioFilePlayer
     * stores nothing, so the next call tries again.
     */
    private fun player(url: String): ThunderAudioFilePlayer? = players[url] ?: thunderHandle.createAudioFilePlayer()?.also {
        it.open(url)
        players[url] = it
    }

    /**
     * Answers 0 once block has run, whatever the player's own call returned; the engine's result
     * codes are dropped.
     */
    private inline fun with(url: String, block: (ThunderAudioFilePlayer) -> Unit): Int {
        val p = player(url) ?: return -1
        block(p)
        return 0
    }

    /**
     * The notify is kept, so a later play without one still reports to it.
     */
    override fun setPlayerNotify(url: String, notify: ThunderAudioFilePlayer.IThunderAudioFilePlayerCallback): Int =
        with(url) {
            notifies[url] = notify
            it.setPlayerNotify(notify)
        }

    override fun play(url: String, notify: ThunderAudioFilePlayer.IThunderAudioFilePlayerCallback?, playOnce: Boolean?): Int {
        LiveLogger.info(TAG, "play $url once=$playOnce")
        // A notify passed here wins over the stored one but is not stored itself.
        val listener = notify ?: notifies[url]
        return with(url) { p ->
            p.setPlayerNotify(object : ThunderAudioFilePlayer.IThunderAudioFilePlayerCallback {
                override fun onAudioFilePlayEnd() {
                    listener?.onAudioFilePlayEnd()
                    callbacks[url]?.onAudioFilePlayEnd()
                    // With playOnce true the player is destroyed when playing ends, so the next
                    // call on url makes and opens a new one.
                    if (playOnce == true) destroyAudioFilePlayer(url)
                }

                // Errors reach only the notify, not the url's AudioPlayerCallback.
                override fun onAudioFilePlayError(errorCode: Int) {
                    listener?.onAudioFilePlayError(errorCode)
                }
            })
            p.play()
        }
    }

    /**
     * Plays with the stored notify and keeps the player afterwards.
     */
    override fun play(url: String): Int = play(url, null, false)

    /**
     * As with every call through with, pausing a url that has no player first makes and opens one.
     */
    override fun pause(url: String): Int = with(url) { it.pause() }

    override fun resume(url: String): Int = with(url) { it.resume() }

    override fun stop(url: String): Int = with(url) { it.stop() }

    override fun close(url: String): Int = with(url) { it.close() }

    override fun destroyAudioFilePlayer(url: String): Int {
        // An unknown url gives -1 without touching the engine. A callback or notify stored for a
        // url that never had a player stays in its map.
        val p = players.remove(url) ?: return -1
        callbacks.remove(url)
        notifies.remove(url)
        p.close()
        thunderHandle.destroyAudioFilePlayer(p)
        return 0
    }

    override fun destroyAudioFilePlayer() {
        // Copies the keys first, because each destroy removes from players during the loop.
        players.keys.toList().forEach { destroyAudioFilePlayer(it) }
    }

    override fun enablePublish(url: String, enablePublish: Boolean): Int = with(url) { it.enablePublish(enablePublish) }

    /**
     * Reads only an existing player and gives null when the url has none; unlike with, it never
     * makes one.
     */
    override fun getCurrentPlayTimeMS(url: String): Long? = players[url]?.currentPlayTimeMS

    override fun getTotalPlayTimeMS(url: String): Long? = players[url]?.totalPlayTimeMS

    override fun setPlayVolume(url: String, volume: Int) {
        // The 0 or -1 from with is dropped.
        with(url) { it.setPlayVolume(volume) }
    }

    override fun addAudioPlayerCallback(url: String, audioPlayerCallback: IAudioFilePlayer.AudioPlayerCallback) {
        // Stored without making a player. It hears only play ends, and only from play.
        callbacks[url] = audioPlayerCallback
    }

    companion object {
        private const val TAG = "AudioFilePlayerImpl"
    }
}

package common.media.player.gesture.volume

import android.content.Context
import android.media.AudioManager

/**
 * The media volume that a vertical drag on the player changes: a drag over the screen's whole
 * height goes from silent to full.
 */
class SystemVolumeController(private val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)

    /** The media volume, 0 to 1. */
    var volume: Float = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
        private set

    /** Changes the volume by a drag of [distance] pixels (positive: louder). */
    fun adjustVolume(distance: Int) {
        volume = (volume + distance.toFloat() / context.resources.displayMetrics.heightPixels).coerceIn(0f, 1f)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * max), 0)
    }
}

/*
 * Playback control for a single URL or a playlist of URLs, exposing the underlying ExoPlayer
 * Player and its PlaybackStats, with speed, repeat mode, seek, retry and release.
 */
package com.solbevio.player

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.PlaybackStats

interface ILitePlayer {
    fun addListener(callback: ILitePlayerCallBack?)
    fun getPlayer():Player
    fun getStats():PlaybackStats?
    fun setSpeed(speed:Float)
    fun play(url:String)
    fun play(urls:List<String>)
    fun resume()
    fun pause()
    fun stop()
    fun release()
    fun next()
    fun previous()
    fun retry()
    fun setRepeatMode(repeatMode:Int)
    fun seek(positionMs:Long)
}

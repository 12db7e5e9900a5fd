/*
 * Wraps one ExoPlayer instance behind ILitePlayer: it turns URLs into cached media sources,
 * prepares them and passes player events to a single callback. play, next, previous and retry at
 * position zero record startTime, and the video listener turns that into a first-frame delay.
 * Entering buffering records bufferStartTime, which is measured the same way on the next rendered
 * frame. Listeners are attached in init and removed in release, which nulls the player so most
 * later calls do nothing. Playback statistics come from a PlaybackStatsListener and are read
 * through getStats.
 */
package com.solbevio.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import lib.base.util.AppContext
import shared.core.kit.logging.logger.Logger2
import core.media.cache.CacheProvider
import java.io.IOException

/**
 * 播放器
 */
internal class LitePlayer : ILitePlayer {
    companion object {
        private const val TAG = "LitePlayer"

    }

    //播放监听
    private var callBack: ILitePlayerCallBack? = null

    /**
     * Application context, used to build the player and to form the HTTP user agent.
     */
    private val context: Context = AppContext.getContext()
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * A value of 0 means no first-frame measurement is pending; it holds the wall-clock time of
     * the last play, next, previous or retry from position zero.
     */
    private var startTime = 0L
    /**
     * Overwritten each time the player enters STATE_BUFFERING and cleared only when a frame is
     * rendered, so the delay counts from the latest buffering start.
     */
    private var bufferStartTime = 0L

    //视频尺寸监听
    private val videoListener = object : VideoListener {
        // Each pending delay is reported once, then zeroed so later frames report nothing. For
        // example, play stamped at 1000 ms and a first frame at 1350 ms gives onFirstFrame(350).
        override fun onRenderedFirstFrame() {
            if (startTime > 0) {
                callBack?.onFirstFrame(System.currentTimeMillis() - startTime)
                startTime = 0
            }

            if (bufferStartTime > 0) {
                callBack?.onBufferShow(System.currentTimeMillis() - bufferStartTime)
                bufferStartTime = 0
            }

            Logger2.debug(TAG) { "onRenderedFirstFrame" }
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            Logger2.debug(TAG) { "onSurfaceSizeChanged width=$width height=$height" }
        }

        override fun onVideoSizeChanged(
            width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float,
        ) {
            // Only width and height reach the callback; rotation and pixel aspect ratio are
            // dropped.
            callBack?.onSizeChange(width, height)

            Logger2.debug(TAG) { "onVideoSizeChanged width=$width height=$height" }
        }
    }

    //播放统计
    private val statsListener = PlaybackStatsListener(true,
        object : PlaybackStatsListener.Callback {
            // The true argument keeps the event history. This callback runs when a session's stats
            // are complete, and only the total elapsed time is logged.
            override fun onPlaybackStatsReady(
                eventTime: AnalyticsListener.EventTime, playbackStats: PlaybackStats,
            ) {
                Logger2.debug(TAG) { "playbackStats ${playbackStats.totalElapsedTimeMs}" }
            }
        })

    //播放状态监听
    private val eventListener = object : Player.EventListener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            Logger2.debug(TAG) { "onIsPlayingChanged isPlaying=$isPlaying" }
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            Logger2.debug(TAG) { "onLoadingChanged isLoading=$isLoading" }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            Logger2.debug(TAG) { "onPlayerStateChanged onPlayerError ${error.type}" }
            // The callback is told before the cause is inspected, for every error type; the HTTP
            // details below are only logged.
            callBack?.onError()
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                // sourceException may only be read for TYPE_SOURCE errors, which the check above
                // ensures.
                val cause: IOException = error.sourceException
                if (cause is HttpDataSource.HttpDataSourceException) {
                    val requestDataSpec = cause.dataSpec
                    Logger2.debug(TAG) {
                        "onPlayerError requestDataSpec ${requestDataSpec}"
                    }
                    if (cause is HttpDataSource.InvalidResponseCodeException) {
                        // Cast to InvalidResponseCodeException and retrieve the response code and message.
                        Logger2.debug(TAG) {
                            "onPlayerError response code ${cause.responseCode} msg${cause.responseMessage}"
                        }
                    }
                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // IDLE and BUFFERING are only logged apart from the buffering stamp; READY and ENDED
            // go to the callback.
            when (playbackState) {
                Player.STATE_IDLE -> {
                    Logger2.debug(TAG) { "onPlayerStateChanged STATE_IDLE" }
                }
                Player.STATE_BUFFERING -> {
                    bufferStartTime = System.currentTimeMillis()
                    Logger2.debug(TAG) { "onPlayerStateChanged STATE_BUFFERING" + "STATE_BUFFERING" }
                }
                Player.STATE_READY -> {
                    Logger2.debug(TAG) { "onPlayerStateChanged STATE_READY ${exoPlayer?.isPlaying}" }
                    // Ready but paused reports false, and a released player also gives false.
                    callBack?.onStateReady(exoPlayer?.isPlaying ?: false)
                }
                Player.STATE_ENDED -> {
                    Logger2.debug(TAG) { "onPlayerStateChanged STATE_ENDED" }
                    callBack?.onStateEnd()
                }
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            Logger2.debug(TAG) { "onPositionDiscontinuity reason=$reason" }
            // Forwarded for every discontinuity reason, including automatic moves to the next item
            // and seeks.
            callBack?.onPositionDiscontinuity()
        }

        override fun onSeekProcessed() {
            Logger2.debug(TAG) { "onSeekProcessed" }
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            Logger2.debug(TAG) {
                "onTimelineChanged timeline=${timeline.windowCount} ${timeline.periodCount}" +
                        " reason=$reason  -  - ${exoPlayer?.currentWindowIndex}"
            }
            callBack?.onTimelineChanged()
        }
    }

    /**
     * The metadata output added here is not removed in release.
     */
    init {
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer.Builder(context).build()
        }
        exoPlayer?.addMetadataOutput(MetadataLogger())
        exoPlayer?.addListener(eventListener)
        exoPlayer?.addVideoListener(videoListener)
        exoPlayer?.addAnalyticsListener(statsListener)
    }

    override fun addListener(callBack: ILitePlayerCallBack?) {
        this.callBack = callBack
    }

    /**
     * Returns the current player, or builds a new one if release has run; a player built here has
     * none of this class's listeners attached.
     */
    override fun getPlayer(): Player {
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer.Builder(context).build()
        }
        return exoPlayer!!
    }

    /**
     * May be null while no playback session is being tracked.
     */
    override fun getStats(): PlaybackStats? {
        return statsListener.playbackStats
    }

    override fun next() {
        Logger2.debug(TAG) { "next" }
        // Stamped so the first frame of the next item is timed.
        startTime = System.currentTimeMillis()
        exoPlayer?.next()
    }

    override fun pause() {
        Logger2.debug(TAG) { "pause" }
        // Pausing through playWhenReady keeps the prepared media and the position.
        exoPlayer?.playWhenReady = false
    }

    override fun play(url: String) {
        Logger2.debug(TAG) { "startPlay $url" }
        startTime = System.currentTimeMillis()
        // buildMediaSource throws for an unsupported type, so the exception leaves play before
        // playWhenReady is set.
        prepareUrl(url)
        exoPlayer?.playWhenReady = true
    }

    override fun previous() {
        Logger2.debug(TAG) { "previous" }
        startTime = System.currentTimeMillis()
        exoPlayer?.previous()
    }

    /**
     * Listeners are detached before release, and nulling the field turns later calls into no-ops
     * except getPlayer.
     */
    override fun release() {
        Logger2.debug(TAG) { "release" }
        exoPlayer?.removeListener(eventListener)
        exoPlayer?.removeVideoListener(videoListener)
        exoPlayer?.removeAnalyticsListener(statsListener)
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun resume() {
        Logger2.debug(TAG) { "resume" }
        exoPlayer?.playWhenReady = true
    }

    override fun retry() {
        Logger2.debug(TAG) { "retry" }
        // The first frame is timed again only when nothing has played yet; a retry from mid-stream
        // is not timed.
        if (exoPlayer?.currentPosition == 0L) {
            startTime = System.currentTimeMillis()
        }
        exoPlayer?.retry()
    }

    override fun seek(position: Long) {
        Logger2.debug(TAG) { "seek $position" }
        exoPlayer?.seekTo(position)
    }

    override fun setRepeatMode(repeatMode: Int) {
        Logger2.debug(TAG) { "setRepeatMode $repeatMode" }
        exoPlayer?.repeatMode = repeatMode
    }

    override fun setSpeed(speed: Float) {
        Logger2.debug(TAG) { "setSpeed $speed" }
        // Zero and negative speeds are ignored; PlaybackParameters(speed) leaves pitch at its
        // default.
        if (speed > 0) {
            exoPlayer?.playbackParameters = PlaybackParameters(speed)
        }
    }

    override fun stop() {
        Logger2.debug(TAG) { "stop" }
        exoPlayer?.stop()
    }

    private fun prepareUrl(url: String) {
        val uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri)
        if (mediaSource != null) {
            exoPlayer?.prepare(mediaSource)
        }
    }

    private fun prepareUrls(urls: List<String>) {
        //拼接多列播放
        val mediaSource = ConcatenatingMediaSource(true)
        for (url in urls) {
            val uri = Uri.parse(url)
            val singleMediaSource = buildMediaSource(uri)
            // Null sources are skipped. An empty list still prepares an empty concatenation.
            if (singleMediaSource != null) {
                mediaSource.addMediaSource(singleMediaSource)
            }
        }
        // Replaces whatever the player had prepared before.
        exoPlayer?.prepare(mediaSource)
    }

    override fun play(urls: List<String>) {
        Logger2.debug(TAG) { "startPlay $urls" }
        // Unlike play(url), this does not set playWhenReady, so playback starts only if the flag
        // is already true or resume is called.
        startTime = System.currentTimeMillis()
        prepareUrls(urls)
    }

    /**
     * With the default empty extension, the type is inferred from the URI path alone, for example
     * a path ending in .m3u8 gives TYPE_HLS.
     */
    private fun buildMediaSource(uri: Uri, extension: String? = ""): MediaSource? {
        // Every read goes through the shared cache, backed by an HTTP source whose user agent is
        // built from the package name.
        val cacheDataSourceFactory = CacheDataSourceFactory(
            CacheProvider.getCache(),
            DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.packageName)),
        )
        val type =
            Util.inferContentType(uri, extension) //根据文件名智能判断类型 使用CacheDataSourceFactory缓存
        // This wrapper is passed to DASH and SmoothStreaming as the manifest data source, while
        // their chunks load through the cache factory directly.
        val factory = DefaultDataSourceFactory(context, null, cacheDataSourceFactory)
        Logger2.debug(TAG) { "buildMediaSource $type" }
        return when (type) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(DefaultDashChunkSource.Factory(cacheDataSourceFactory),
                    factory).createMediaSource(uri)
            }
            C.TYPE_SS -> {
                SsMediaSource.Factory(DefaultSsChunkSource.Factory(cacheDataSourceFactory), factory)
                    .createMediaSource(uri)
            }
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(DefaultHlsDataSourceFactory(cacheDataSourceFactory))
                    .createMediaSource(uri)
            }
            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            }
            else -> {
                // Any other type throws instead of returning null, so the null checks in the
                // callers never skip a source.
                throw IllegalStateException("Unsupported type: $type")
            }
        }


    }

    /**
     * Prints every metadata item to standard output instead of using Logger2.
     */
    private class MetadataLogger : MetadataOutput {
        override fun onMetadata(metadata: Metadata) {
            println("jd_time onMetadata $metadata")
        }
    }


}

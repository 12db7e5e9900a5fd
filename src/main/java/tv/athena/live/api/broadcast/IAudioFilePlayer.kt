/*
 * Declares an audio file player in which every call except the no-argument destroyAudioFilePlayer
 * takes a url, so calls can address one file at a time. Most control calls return an Int status
 * code, and the two time getters return a nullable Long in milliseconds. Events arrive either
 * through the Thunder SDK player callback given to setPlayerNotify or play, or through the simpler
 * AudioPlayerCallback added for a url.
 */
package tv.athena.live.api.broadcast

import com.thunder.livesdk.ThunderAudioFilePlayer

interface IAudioFilePlayer {

    /**
     * Volume reports carry local, remote and volume values as Long, and onAudioFilePlayEnd has no
     * arguments.
     */
    interface AudioPlayerCallback {
        fun onAudioFileVolume(local: Long, remote: Long, volume: Long)
        fun onAudioFilePlayEnd()
    }

    /**
     *  设置AudioFilePlayer事件回调
     */
    fun setPlayerNotify(url: String, notify: ThunderAudioFilePlayer.IThunderAudioFilePlayerCallback): Int

    /**
     * 播放音频
     *
     * @param url 音频的路径或者地址
     * @param notify 播放信息回调
     * @param playOnce 是否只播放一次
     */
    fun play(url: String, notify: ThunderAudioFilePlayer.IThunderAudioFilePlayerCallback?, playOnce: Boolean?): Int

    /**
     * 播放音频
     */
    fun play(url: String): Int

    /**
     * 暂停播放
     */
    fun pause(url: String): Int

    /**
     * 恢复播放
     */
    fun resume(url: String): Int


    /**
     * 停止播放
     */
    fun stop(url: String): Int

    /**
     * 关闭音频
     */
    fun close(url: String): Int

    /**
     * 销毁播放器
     */
    fun destroyAudioFilePlayer(url: String): Int

    /**
     * 销毁播放器
     */
    fun destroyAudioFilePlayer()

    /**
     *  使能音频 publish
     * @param enablePublish 是否打开
     */
    fun enablePublish(url: String, enablePublish: Boolean): Int

    /**
     * 获取当前播放时长，单位毫秒
     */
    fun getCurrentPlayTimeMS(url: String): Long?

    /**
     * 获取总时长，单位毫秒
     */
    fun getTotalPlayTimeMS(url: String): Long?

    /**
     * 设置播放音量
     */
    fun setPlayVolume(url: String, volume: Int)

    /**
     * 添加 AudioPlayer 内容回调
     */
    fun addAudioPlayerCallback(url: String, audioPlayerCallback: AudioPlayerCallback)

}

/*
 * Holds transmit and receive bitrates, overall and for audio and video.
 */
package tv.athena.live.api.broadcast.bean

data class RoomMsg(
    val txBitrate: Int,
    val rxBitrate: Int,
    val txAudioBitrate: Int,
    val rxAudioBitrate: Int,
    val txVideoBitrate: Int,
    val rxVideoBitrate: Int
)

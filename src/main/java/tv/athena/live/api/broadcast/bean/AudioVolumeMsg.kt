package tv.athena.live.api.broadcast.bean

/**
 * >>>>>>>>>>>> SDK 回调信息 <<<<<<<<<<<<
 */
//音量
data class AudioVolumeMsg(
        val uid: String, //用户id
        val volume: Int //音量
)

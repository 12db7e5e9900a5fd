/*
 * Playback protocols, each carrying a fixed int value.
 */
package tv.athena.live.api.wath

/**
 * 播放协议类型
 */
enum class MediaProtocol constructor(val value: Int) {
    /**
     * 迅雷洛特私有协议
     */
    THUNDER_BOLOT(0),

    /**
     * RTMP/HDL协议
     */
    RTMP(1),


    /**
     * FLV协议
     */
    FLV(2),

    /**
     * m3u8文件
     */
    HLS(3);


    /**
     * Returns that value; for example, FLV gives 2. LineStreamInfo hashing uses it.
     */
    fun getId(): Int{
        return this.value;
    }

}

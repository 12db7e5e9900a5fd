/*
 * Describes one playable line: its provider, stream ids, urls, video format and next-switch info.
 * Its identity rests only on protocol, provider and definition.
 */
package tv.athena.live.api.wath.bean

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2

import tv.athena.live.api.wath.MediaProtocol

/**
 * When omitted, playingUrl defaults to an empty string, extStreamInfos to null and extend to an
 * empty string.
 */
data class LineStreamInfo(
    /**
     * 媒体服务供应商
     */
    val serviceProvider: Int,

    /**
     * 业务id
     */
    val bzSid: String?,

    /**
     * 业务uid码
     */
    val bzUid: Long?,

    /**
     * 流的streamId
     */
    val mediaStreamId: String?,

    /**
     * 流的发布者媒体sdk的uid
     */
    val mediaStreamUid: String?,

    /**
     * 正在查看当前节目的用户uid
     */
    val joinUids: MutableList<Long>,

    /**
     * 媒体类型 如音频 0 或者视频 1 也有混合的 如 2
     */
    val mediaType: Int,

    /**
     * 媒体协议
     */
    val mediaProtocol: MediaProtocol,

    /**
     * 流地址，涉及到客户端的播放流程的都需要该参数, 多流地址的情况下自己选择如何使用
     */
    val streamUrls: MutableList<String>,

    /**
     *  // 清晰度 101:超清 102:高清 103:普清 104:流畅
     */
    val streamDefinition: String,
    /**
     * 视频宽度
     */
    val videoWidth: Int,
    /**
     * 视频高度
     */
    val videoHeight: Int,

    /**
     * 视频码率
     */
    val videoBitrate: Int,

    /**
     * 视频帧率
     */
    val videoFrameRate: Int,
    /**
     * 用于播放的流地址
     */
    val playingUrl: String? = "",

    /**
     * casdn下一次的切流信息
     */
    val extStreamInfos: MutableList<LpfLiveroomtemplateV2.ExtStreamInfo>? = null,

    val extend: String =""
) {
    /**
     * Urls, ids and size are ignored, so two lines that differ only in url are equal and a HashSet
     * keeps just one.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LineStreamInfo) return false
        return this.mediaProtocol == other.mediaProtocol && this.serviceProvider == other.serviceProvider && this.streamDefinition == other.streamDefinition
    }

    override fun hashCode(): Int {
        // An Int's hash is the value itself. For example, FLV with provider 3 gives 2 + 3 +
        // streamDefinition.hashCode(). The sum uses the same three fields as equals, so the two
        // stay consistent.
        return this.mediaProtocol.getId() .hashCode() + this.serviceProvider.hashCode() + this.streamDefinition.hashCode()
    }

}

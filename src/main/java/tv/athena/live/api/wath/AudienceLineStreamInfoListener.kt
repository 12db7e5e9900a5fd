/*
 * Listener for line events. Each method takes a function whose argument is a nullable line list or
 * CDN status, so handlers must accept null.
 */
package tv.athena.live.api.wath

import tv.athena.live.api.wath.bean.LineStreamInfo

interface AudienceLineStreamInfoListener {

    /**
     * 推荐线路信息
     */
    fun onRecommendLineStream(callback: (List<LineStreamInfo>?) -> Unit)

    /**
     * 拿到推荐线路的同时，下发全部线路信息。
     * 用于线路切换
     */
    fun onAudienceLineStreamInfoArrive(callback: (List<LineStreamInfo>?) -> Unit)

    /**
     * 线路失效的回调
     */
    fun onAudienceLineStreamLeave(callback: (List<LineStreamInfo>?) -> Unit)

    /**
     * 拿到台上到casdn推流状态
     */
    fun onAudienceCDNStatus(callback: (AudienceCDNStatus?) -> Unit)

}

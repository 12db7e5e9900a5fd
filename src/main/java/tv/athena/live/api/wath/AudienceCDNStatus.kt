/*
 * Three CDN push-stream states, delivered through onAudienceCDNStatus.
 */
package tv.athena.live.api.wath

enum class AudienceCDNStatus {
    /**
     * 推流结束
     */
    END,

    /**
     * 推流等待
     */
    WAIT,

    /**
     * 推流准备
     */
    READY

}

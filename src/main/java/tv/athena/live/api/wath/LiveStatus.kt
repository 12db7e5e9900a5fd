/*
 * Two-state flag for whether a host is live, carried by the mic listener callbacks.
 */
package tv.athena.live.api.wath

enum class LiveStatus {
    /**
     * 主播在开播中
     */
    LIVING,

    /**
     * 主播不在开播中
     */
    END
}

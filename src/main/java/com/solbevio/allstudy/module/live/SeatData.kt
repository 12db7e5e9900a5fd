/*
 * Mutable, Serializable state of one seat, identified by its position.
 */
package com.solbevio.allstudy.module.live

import java.io.Serializable
import tv.athena.live.api.wath.LiveStatus

/**
 * Defaults: uid 0, status END, locally muted, not muted by admin.
 */
data class SeatData(var position: Int,
                    var uid: Long = 0,
                    var liveStatus: LiveStatus = LiveStatus.END,
                    var mediaType: Int? = null,
                    var muteByAdmin: Boolean = false,
                    var localIsMute: Boolean = true): Serializable {
}

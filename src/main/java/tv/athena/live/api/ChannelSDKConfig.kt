/*
 * Instances are made only through Builder. Builder starts with app id 0, no context, no token and
 * an empty open region, and each build copies its current values into a new ChannelSDKConfig.
 * Nothing checks that the app id or context were set.
 */
package tv.athena.live.api

import android.content.Context

/** The channel SDK's settings: the app id, context, token and the regions it may open. */
class ChannelSDKConfig private constructor(
    val appId: Long,
    val context: Context?,
    val token: String?,
    val openRegion: String
) {
    class Builder {
        private var appId = 0L
        private var context: Context? = null
        private var token: String? = null
        private var openRegion = ""

        fun setAppId(appId: Long) = apply { this.appId = appId }
        fun setContext(context: Context) = apply { this.context = context }
        fun setToken(token: String?) = apply { this.token = token }
        fun setOpenRegion(openRegion: String) = apply { this.openRegion = openRegion }
        fun build() = ChannelSDKConfig(appId, context, token, openRegion)
    }
}

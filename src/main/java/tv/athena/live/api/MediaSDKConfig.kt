/*
 * Instances are made only through Builder. Builder starts with an empty app id, no context and
 * scene 0, and each build copies its values into a new MediaSDKConfig. Nothing checks what was
 * set.
 */
package tv.athena.live.api

import android.content.Context

/** The media SDK's settings: the app id, context and scene. */
class MediaSDKConfig private constructor(val appId: String, val context: Context?, val sceneId: Int) {
    class Builder {
        private var appId = ""
        private var context: Context? = null
        private var sceneId = 0

        fun setAppId(appId: String) = apply { this.appId = appId }
        fun setContext(context: Context) = apply { this.context = context }
        fun setSceneId(sceneId: Int) = apply { this.sceneId = sceneId }
        fun build() = MediaSDKConfig(appId, context, sceneId)
    }
}

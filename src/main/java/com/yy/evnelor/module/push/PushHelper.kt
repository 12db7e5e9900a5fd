package com.yy.evnelor.module.push

import android.content.Intent
import android.net.Uri
import com.yy.evnelor.component.uri.UriHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the push payloads that open the app: a JSON object with the push's "pushId", "title",
 * "desc" and the "url" of the page it leads to, carried in the launch intent's "payload" extra.
 */
object PushHelper {

    /** One push as the app reads it. */
    class PushNotice(private val pushId: String, val title: String, val desc: String, private val url: String?) {
        fun pushId() = pushId
        fun getUrl() = url
    }

    /** How the current run of the app was opened. */
    class LaunchInfo(private val notice: PushNotice?) {
        fun isFromPush() = notice != null
    }

    @JvmStatic
    val instance get() = this

    private var launchInfo: LaunchInfo? = null

    fun getLaunchInfo(): LaunchInfo? = launchInfo

    /** The push in the payload, or null when there is none or it is not a push's JSON. */
    fun parsePayload(payload: String?): PushNotice? {
        if (payload.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(payload)
            PushNotice(
                json.optString("pushId"), json.optString("title"), json.optString("desc"),
                json.optString("url").ifEmpty { null }
            )
        } catch (e: JSONException) {
            null
        }
    }

    fun parseNotice(payload: String?): PushNotice? = parsePayload(payload)

    /** Opens the page of the push that the intent carries; the first intent also says how this run began. */
    fun handleIntent(intent: Intent?, isFirstIntent: Boolean = false) {
        val notice = parsePayload(intent?.getStringExtra("payload"))
        if (isFirstIntent) {
            launchInfo = LaunchInfo(notice)
        }
        notice?.getUrl()?.let { UriHandler.instance.handleUri(Uri.parse(it)) }
    }
}

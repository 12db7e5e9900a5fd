package com.yy.evnelor.module.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.solbevio.allstudy.LauncherActivity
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

    /** The intent that opens the app on the push's page: the launcher, carrying the payload. */
    fun getClickIntent(context: Context?, payload: String?, msgId: Long, channelType: String?): Intent? {
        if (context == null || parsePayload(payload) == null) return null
        return Intent(context, LauncherActivity::class.java)
            .putExtra("payload", payload)
            .putExtra("msgId", msgId)
            .putExtra("channelType", channelType)
    }

    /**
     * A pass-through message: a push's JSON is shown as a notification (its title and desc) that
     * opens the app on the push's page; anything else is ignored.
     */
    fun handlePushMessage(context: Context, payload: String?, msgId: Long, channelType: String?) {
        val notice = parsePayload(payload) ?: return
        val intent = getClickIntent(context, payload, msgId, channelType) ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT))
            android.app.Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            android.app.Notification.Builder(context)
        }
        val id = msgId.toInt()
        val pending = PendingIntent.getActivity(context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        manager.notify(id, builder.setContentTitle(notice.title).setContentText(notice.desc)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentIntent(pending).setAutoCancel(true).build())
    }

    private const val CHANNEL_ID = "push"
}

package com.solbevio.allstudy.module.live.helper

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.LiveParams
import shared.core.kit.AppEnv
import shared.platform.core.host.HostConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Opens the room screen for [sid]; the topic is unknown here, so it is left empty. */
fun enterLive(sid: Long) {
    EvneLorManager.liveService().startLive(LiveParams(sid, ""))
}

private fun clock(totalSeconds: Long): String {
    val s = if (totalSeconds < 0) 0 else totalSeconds
    val h = s / 3600
    val m = s % 3600 / 60
    val sec = s % 60
    return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
    else String.format(Locale.US, "%02d:%02d", m, sec)
}

/** A timestamp in milliseconds as date and time. */
fun Long.formatTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(this))

/** A number of seconds as a clock, mm:ss or HH:mm:ss. */
@JvmName("formatSecondsTime")
fun formatTime(seconds: Long): String = clock(seconds)

fun formatLimitTime(limitToTime: Long): String = limitToTime.formatTime()

/** Study seconds as hours and minutes. */
fun formatDuration(seconds: Number): String {
    val s = seconds.toLong()
    return if (s >= 3600) "${s / 3600}h${s % 3600 / 60}m" else "${s / 60}m"
}

fun formatStudyTime(seconds: Number): String = clock(seconds.toLong())

fun Number.formatTimingTime(): String = clock(toLong())

fun formatPauseTime(seconds: Int): String = clock(seconds.toLong())

fun formatPausingTime(seconds: Int): String = clock(seconds.toLong())

fun Long.formatAsTimeClock(): String = clock(this)

/** Shows the toast on the main thread, whichever thread calls it. */
fun showToast(text: String) {
    val show = Runnable { Toast.makeText(AppEnv.getContext(), text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

fun showToast(@StringRes res: Int) = showToast(AppEnv.getContext().getString(res))

fun showLiveToast(@StringRes res: Int) = showToast(res)

fun showToastRes(@StringRes res: Int) = showToast(res)

fun toastStringRes(@StringRes res: Int) = showToast(res)

fun showTip(@StringRes res: Int) = showToast(res)

/** A server image path as a full url; full urls are kept as they are. */
fun String?.toFullUrl(): String = when {
    this.isNullOrBlank() -> ""
    startsWith("http") -> this
    else -> HostConfig.instance.baseUrl() + (if (startsWith("/")) "" else "/") + this
}

fun String?.toAvatarUrl(): String = toFullUrl()

@JvmName("toAvatarUrlOf")
fun toAvatarUrl(path: String?): String = path.toFullUrl()

fun avatarUrl(path: String?): String = path.toFullUrl()

fun String.buildImageUrl(): String = toFullUrl()

fun isCurrentUser(uid: Long?): Boolean = uid != null && uid == EvneLorManager.user.uid

fun isSelf(uid: Long?): Boolean = isCurrentUser(uid)

fun isMyUid(uid: Long?): Boolean = isCurrentUser(uid)

/** An empty seat carries no uid, or 0. */
fun Long?.isPlaceholderUid(): Boolean = this == null || this == 0L

/** The speaking map holds a volume per uid; a positive volume means speaking. */
fun Map<String, Int>.isSpeaking(uid: String): Boolean = (this[uid] ?: 0) > 0

fun isSpeakingUid(speaks: Map<String, Int>, uid: String): Boolean = speaks.isSpeaking(uid)

/** Remaining seconds as a clock, cut to [maxLength] characters. */
fun TextView.setTimeText(remainSeconds: Int, maxLength: Int) {
    text = clock(remainSeconds.toLong()).take(maxLength)
}

/** The preparing text with one star per count, cut to [maxLength] characters. */
fun setPreparingText(view: TextView, starCount: Int, maxLength: Int) {
    view.text = "★".repeat(starCount).take(maxLength)
}

package app.thunder.util

import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/** Statistics of the live platform: the time and result code of each service request, and the media engine's joins and streams. */
object ThunderStatReporter {
    private val remoteStartTimes = HashMap<String, Long>()

    /** One request to [path] that took [elapsedMs] and ended with [code] ("0" is success). */
    @JvmStatic
    fun report(path: String?, elapsedMs: Long, code: String) = ReportManager.report(
        EventBuilder.create().setEventId("live_svc").setLabel(path ?: "").put("ms", "$elapsedMs").put("code", code)
    )

    /** The media engine refused to join a room with [code]. */
    fun reportJoinRoomFailed(code: String, elapsedMs: Long) = media("join_failed", code, elapsedMs)

    /** A remote stream asked for at [startTime] was not subscribed ([code]). */
    fun reportNoSubsecribed(startTime: String, code: String, elapsedMs: Long) =
        media("no_subscribed", code, elapsedMs, startTime)

    /** When the remote video of [uid] was asked for, null if it was not. */
    fun getRemoteStartTime(uid: String?): Long? = remoteStartTimes[uid ?: ""]

    fun setRemoteStartTime(uid: String?, time: Long) {
        remoteStartTimes[uid ?: ""] = time
    }

    fun reportLocalAudioStarted(time: Long) = media("local_audio", "0", 0L, "$time")

    fun reportLocalAudioFailed(code: String, elapsedMs: Long) = media("local_audio", code, elapsedMs)

    fun reportLocalVideoStarted(time: Long) = media("local_video", "0", 0L, "$time")

    fun reportLocalVideoFailed(code: String, elapsedMs: Long) = media("local_video", code, elapsedMs)

    private fun media(label: String, code: String, elapsedMs: Long, time: String = "") = ReportManager.report(
        EventBuilder.create().setEventId("live_media").setLabel(label).put("code", code).put("ms", "$elapsedMs").put("time", time)
    )
}

package lib.base.util

import java.util.concurrent.TimeUnit

/** Time spans of the SDKs' timers, and the player's position text. */
object TimeUtils {
    /** Intervals counted in minutes. */
    object Interval {
        fun toMillis(minutes: Long) = TimeUnit.MINUTES.toMillis(minutes)
    }

    /** Spans counted in hours, as the config refresh interval's default. */
    class Converter {
        fun toSeconds(hours: Long) = TimeUnit.HOURS.toSeconds(hours)

        companion object {
            val instance = Converter()
        }
    }

    /** A playback position in milliseconds as the player shows it: "mm:ss", or "h:mm:ss" past an hour. */
    @JvmStatic
    fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }
}

package lib.base.util

import java.util.concurrent.TimeUnit

/** Time spans of the SDKs' timers. */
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
}

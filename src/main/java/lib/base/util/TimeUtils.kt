package lib.base.util

import java.util.concurrent.TimeUnit

/** Time spans of the SDKs' timers. */
object TimeUtils {
    /** Intervals counted in minutes. */
    object Interval {
        fun toMillis(minutes: Long) = TimeUnit.MINUTES.toMillis(minutes)
    }
}

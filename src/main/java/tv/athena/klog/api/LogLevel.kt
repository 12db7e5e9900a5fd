package tv.athena.klog.api

/** The levels of a log, lowest first (android.util.Log's values). */
object LogLevel {
    const val LEVEL_VERBOSE = 2
    const val LEVEL_DEBUG = 3
    const val LEVEL_INFO = 4
    const val LEVEL_WARN = 5
    const val LEVEL_ERROR = 6
}

package log.impl

import tv.athena.klog.api.ILogService
import tv.athena.klog.api.LogLevel

/** The log's settings (ILogService.config): its folder and the lowest level written; apply makes them current. */
class LogConfig : ILogService.ILogConfig {
    private var path = ""
    private var level = LogLevel.LEVEL_INFO

    override fun logPath(path: String): LogConfig {
        this.path = path
        return this
    }

    override fun logLevel(level: Int): LogConfig {
        this.level = level
        return this
    }
    override fun apply() {
        current = this
    }

    fun logPath() = path
    fun logLevel() = level

    companion object {
        @JvmStatic
        var current = LogConfig()
            private set
    }
}

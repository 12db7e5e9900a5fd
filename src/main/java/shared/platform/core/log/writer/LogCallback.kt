package shared.platform.core.log.writer

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Appends Logger3's lines at or above the config's level to a file a day in the folder. */
class LogCallback(private val config: Logger3.Config, private val path: String) {

    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    @Synchronized
    fun write(level: Int, tag: String, message: String) {
        if (level > config.logLevel) return
        val now = Date()
        File(path).mkdirs()
        File(path, "logs-${day.format(now)}.txt").appendText("${time.format(now)} $level $tag: $message\n")
    }
}

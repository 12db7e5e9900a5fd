package common.text

import java.util.Locale

/** Fills a log format (String.format's); a format that its arguments don't fit is kept with them appended. */
object LogFormatter {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String =
        try {
            String.format(Locale.US, format, *args)
        } catch (e: Exception) {
            format + " " + args.joinToString()
        }
}

package core.live.app.util.format

import java.util.Locale

/** A count for display: as it is below 1000, else in thousands (k) or millions (m) with one decimal. */
object CountFormatter {
    fun format(count: Number?): String {
        val n = count?.toLong() ?: 0L
        return when {
            n < 1_000 -> n.toString()
            n < 1_000_000 -> String.format(Locale.US, "%.1fk", n / 1_000.0)
            else -> String.format(Locale.US, "%.1fm", n / 1_000_000.0)
        }
    }
}

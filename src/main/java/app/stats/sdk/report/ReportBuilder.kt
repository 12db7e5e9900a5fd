package app.stats.sdk.report

/** The key/values of one statistics event, sent with ReportKeys.report. */
class ReportBuilder {
    val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): ReportBuilder {
        values[key] = value
        return this
    }
}

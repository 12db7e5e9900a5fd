/*
 * Names the fields of the update statistics event and sends a ReportBuilder's values as one
 * "update" event. Many accessors are aliases that return the same key as another, so callers using
 * different names write the same field.
 */
package app.update.core.report

import app.stats.sdk.report.ReportBuilder
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/**
 * The keys of the update library's statistics events (patch merge and download results) and their
 * sending, as event "update" through the app's ReportManager.
 */
object ReportKeys {
    fun getCostTimeKey() = "cost_time"
    fun getRuleIdKey() = "rule_id"
    fun getTargetVersionKey() = "target_version"
    fun getSourceVersionKey() = "source_version"
    fun getResultKey() = "result"
    fun getNetworkKey() = "network"
    fun getReasonKey() = "reason"
    /**
     * keyCostTime and elapsedTime both resolve to cost_time, and the other aliases resolve through
     * the get*Key they call, so changing a get*Key string changes every alias that calls it.
     */
    fun keyCostTime() = getCostTimeKey()
    fun keyRuleId() = getRuleIdKey()
    fun keyTargetVersion() = getTargetVersionKey()
    fun keyPatchType() = "patch_type"
    fun keyResult() = getResultKey()
    fun keyNetwork() = getNetworkKey()
    fun keyReason() = getReasonKey()
    fun elapsedTime() = getCostTimeKey()
    fun responseTime() = "response_time"
    fun hostIps() = "host_ips"
    fun newVersion() = "new_version"
    fun updateMode() = "update_mode"
    fun apkSize() = "apk_size"
    fun resultCode() = getResultKey()
    fun networkType() = getNetworkKey()
    fun url() = "url"
    fun errorMessage() = getReasonKey()
    fun statusCode() = "status_code"
    fun contentLength() = "content_length"

    fun report(builder: ReportBuilder) {
        val event = EventBuilder.create().event("update")
        // Each value is sent as its toString text, so a Long cost of 1500 arrives as "1500".
        builder.values.forEach { (k, v) -> event.put(k, v.toString()) }
        ReportManager.report(event)
    }

    /**
     * Another name for report, with the same effect.
     */
    fun send(builder: ReportBuilder) = report(builder)
}

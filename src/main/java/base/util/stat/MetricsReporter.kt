package base.util.stat

import tv.athena.klog.api.KLog

/**
 * Metrics of the app and its SDKs, per app key. The metrics server can't be had here, so each
 * metric goes to the log.
 */
object MetricsReporter {
    private const val TAG = "MetricsReporter"

    fun reportCount(appKey: Int, uri: String, countName: String, count: Long) {
        KLog.i(TAG, "count $appKey $uri $countName=$count")
    }

    fun reportCount(appKey: Int, uri: String, countName: String, count: Long, dim: Int) {
        KLog.i(TAG, "count $appKey $uri $countName=$count dim=$dim")
    }

    /**
     * count is the cost in ms when the code ends a timed request.
     */
    fun reportReturnCode(appKey: Int, uri: String, count: Long, code: String) {
        KLog.i(TAG, "code $appKey $uri $code $count")
    }

    fun reportStatisticContent(
        category: String, counts: Map<String, Int>, totals: Map<String, Long>, metrics: Map<String, String>
    ) {
        KLog.i(TAG, "content $category $counts $totals $metrics")
    }

    /** The same content under another app key, as a second app's copy. */
    fun reportStatisticContent(
        appKey: Int, category: String, counts: Map<String, Int>, totals: Map<String, Long>, metrics: Map<String, String>
    ) {
        KLog.i(TAG, "content $appKey $category $counts $totals $metrics")
    }
}

package base.util.trace

import base.util.stat.MetricsReporter
import java.util.concurrent.ConcurrentHashMap

/**
 * Times requests: start() opens a trace under its key, finish() closes it and reports its name,
 * result code and time taken.
 */
object RequestTracer {
    private class Trace(val name: String, val start: Long)

    private val traces = ConcurrentHashMap<String, Trace>()

    fun start(appKey: Int, name: String, key: String) {
        traces[key] = Trace(name, System.currentTimeMillis())
    }

    fun finish(appKey: Int, key: String, code: String) {
        val trace = traces.remove(key) ?: return
        MetricsReporter.reportReturnCode(appKey, trace.name, System.currentTimeMillis() - trace.start, code)
    }
}

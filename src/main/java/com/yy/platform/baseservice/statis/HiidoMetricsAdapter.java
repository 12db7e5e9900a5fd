/*
 * Each method formats its arguments into one space-separated line and hands it to write. write
 * prefixes the key and passes the line to YYServiceCore.log; nothing else is done with a report.
 */
package com.yy.platform.baseservice.statis;

import com.yy.platform.baseservice.IChannelListener;
import com.yy.platform.baseservice.YYServiceCore;

import java.util.Map;

/**
 * The sdk's own metrics sink. The metrics server can't be had here, so each report is written to
 * the sdk log, tagged with the report key (the region).
 */
public class HiidoMetricsAdapter implements IChannelListener.IServiceHiidoMetricsStatisApi {
    private final String key;

    public HiidoMetricsAdapter(String key) {
        this.key = key;
    }

    private void write(String line) {
        YYServiceCore.log("metrics[" + key + "] " + line);
    }

    @Override
    public void reportCount(int appKey, String uri, String countName, long count) {
        // Example: with key cn, reportCount(7, "u", "n", 5) logs metrics[cn] count 7 u n=5.
        write("count " + appKey + " " + uri + " " + countName + "=" + count);
    }

    @Override
    public void reportCount(int appKey, String uri, String countName, long count, int dim) {
        write("count " + appKey + " " + uri + " " + countName + "=" + count + " dim=" + dim);
    }

    @Override
    public void reportReturnCode(int appKey, String uri, long count, String code) {
        // The code is written before the count, the reverse of the argument order.
        write("code " + appKey + " " + uri + " " + code + " " + count);
    }

    /**
     * This method is not part of the interface, so callers must hold this class itself to use it.
     */
    public void reportRtt(long rdt, int module, String action, long costMillis, String code) {
        write("rtt " + module + " " + action + " " + code + " " + costMillis + "ms rdt=" + rdt);
    }

    @Override
    public void reportStatisticContentTemporary(String categoryName, Map<String, Integer> countMap,
                                                Map<String, Long> totalMap, Map<String, String> metricMap) {
        // The maps appear through their toString, for example {a=1}.
        write("content " + categoryName + " " + countMap + " " + totalMap + " " + metricMap);
    }
}

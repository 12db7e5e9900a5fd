/*
 * Holds the statistics interface the app implements; HiidoReport calls
 * reportStatisticContentTemporary with a report's integer, long and string maps, and
 * reportReturnCode with its round-trip time and an "errType_errCode" code.
 */
package com.yy.platform.loginlite;

import java.util.Map;

public interface ILoginliteListener {
    /** Where the login SDK sends its counts, return codes and event contents. */
    interface ILoginliteHiidoMetricsStatisApi {
        void reportCount(int appid, String uri, String countName, long count);

        void reportCount(int appid, String uri, String countName, long count, int type);

        void reportReturnCode(int appid, String uri, long count, String code);

        void reportStatisticContentTemporary(String event, Map<String, Integer> intValues,
                                             Map<String, Long> longValues, Map<String, String> strValues);
    }
}

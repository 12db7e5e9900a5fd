/*
 * Gathers the interfaces the channel calls back into: a token source for binding, status and
 * forced-unbind notices, and unicast and broadcast pushes. Each push carries the server and
 * function names, an extra string and raw bytes. The file also holds a packet-error reporter and a
 * metrics sink. Broadcasts come in two forms, a numeric group type with an id or a group string,
 * matching the two kinds of subscription.
 */
package com.yy.platform.baseservice;

import java.util.Map;

/**
 * Listeners and providers that the channel calls.
 */
public interface IChannelListener {
    interface ITokenProvider {
        byte[] getToken(long uid);
    }

    /**
     * Status codes: 0 init, 1 connecting, 2 connect timeout, 3 connected, 4 closed, 5 closed by
     * unbind, 6 bound.
     */
    interface IChannelStatusNotify {
        void onStatus(int status);
    }

    interface IForceUnBindNotify {
        void onForceOut(long uid, int code, String msg);
    }

    interface IServiceUnicastNotify {
        void onUnicast(long uid, String serverName, String funcName, String extra, byte[] data);
    }

    interface IServiceBroadcastNotify {
        /**
         * groupType and groupId correspond to the two fields of UserGroupType.
         */
        void onBroadCast(long uid, long groupType, long groupId, String serverName, String funcName, String extra, byte[] data);
    }

    interface IServiceStrGroupBroadcastNotify {
        void onBroadCastFromStrGroup(long uid, String groupStr, String serverName, String funcName, String extra, byte[] data);
    }

    interface IReportPktApi {
        void reportPktError(int pktType, String node, String uri);
    }

    interface IServiceHiidoMetricsStatisApi {
        void reportCount(int appKey, String uri, String countName, long count);

        void reportCount(int appKey, String uri, String countName, long count, int dim);

        void reportReturnCode(int appKey, String uri, long count, String code);

        void reportStatisticContentTemporary(String categoryName, Map<String, Integer> countMap,
                                             Map<String, Long> totalMap, Map<String, String> metricMap);
    }
}

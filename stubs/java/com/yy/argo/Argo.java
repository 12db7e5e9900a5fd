/*
 * Stand-in for the Argo remote-config SDK and its server, which can't be had here. A query answers
 * on a background thread with code 0 and no configs (nothing is rolled out).
 */
package com.yy.argo;

import java.util.Collections;
import java.util.Map;

public final class Argo {
    public interface Completion {
        void onArgoQuery(String key, int code, String errMsg, Map<String, String> configs);
    }

    private Argo() {
    }

    public static void query(String key, Map<String, String> headers, Map<String, String> params, Completion completion) {
        Thread t = new Thread(() -> completion.onArgoQuery(key, 0, "", Collections.emptyMap()), "argo-query");
        t.setDaemon(true);
        t.start();
    }
}

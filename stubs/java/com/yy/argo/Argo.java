/*
 * Stand-in for the Argo remote-config SDK and its server, which can't be had here. A query answers
 * on a background thread with code 0 and the entries of configs (none unless rolled out there).
 */
package com.yy.argo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Argo {
    public interface Completion {
        void onArgoQuery(String key, int code, String errMsg, Map<String, String> configs);
    }

    /** The rolled-out config entries, by key (e.g. "hydra" → its JSON). */
    public static final Map<String, String> configs = new ConcurrentHashMap<>();

    private Argo() {
    }

    public static void query(String key, Map<String, String> headers, Map<String, String> params, Completion completion) {
        Thread t = new Thread(() -> completion.onArgoQuery(key, 0, "", new HashMap<>(configs)), "argo-query");
        t.setDaemon(true);
        t.start();
    }
}

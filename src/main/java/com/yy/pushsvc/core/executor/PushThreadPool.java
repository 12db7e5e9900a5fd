package com.yy.pushsvc.core.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The push SDK's background pool: every network call, database write and report runs on it. */
public class PushThreadPool {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "YYPush-pool");
        t.setDaemon(true);
        return t;
    });

    public static ExecutorService getPool() {
        return POOL;
    }
}

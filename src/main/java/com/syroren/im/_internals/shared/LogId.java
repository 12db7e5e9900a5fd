package com.syroren.im._internals.shared;

import java.util.concurrent.atomic.AtomicLong;

/** Ids that tie the log lines of one request together: time-seeded, increasing. */
public final class LogId {
    private static final AtomicLong next = new AtomicLong((System.currentTimeMillis() % 100000L) * 10000L);

    private LogId() {
    }

    public static long generate() {
        return next.incrementAndGet();
    }
}

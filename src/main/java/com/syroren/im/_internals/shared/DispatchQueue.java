package com.syroren.im._internals.shared;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/** A queue to run callbacks on; main is the Android main thread. */
public final class DispatchQueue {
    public static final DispatchQueue main = new DispatchQueue(Looper.getMainLooper());

    private final Handler handler;

    public DispatchQueue(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void async(Runnable r) {
        handler.post(r);
    }

    /** Runs r on the queue and waits for it; inline when already on the queue's thread. */
    public void sync(Runnable r) {
        if (Looper.myLooper() == handler.getLooper()) {
            r.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        handler.post(() -> {
            try {
                r.run();
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

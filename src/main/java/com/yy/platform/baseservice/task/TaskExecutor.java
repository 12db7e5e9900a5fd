package com.yy.platform.baseservice.task;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The sdk's worker thread. Urgent tasks go to the front of its queue.
 */
public class TaskExecutor {
    private static HandlerThread thread;
    private static Handler handler;

    public static synchronized void init() {
        if (thread == null) {
            thread = new HandlerThread("YYSDK_S");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static synchronized Handler getHandler() {
        init();
        return handler;
    }

    public static void post(Runnable task) {
        getHandler().post(task);
    }

    public static void execute(Runnable task) {
        getHandler().post(task);
    }

    public static void executeUrgent(Runnable task) {
        getHandler().postAtFrontOfQueue(task);
    }

    /**
     * Queued tasks are dropped; the next use starts a new thread.
     */
    public static synchronized void quit() {
        if (thread != null) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }
}

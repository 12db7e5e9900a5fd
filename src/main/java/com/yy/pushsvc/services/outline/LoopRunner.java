package com.yy.pushsvc.services.outline;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.yy.pushsvc.core.log.PushLog;

/**
 * run does not reschedule itself. The wrapped runnable must lead to onUpdate, as the request
 * callbacks do, or polling stops.
 */
public class LoopRunner implements Runnable {
    public static final String TAG = "LoopRunner";
    public static final int MIN_TIME = 15;
    public static final int MAX_TIME = 300;

    public final Handler handler;
    public volatile Runnable runnable;
    public volatile long lastDelaySec = MIN_TIME;

    public LoopRunner(HandlerThread handlerThread, Runnable runnable) {
        this.runnable = runnable;
        this.handler = new Handler(handlerThread.getLooper());
    }
    public synchronized void onStart(long delayMillis) {
        this.handler.postDelayed(this, delayMillis);
    }

    public synchronized void onStop() {
        this.handler.removeCallbacks(this);
    }

    public synchronized void onUpdate(long delaySec) {
        this.lastDelaySec = delaySec;
        // Removing before posting keeps at most one pending run.
        handler.removeCallbacks(this);
        // delaySec 为 -1 时停止轮询
        if (lastDelaySec != -1 ) {
            // Example: 5 → 15, 120 → 120, 480 → 300, posted as seconds × 1000 ms. Only exactly -1
            // stops polling; other negative values become 15.
            this.lastDelaySec = lastDelaySec <= MIN_TIME ? MIN_TIME :
                    lastDelaySec >= MAX_TIME ? MAX_TIME : lastDelaySec;
            handler.postDelayed(this, lastDelaySec * 1000);
        }else {
            PushLog.inst().log(TAG +" Current Service Stop, Start On Next AppStart");
        }
    }

    @Override
    public void run() {
        try {
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable t) {
            // An exception is only logged. If it happens before onUpdate is reached, no further
            // run is scheduled.
            PushLog.inst().log(TAG +", LoopRunner exception:" +Log.getStackTraceString(t));
        }
    }
}

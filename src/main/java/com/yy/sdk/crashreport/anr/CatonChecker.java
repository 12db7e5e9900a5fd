/*
 * A process-wide singleton holding one StackSampler for the main thread, created lazily with a
 * 1000 ms interval. ANRDetector uses it to start sampling, and ANRInfo uses it to read stack
 * entries over a time window.
 */
package com.yy.sdk.crashreport.anr;

import android.os.Looper;

import java.util.ArrayList;

public class CatonChecker {

    public static final long DEFAULT_SAMPLE_INTERVAL = 1000;

    /**
     * volatile together with the lock gives double-checked creation in getStackSampler, so
     * concurrent first callers share one instance.
     */
    public volatile StackSampler mStackSampler;
    public Object mStackSamplerLock = new Object();
    public boolean mMonitorStarted = false;
    public final static String TAG = "CatonChecker";

    public interface ANRListener {

        void onAppAnr(String msg);
    }

    public static CatonChecker s_INS = null;

    public static synchronized CatonChecker getIns() {
        if (s_INS == null) {
            s_INS = new CatonChecker();
        }

        return s_INS;
    }

    public ArrayList<String> getOriStackEntries(long startTime, long endTime) {
        return getStackSampler().getOriStackEntries(startTime, endTime);
    }

    public ArrayList<String> getThreadStackEntries(long startTime, long endTime) {
        return getStackSampler().getThreadStackEntries(startTime, endTime);
    }

    public StackSampler getStackSampler() {
        if (mStackSampler == null) {
            synchronized (mStackSamplerLock) {
                if (mStackSampler == null) {
                    mStackSampler = new StackSampler(Looper.getMainLooper().getThread(), DEFAULT_SAMPLE_INTERVAL);
                }
            }
        }

        return mStackSampler;
    }

    public void setSampleInterval(long sample_interval_millisecond) {
        getStackSampler().setSampleInterval(sample_interval_millisecond);
    }

    /**
     * Only the first call applies its interval and starts sampling. Later calls return at once, so
     * a new interval must go through setSampleInterval.
     */
    public synchronized void start(long sample_interval_millisecond) {
        if (mMonitorStarted) {
            return;
        }

        mMonitorStarted = true;
        getStackSampler().setSampleInterval(sample_interval_millisecond);
        getStackSampler().start();

    }

}

/*
 * Runs doSample repeatedly on one handler thread, AnrChecker-loop, shared by all samplers.
 * mRunnable reposts itself after each sample while mShouldSample is true, waiting mSampleInterval
 * ms between runs. start and stop flip the flag and manage the pending post.
 */
package com.yy.sdk.crashreport.anr;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractSampler {

    public static final int DEFAULT_SAMPLE_INTERVAL = 1000;

    public static HandlerThreadWrapper sLoopThread =
            new HandlerThreadWrapper("loop");

    public AtomicBoolean mShouldSample = new AtomicBoolean(false);
    public long mSampleInterval;

    public AbstractSampler(long sampleIntervalMillis) {
        // 0 selects DEFAULT_SAMPLE_INTERVAL. Any other value, negatives included, is kept as
        // given.
        mSampleInterval = (0 == sampleIntervalMillis ? DEFAULT_SAMPLE_INTERVAL : sampleIntervalMillis);
    }

    public void setSampleInterval(long sampleIntervalMillis) {
        // For example, 5 becomes 1000, while 10 and 300 are kept.
        if (sampleIntervalMillis < 10) { // Min Limit
            mSampleInterval = DEFAULT_SAMPLE_INTERVAL;
        } else {
            mSampleInterval = sampleIntervalMillis;
        }
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doSample();
            // Checked after sampling, so a stop() during a sample ends the chain instead of
            // reposting.
            if (mShouldSample.get()) {
                sLoopThread.getHandler().postDelayed(mRunnable, mSampleInterval);
            }
        }
    };

    public abstract void doSample();

    public void start() {
        if (mShouldSample.get()) {
            return;
        }

        mShouldSample.set(true);
        // Drops any pending run first on the loop thread, after any running sample, so restarting
        // cannot leave two chains posting.
        sLoopThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                sLoopThread.getHandler().removeCallbacks(mRunnable);
                if (mShouldSample.get()) {
                    sLoopThread.getHandler().post(mRunnable);
                }
            }
        });
    }

    public void stop() {
        if (!mShouldSample.get()) {
            return;
        }

        mShouldSample.set(false);

        // Removes only the pending post. A sample already running finishes but does not repost.
        sLoopThread.getHandler().removeCallbacks(mRunnable);
    }

    public static class HandlerThreadWrapper {
        public Handler handler = null;

        public HandlerThreadWrapper(String name) {
            HandlerThread hdtdlt = new HandlerThread("AnrChecker-" + name);
            hdtdlt.start();
            handler = new Handler(hdtdlt.getLooper());
        }

        public Handler getHandler() {
            return handler;
        }

    }

}

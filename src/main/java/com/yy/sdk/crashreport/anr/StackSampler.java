/*
 * Keeps a rolling record of one thread's stack traces. doSample turns the thread's current stack
 * into text keyed by the capture time in milliseconds. Once 100 samples are stored, the oldest is
 * dropped for each new one. The two getters return the samples whose time lies in a closed range,
 * oldest first.
 */
package com.yy.sdk.crashreport.anr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Samples one thread's stack at the sampler's interval and keeps the last 100 samples by time. */
public class StackSampler extends AbstractSampler {

    private static final int MAX_ENTRIES = 100;

    private final Thread mThread;
    /**
     * Insertion order makes the first key the oldest sample. A second sample taken in the same
     * millisecond replaces the first one and does not add an entry.
     */
    private final LinkedHashMap<Long, String> mEntries = new LinkedHashMap<>();

    public StackSampler(Thread thread, long sampleIntervalMillis) {
        super(sampleIntervalMillis);
        mThread = thread;
    }

    @Override
    public void doSample() {
        // The text is built outside the lock, so the lock is held only while the map is updated.
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement el : mThread.getStackTrace()) {
            sb.append(el).append('\n');
        }
        synchronized (mEntries) {
            // The oldest entry is removed before the put, so the map never grows past 100.
            if (mEntries.size() == MAX_ENTRIES) {
                mEntries.remove(mEntries.keySet().iterator().next());
            }
            mEntries.put(System.currentTimeMillis(), sb.toString());
        }
    }

    /** The stacks sampled between the two times. */
    public ArrayList<String> getOriStackEntries(long startTime, long endTime) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (mEntries) {
            for (Map.Entry<Long, String> e : mEntries.entrySet()) {
                // Both ends are inclusive. With samples at 1000, 1300 and 1600, the range 1000 to
                // 1500 returns the first two.
                if (e.getKey() >= startTime && e.getKey() <= endTime) {
                    result.add(e.getValue());
                }
            }
        }
        return result;
    }

    /** As getOriStackEntries, each led by its time and the thread's name. */
    public ArrayList<String> getThreadStackEntries(long startTime, long endTime) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (mEntries) {
            for (Map.Entry<Long, String> e : mEntries.entrySet()) {
                if (e.getKey() >= startTime && e.getKey() <= endTime) {
                    // Each entry becomes "time threadName" on its own line, followed by the stack,
                    // for example "1300 main" and then the frames.
                    result.add(e.getKey() + " " + mThread.getName() + "\n" + e.getValue());
                }
            }
        }
        return result;
    }
}

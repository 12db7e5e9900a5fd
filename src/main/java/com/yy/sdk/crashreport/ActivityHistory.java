/*
 * A bounded record of activity lifecycle events, held by the single enum instance. Once it is
 * registered as the application's lifecycle callbacks, the created, resumed, paused and destroyed
 * events each append one timestamped line. getHistory joins the kept lines for a crash record.
 */
package com.yy.sdk.crashreport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/** The last activities created, resumed, paused and destroyed, for a crash record. */
public enum ActivityHistory implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * At most 20 lines are kept, so the 21st event pushes out the oldest.
     */
    private static final int KEPT = 20;
    private final LinkedList<String> history = new LinkedList<>();

    private synchronized void add(Activity activity, String event) {
        // The size is checked before adding, so it never exceeds KEPT. This holds because every
        // write goes through this synchronized method.
        if (history.size() == KEPT) {
            history.removeFirst();
        }
        // Each line holds the epoch milliseconds, the activity's class name and the event,
        // separated by spaces.
        history.addLast(System.currentTimeMillis() + " " + activity.getClass().getName() + " " + event);
    }

    public synchronized String getHistory() {
        StringBuilder sb = new StringBuilder();
        for (String line : history) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { add(activity, "created"); }
    /**
     * Started, stopped and save-state events are not recorded.
     */
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { add(activity, "resumed"); }
    @Override public void onActivityPaused(Activity activity) { add(activity, "paused"); }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { add(activity, "destroyed"); }
}

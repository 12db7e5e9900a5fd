/*
 * Tracks whether the host app is in the foreground or background by registering activity lifecycle
 * callbacks on the Application, and reports each switch as a timestamped event. appStateTracker
 * wires track to a listener that sends the current time through PushReporter. isBackgroundRunning
 * checks each candidate transition against the process importance from ActivityManager. The result
 * is kept in the static mIsAppOnBackground, which other code reads through isAppOnBackground.
 * isFirstFlag stays false until the first confirmed foreground start, so that first start is
 * checked even though the stored flag begins as foreground.
 */
package com.yy.pushsvc.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;

import java.util.List;

public class AppStateTracker {

    public static final String TAG = "AppStateTracker";

    /**
     * Set once the first foreground transition is confirmed; while false, onActivityStarted runs
     * the importance check whatever mIsAppOnBackground holds.
     */
    public static boolean isFirstFlag = false;

    /**
     * Starts false, so the app counts as foreground until onActivityStopped confirms otherwise.
     */
    public static boolean mIsAppOnBackground = false;

    /**
     * Installs tracking with a listener that reports the switch time as epoch milliseconds in a
     * string; any throwable from registration is logged instead of thrown.
     */
    public static void appStateTracker(Context ctx) {
        try {
            track(ctx, new AppStateChangeListener() {
                @Override
                public void appTurnIntoForeground() {
                    String reportTime = String.valueOf(System.currentTimeMillis());
                    PushReporter.getInstance().reportEvent("reportAppFrontTime", reportTime);
                }

                @Override
                public void appTurnIntoBackGround() {
                    String reportTime = String.valueOf(System.currentTimeMillis());
                    PushReporter.getInstance().reportEvent("reportAppBackgroupTime", reportTime);
                }
            });
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- appStateTracker: "
                    + e);
        }
    }

    public static boolean isAppOnBackground() {
        return mIsAppOnBackground;
    }

    /**
     * 判断app进程是否运行在后台
     *
     * @param context
     * @return true 表示运行在后台 false 表示运行在前台
     */
    public static boolean isBackgroundRunning(Activity context) {
        // Finds the running process whose name matches the package name, ignoring case, and
        // reports background only when its importance is neither FOREGROUND nor VISIBLE, so an
        // importance of SERVICE gives true. A null service, a null list, no matching process or
        // any throwable all give false, which callers treat as foreground.
        try {
            String processName = context.getPackageName();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
            if (processList == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo process : processList) {
                if (process.processName.equalsIgnoreCase(processName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("AppStateTracker isBackgroundRunning error" + e);
        }
        return false;
    }

    public static void setAppOnBackground(boolean isAppOnBackground) {
        // Logs old and new values on every call, including calls from onActivityStopped that leave
        // the value unchanged.
        PushLog.inst().log(String.format("AppStateTracker setAppOnBackground mIsAppOnBackground %s to -> isAppOnBackground %s", mIsAppOnBackground, isAppOnBackground));
        mIsAppOnBackground = isAppOnBackground;
    }

    public static void track(Context ctx, final AppStateChangeListener appStateChangeListener) {
        // A non-Application context is swapped for its application context; if that still is not
        // an Application, no callbacks are registered and only an error is logged.
        if (!(ctx instanceof Application)) {
            ctx = ctx.getApplicationContext();
        }
        if (ctx instanceof Application) {
            ((Application) ctx).registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    // Queries ActivityManager only when the app is flagged background or no
                    // foreground start has been confirmed yet; starts while already foreground
                    // skip the check.
                    if (isAppOnBackground() || (!isFirstFlag)) {
                        // The start counts only if the process importance agrees the app is
                        // foreground or visible; otherwise both flags stay unchanged and the
                        // listener is not called.
                        if (!isBackgroundRunning(activity)) {
                            PushLog.inst().log(TAG + " onActivityStarted, APP background -> foreground");
                            isFirstFlag = true;
                            setAppOnBackground(false);
                            if (appStateChangeListener != null) {
                                appStateChangeListener.appTurnIntoForeground();
                            }
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Only a stop while flagged foreground is checked, so once background is
                    // recorded further stops do not report again; the stored flag takes the
                    // queried result even when it is still foreground.
                    if (null != activity && !isAppOnBackground()) {
                        boolean isOnBackground = isBackgroundRunning(activity);
                        setAppOnBackground(isOnBackground);
                        if (isOnBackground) {
                            PushLog.inst().log(TAG + " onActivityStopped, APP foreground -> background");
                            if (appStateChangeListener != null) {
                                appStateChangeListener.appTurnIntoBackGround();
                            }
                        }
                    }
                }
            });
        } else {
            Log.e(TAG, "ctx is not application!!");
        }
    }

    /**
     * No-op implementation of every lifecycle callback, so the anonymous subclass in track
     * overrides only started and stopped; the private constructor limits subclassing to code
     * inside AppStateTracker.
     */
    public static class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private SimpleActivityLifecycleCallbacks() {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Callbacks invoked by track on confirmed transitions; the listener may be null, in which case
     * only the flag and the log change.
     */
    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }
}

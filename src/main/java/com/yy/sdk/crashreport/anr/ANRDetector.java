/*
 * Watches for the current process becoming unresponsive and reports it once to an ANRListener.
 * Three triggers feed the report path: a one-second Timer that polls ActivityManager and the
 * native trace flag in detectANR, a FileObserver on /data/anr, and a FileObserver on the dump
 * directory for paths containing "trace". Every trigger must first win claimAnrReport, a static
 * flag guarded by mlock, so only the first one reports. The winner stops the timer, and
 * detectANROccur also drops the observers. The constructor starts everything, so the listener must
 * be ready before it returns.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;

import com.yy.sdk.crashreport.Log;
import com.yy.sdk.crashreport.ReportUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ANRDetector {
    /**
     * Guards alreadyReportAnr in claimAnrReport. It is static, so every detector in the process
     * shares it.
     */
    public static Object mlock = new Object();

    /**
     * This class is ANR Listener
     */
    public interface ANRListener {
        /**
         * ANR occur, will call this method
         */
        void onANRDetected(android.app.ActivityManager.ProcessErrorStateInfo error_info);
    }

    public Context mContext = null;
    public ANRListener mANRListener = null;
    public boolean mHasDetected = false;

    /**
     * Call this for init ANRDetector
     */
    public ANRDetector(Context context, ANRListener listener, long tmp) {
        mContext = context;
        mANRListener = listener;
        // Passed to CatonChecker in start(). Values under 10 ms, 0 included, become 1000 ms there.
        mTmpSampleIntervalMillis = tmp;
        // The native hook writes its traces into the dump folder that anrFileCheck watches.
        AnrTracesInfo.init(context, ReportUtils.getDumpDirectory());
        // Observers are registered before the timer starts. Both deliver events on their own
        // threads, and claimAnrReport serialises them.
        anrFileCheck();
        start();
    }

    public final static String TAG = "ANRDetector";

    /**
     * Set once a report is claimed and not cleared in this class, so later triggers return without
     * reporting.
     */
    public static boolean alreadyReportAnr;
    public final static long MIN_INTERVAL = 60000;
    public Timer mTimer;

    public long mTmpSampleIntervalMillis = 0;

    public FileObserver fileObserver = null;
    public FileObserver traceFileObserver = null;

    private void anrFileCheck() {

        // Any file in /data/anr closed after writing starts a check. The event only needs a
        // non-null path.
        fileObserver = new FileObserver("/data/anr/", FileObserver.CLOSE_WRITE) {
            @Override
            public void onEvent(int event, String path) {
                try {
                    if (null != path) {
                        detectANROccur();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "anr fileObserver onEvent failed", e);
                }
            }
        };
        try {
            fileObserver.startWatching();
        } catch (Exception e) {
            fileObserver = null;
            Log.e(TAG, "anr fileObserver startWatching failed", e);
        }

        traceFileObserver = new FileObserver(ReportUtils.getDumpDirectory(), FileObserver.CLOSE_WRITE) {
            @Override
            public void onEvent(int event, String path) {
                try {
                    if (null != path) {
                        String fullPath = ReportUtils.getDumpDirectory() + path;
                        // The test runs on the dump directory joined with the event name, so only
                        // writes whose combined path contains "trace" lead to a check.
                        if (fullPath.contains("trace")) {
                            detectANROccur();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "anr fileObserver onEvent failed", e);
                }
            }
        };

        try {
            traceFileObserver.startWatching();
        } catch (Exception e) {
            traceFileObserver = null;
            Log.e(TAG, "anr fileObserver startWatching failed", e);
        }
    }

    private void detectANR() {
        // Early exit once any path has reported. The timer may still fire until stop() cancels it.
        if (alreadyReportAnr) {
            return;
        }

        try {
            // first check Android stock API
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.ProcessErrorStateInfo> errList =
                        am.getProcessesInErrorState();
                if (errList != null) {
                    Iterator<ActivityManager.ProcessErrorStateInfo> it = errList.iterator();
                    while (it.hasNext()) {
                        ActivityManager.ProcessErrorStateInfo errInfo = it.next();

                        // Entries for other processes are ignored.
                        if (errInfo.pid != android.os.Process.myPid()) {
                            continue;
                        }

                        if (errInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            // Losing the claim means another trigger already reported, so this
                            // poll ends without calling the listener.
                            if (!claimAnrReport()) {
                                return;
                            }

                            stop();

                            Log.e(TAG, "process error: " + errInfo.condition + ", pid: "
                                    + errInfo.pid + ", name: " +
                                    errInfo.processName + "msg: " + errInfo.shortMsg);

                            if (mANRListener != null) {
                                mANRListener.onANRDetected(errInfo);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The native flag is checked even when the stock API showed nothing, so an ANR seen only
        // by the native handler still reaches detectANROccur.
        if (AnrTracesInfo.isAnrChecked()) {
            detectANROccur();
        }
    }

    /**
     * Stops and drops both observers. Each is nulled in finally, so a failed stop is not retried,
     * and once both are null a further call does nothing.
     */
    public void notifyAnrCheck() {
        if (fileObserver != null) {
            try {
                fileObserver.stopWatching();
            } catch (Exception e) {
                Log.e(TAG, "anr fileObserver stopWatching failed", e);
            } finally {
                fileObserver = null;
            }
        }
        if (traceFileObserver != null) {
            try {
                traceFileObserver.stopWatching();
            } catch (Exception e) {
                Log.e(TAG, "anr traceFileObserver stopWatching failed: ", e);
            } finally {
                traceFileObserver = null;
            }
        }
    }

    /**
     * After claiming, it stops polling and watching, then prefers a NOT_RESPONDING entry for this
     * pid from the stock API. It falls back to a synthesized entry from reportAnrWithSyslog when
     * the list is null, or when it is non-empty without a match.
     */
    private void detectANROccur() {
        if (claimAnrReport()) {

            stop();

            notifyAnrCheck();

            // first check Android stock API
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.ProcessErrorStateInfo> errList =
                        am.getProcessesInErrorState();
                if (errList != null) {
                    Iterator<ActivityManager.ProcessErrorStateInfo> it = errList.iterator();
                    while (it.hasNext()) {
                        ActivityManager.ProcessErrorStateInfo errInfo = it.next();

                        // entries that are not this process's ANR are skipped; the syslog report is
                        // the fallback when none of them matches
                        if (errInfo.pid != android.os.Process.myPid()
                                || errInfo.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            continue;
                        }

                        if (mANRListener != null) {
                            mANRListener.onANRDetected(errInfo);
                            // Returning here skips the fallback below, so the listener is called
                            // only once.
                            return;
                        }
                    }
                    if (!errList.isEmpty()) {
                        reportAnrWithSyslog();
                    }
                } else {
                    reportAnrWithSyslog();
                }

            }

        }
    }

    /**
     * Builds a NOT_RESPONDING entry for this pid and package, with longMsg holding the output of a
     * single per-thread top run. If the command fails, longMsg stays unset and the entry is still
     * delivered.
     */
    private void reportAnrWithSyslog() {
        ActivityManager.ProcessErrorStateInfo anrInfo = new ActivityManager.ProcessErrorStateInfo();
        anrInfo.pid = android.os.Process.myPid();
        anrInfo.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
        anrInfo.processName = mContext.getPackageName();
        anrInfo.shortMsg = "anr occur";
        try {
            String[] cmds = {"sh", "-c", "top -H -n 1 -m 100"};
            Process process = Runtime.getRuntime().exec(cmds);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            BufferedReader br = new BufferedReader(ir, 1024);

            StringBuffer buf = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                buf.append(line);
                buf.append("\n");
            }

            anrInfo.longMsg = buf.toString();

            ir.close();
            br.close();
        } catch (Exception ex) {
            Log.e(TAG, "reportAnrWithSyslog:", ex);
        }
        if (mANRListener != null) {
            mANRListener.onANRDetected(anrInfo);
        }
    }

    private void start() {
        if (mTimer != null) {
            mTimer.cancel();
        }

        mTimer = new Timer();

        // Starts main-thread stack sampling, which ANRInfo.generateANRFile later reads over a time
        // window.
        CatonChecker.getIns().start(mTmpSampleIntervalMillis);

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                detectANR();
            }
        };
        // The first poll runs at once, then every 1000 ms on the Timer's own thread until stop().
        mTimer.schedule(timerTask, 0, 1 * 1000);
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Tests and sets alreadyReportAnr under mlock and returns true only for the first caller. For
     * example, if the timer and an observer race, both enter but one of them gets false.
     */
    private static boolean claimAnrReport() {
        synchronized (mlock) {
            if (alreadyReportAnr) {
                return false;
            }
            alreadyReportAnr = true;
            return true;
        }
    }

}

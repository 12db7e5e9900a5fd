/*
 * Builds an ANR report record. generateANRInfo assigns a crash id, activity history and metadata,
 * then collects the file paths to upload into fileList. Some helpers write files into the dump
 * directory (main-thread stacks, the error entry's longMsg, a logcat capture) and return their
 * paths. Others only locate existing files, such as the newest entry in /data/anr and the native
 * trace path. clearFiles removes listed files later.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.CrashLog;
import com.yy.sdk.crashreport.CrashReport;
import com.yy.sdk.crashreport.Log;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ANRInfo extends ReportInfo {
    final public static String TAG = "ANRInfo";
    public static String ANRBlock = "ANRBlock";
    /**
     * Read in generateANRInfo, so a change affects only records built afterwards.
     */
    public static boolean sUploadWithUserLogs = true;

    public ANRInfo() {
    }

    @Override
    public void clearFiles(List<String> fileList) {
        for (String filePath : fileList) {
            // Null entries and an entry equal to exactly "traces.txt" are kept. Every other
            // existing path is deleted.
            if (filePath != null && !filePath.equals("traces.txt")) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public static String generateANRFile() {
        // internal anr stack
        String path = ReportUtils.getDumpDirectory() + File.separator + "main_stack.txt";
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Writes the main thread's stacks sampled from now minus 10000 ms up to now. The
            // stream is not in append mode, so any earlier main_stack.txt is overwritten.
            fos.write(CatonChecker.getIns().getThreadStackEntries(
                    System.currentTimeMillis() - 10 * 1000,
                    System.currentTimeMillis()).toString().getBytes());

            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String generateErrorStateLogFile(String crashId, ActivityManager.ProcessErrorStateInfo errInfo) {
        String path = ReportUtils.getDumpDirectory() + File.separator + "crash_" + crashId + ".log";
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // If longMsg is null the write throws, the exception is caught below, and the path
                // of an empty file is still returned.
                fos.write(errInfo.longMsg.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String getLastAnrFile() {
        try {
            // Starting below 0 lets a file whose lastModified is 0 still be picked. When the
            // listing is empty the loop never runs and traces.txt is returned.
            long lastTime = -1;
            String lastFile = "/data/anr/traces.txt";
            File[] files = new File("/data/anr").listFiles();
            if (files == null) {
                return lastFile;
            }

            for (File file : files) {
                if (file.lastModified() > lastTime) {
                    lastTime = file.lastModified();
                    lastFile = file.getAbsolutePath();
                }
            }
            return lastFile;
        } catch (Exception e) {
            return "/data/anr/traces.txt";
        }
    }

    public static ANRInfo generateANRInfo(ActivityManager.ProcessErrorStateInfo errInfo) {
        ANRInfo anrInfo = new ANRInfo();
        anrInfo.crashId = ReportUtils.getCrashId();
        anrInfo.history = ActivityHistory.INSTANCE.getHistory();
        anrInfo.nyyData = ReportUtils.getNyyData(anrInfo.crashId, "ANR_CRASH", System.currentTimeMillis(), errInfo.shortMsg, 0);

        String userLogPath = CrashReport.getUserLogFile();
        if (userLogPath.length() > 0) {
            anrInfo.fileList.add(userLogPath);
        }

        if (sUploadWithUserLogs && CrashReport.checkUserLogListNum()) {
            anrInfo.fileList.addAll(CrashReport.getUserLogList());
        }

        // Order in the list: user logs, main stack, error-state log, newest /data/anr file, crash
        // log, native trace path.
        String path = generateANRFile();
        anrInfo.fileList.add(path);

        String errorStateLog = generateErrorStateLogFile(anrInfo.crashId, errInfo);
        anrInfo.fileList.add(errorStateLog);

        String anrLogPath = getLastAnrFile();
        anrInfo.fileList.add(anrLogPath);

        String logPath = generateCrashLog();
        anrInfo.fileList.add(logPath);

        // getTracePath stays null until javaTraceCallback has run, so the list can hold null.
        // clearFiles skips such entries.
        String tracePath = AnrTracesInfo.getTracePath();
        anrInfo.fileList.add(tracePath);

        return anrInfo;
    }

    /**
     * Writes a stack dump, then the last 5000 logcat lines at debug level and above with thread
     * and time columns, into CrashLog. It flushes and returns the log path even when capture
     * failed.
     */
    public static String generateCrashLog() {
        try {
            ReportUtils.printStackTrace2Log();
            CrashLog.writeLog(TAG, "\nCURRENT_LOGCAT:\n", false);
            Process logcat = Runtime.getRuntime().exec("logcat -v threadtime -t 5000 -d *:D");
            InputStreamReader isr = new InputStreamReader(logcat.getInputStream());
            BufferedReader br = new BufferedReader(isr, 1024);
            String line;
            while ((line = br.readLine()) != null) {
                CrashLog.writeLog(ANRInfo.TAG, line, false);
            }
            br.close();
            CrashLog.flush();
        } catch (Exception e) {
            Log.e(ANRInfo.TAG, "generateCrashLog", e);
        }
        return CrashLog.getlogPath();
    }

    public static void setANRUploadWithUserLog(boolean with) {
        sUploadWithUserLogs = with;
    }
}

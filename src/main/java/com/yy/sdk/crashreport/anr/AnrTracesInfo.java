/*
 * Connects the native ANR handler to Java. initialize loads nativeanr and calls nativeInit with
 * the dump path; it returns 0 on success and -1 below API 24 or on any failure. javaTraceCallback
 * marks that an ANR was seen and moves or appends the dumped trace into traces.txt beside it.
 * ANRDetector polls isAnrChecked and ANRInfo reads getTracePath. mergeFile appends one file to
 * another and removes the source.
 */
package com.yy.sdk.crashreport.anr;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class AnrTracesInfo {
    public static final String TAG = "CrashReport";
    /**
     * Null until javaTraceCallback resolves a path.
     */
    public static String anrTraceFile = null;
    /**
     * Once set it is not cleared in this class, so every later isAnrChecked call returns true.
     */
    public static boolean isAnr = false;

    public static String getTracePath() {
        return anrTraceFile;
    }

    public static void init(Context context, String dumpPath) {
        // The result is ignored, so a failed native setup leaves only the Java-side detection
        // running.
        initialize(context, dumpPath, true, true, true);
    }
    /**
     * initialize the native ANR handler
     *
     */
    public static int initialize(
            Context context,
            String dumpPath,
            boolean ensureFirst,
            boolean skipMapsAndOtherThread,
            boolean logAllThread
    ) {
        // only support 24 +
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return -1;
        }
        try {
            System.loadLibrary("nativeanr");
        } catch (Throwable e) {
            Log.e(TAG, "NativeHandler System.loadLibrary failed", e);
            return -1;
        }

        try {
            if (0 != nativeInit(Build.VERSION.SDK_INT, dumpPath, ensureFirst, skipMapsAndOtherThread, logAllThread)) {
                Log.e(TAG, "nativeInit init failed");
                return -1;
            }
        } catch (Throwable e) {
            Log.e(TAG, "nativeInit init failed", e);
            return -1;
        }
        return 0;
    }

    /**
     * native init method
     */
    public static native int nativeInit(
            int apiLevel,
            String dumpPath,
            boolean ensureFirst,
            boolean skipMapsAndOtherThread,
            boolean logAllThread
    );

    public static boolean isAnrChecked() {
        return isAnr;
    }

    public static void javaTraceCallback(String path, String content) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileWriter fileWritter = null;
        try {
            File srcFile = new File(path);
            // The trace always ends up as traces.txt in the source file's own folder.
            String targetTracePath = srcFile.getParent() + File.separator + "traces.txt";
            File targetTraceFile = new File(targetTracePath);
            if (!targetTraceFile.exists()) {
                // The flag is set before the rename, so it holds even when the rename fails and
                // the method returns with anrTraceFile unchanged.
                isAnr = true;
                boolean isSuc = srcFile.renameTo(targetTraceFile);
                if (!isSuc) {
                    return;
                }
                anrTraceFile = targetTraceFile.getAbsolutePath();
            } else {
                // When traces.txt already exists, the new source file is deleted and only content
                // is appended.
                isAnr = true;
                anrTraceFile = targetTraceFile.getAbsolutePath();
                srcFile.delete();
            }
            if (null != content) {
                // Append mode, so repeated callbacks gather their content in one traces.txt.
                fileWritter = new FileWriter(targetTraceFile, true);
                fileWritter.write(content);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (null != fileWritter) {
                try {
                    fileWritter.close();
                } catch (Exception e1) {
                    // ignore
                }
            }
        }
        // Covers an exception thrown before anrTraceFile was assigned: the original path is used
        // instead.
        if (null == anrTraceFile) {
            anrTraceFile = path;
        }
    }

    public static boolean mergeFile(String fromFile, String toFile) {
        // Returns false for a null source, an empty target or a missing source. The target is
        // created if absent.
        if (fromFile == null || TextUtils.isEmpty(toFile))
            return false;
        File from = new File(fromFile);
        if (!from.exists()) {
            return false;
        }
        File to = new File(toFile);
        FileChannel in = null, out = null;
        try {
            out = new FileOutputStream(to, true).getChannel();
            in = new FileInputStream(from).getChannel();
            // Copies the whole source to the target's current end. For example, a 200-byte target
            // and a 50-byte source give 250 bytes.
            out.transferFrom(in, out.size(), in.size());

            in.force(true);
            out.force(true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            // Runs whether or not the copy succeeded.
            from.delete();
        }

        return true;
    }

}

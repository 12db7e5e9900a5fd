package com.yy.patch;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.sigpipe.jbsdiff.Patch;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for YY's patch service (bsdiff merging of an installed APK with a downloaded patch;
 * native code that no registry serves). It hands the merge to the served jbsdiff library: off the
 * main thread it reads the old APK and the patch, writes the merged APK to newApk (which may be the
 * patch's own path), then sends the ACTION_PATCH_RESULT broadcast from the main thread with result
 * and result code 0, or -1 when the merge fails.
 */
public class YYPatchService {
    public static final String ACTION_PATCH_RESULT = "com.yy.patch.ACTION_PATCH_RESULT";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_RESULT_CODE = "result_code";

    public static void startPatch(Context context, String oldApk, String newApk, String patch) {
        if (context == null) return;
        new Thread(() -> {
            int result = 0;
            try {
                byte[] old = Files.readAllBytes(Paths.get(oldApk));
                byte[] diff = Files.readAllBytes(Paths.get(patch));
                try (OutputStream out = new FileOutputStream(newApk)) {
                    Patch.patch(old, diff, out);
                }
            } catch (Exception e) {
                result = -1;
            }
            int code = result;
            new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(new Intent(ACTION_PATCH_RESULT)
                    .setPackage(context.getPackageName()).putExtra(EXTRA_RESULT, code).putExtra(EXTRA_RESULT_CODE, code)));
        }, "yy-patch").start();
    }
}

package com.yy.patch;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for YY's patch service (bsdiff merging of an installed APK with a downloaded patch;
 * native code that no registry serves). It merges nothing: every request is answered at once
 * with the ACTION_PATCH_RESULT broadcast carrying result -1, so the update library falls back to
 * the full APK.
 */
public class YYPatchService {
    public static final String ACTION_PATCH_RESULT = "com.yy.patch.ACTION_PATCH_RESULT";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_RESULT_CODE = "result_code";

    public static void startPatch(Context context, String oldApk, String newApk, String patch) {
        if (context == null) return;
        context.sendBroadcast(new Intent(ACTION_PATCH_RESULT).setPackage(context.getPackageName())
                .putExtra(EXTRA_RESULT, -1).putExtra(EXTRA_RESULT_CODE, -1));
    }
}

/*
 * Picks a directory for cached files, choosing between external and internal storage by Android
 * version, media state and, on older versions, the write permission. getCacheDir makes the choice.
 * It falls back to a private helper that reuses or creates the app's external cache folder.
 */
package com.yy.sdk.crashreport.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * 类描述：获取SD卡缓存目录工具类
 */
public class StorageUtils {

    public static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Shared instance; the class keeps no fields of its own, so any instance behaves alike.
     */
    public static StorageUtils mInstance = new StorageUtils();

    public static StorageUtils instance() {
        return mInstance;
    }

    public File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        File cacheDir;
        // Above API 28 the write permission is not checked: a mounted card gives the app's
        // external cache, and otherwise the internal cache is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
                cacheDir = getExternalCacheDir(context);
            } else {
                cacheDir = context.getCacheDir();
            }
        } else {
            if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) && hasExternalStoragePermission(context)) {
                // With the permission on API 28 or lower, the folder is the package name directly
                // under the card root; it is not created here.
                File appCacheDir = new File(
                    Environment.getExternalStorageDirectory(),
                    context.getPackageName());
                cacheDir = appCacheDir;
            } else {
                if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                    cacheDir = getExternalCacheDir(context);
                } else {
                    cacheDir = context.getCacheDir();
                }
            }
        }
        return cacheDir;
    }

    /**
     * Returns the system's external cache only when it is non-null and already exists. Otherwise
     * it builds Android/data/<package>/cache under the card root and creates it if needed.
     */
    private File getExternalCacheDir(Context context) {
        // 如果当前App的缓存目录存在的话，使用这个目录
        if (context.getExternalCacheDir() != null && context.getExternalCacheDir().exists()) {
            return context.getExternalCacheDir();
        }
        // 如果当前App的缓存目录不存在，就手动创建一个，目录路径为sdcard_path/Android/data/package_name/cache
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appDir.exists()) {
            // A failed mkdirs yields null, so getCacheDir can return null even for a non-null
            // context.
            if (!appDir.mkdirs()) {
                return null;
            }
        }
        return appDir;
    }

    private boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }


}

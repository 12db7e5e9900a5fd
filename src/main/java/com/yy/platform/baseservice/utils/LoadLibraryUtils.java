package com.yy.platform.baseservice.utils;

import android.content.Context;

public class LoadLibraryUtils {
    /**
     * @return false when the library can't be loaded
     */
    public static boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
}

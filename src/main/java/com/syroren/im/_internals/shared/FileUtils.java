/*
 * Reports whether a path exists on disk, treating a null path as absent instead of passing it to
 * File.
 */
package com.syroren.im._internals.shared;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}

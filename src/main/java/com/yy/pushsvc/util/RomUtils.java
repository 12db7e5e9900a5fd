/*
 * Vendor checks match lowercase substrings against both Build.MANUFACTURER and Build.BRAND, and
 * several checks accept sub-brand names, so a device counts for a vendor if either field contains
 * any of its names.
 */
package com.yy.pushsvc.util;

import android.os.Build;

/** Which vendor's system the device runs, read from Build (manufacturer and brand). */
public class RomUtils {

    /** The vendor's name and the system's display version, as logged and reported. */
    public static class RomInfo {
        public final String name;
        public final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String display() {
            return name + "/" + version;
        }

        @Override
        public String toString() {
            return display();
        }
    }

    private static boolean is(String... names) {
        // String.valueOf turns a null field into "null" instead of failing.
        String m = String.valueOf(Build.MANUFACTURER).toLowerCase();
        String b = String.valueOf(Build.BRAND).toLowerCase();
        for (String n : names) {
            // One name in either field is enough; because it is a substring test, any longer name
            // that contains it matches too.
            if (m.contains(n) || b.contains(n)) return true;
        }
        return false;
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean is360() {
        return is("360", "qiku");
    }

    public static RomInfo getRomInfo() {
        // The version is Build.DISPLAY, the build's display id, so display() gives
        // "manufacturer/display id".
        return new RomInfo(String.valueOf(Build.MANUFACTURER), String.valueOf(Build.DISPLAY));
    }
}

/*
 * Reads language and country codes either from the JVM default Locale or from a Context's resource
 * configuration; the default-Locale getters never return null.
 */
package com.yy.platform.loginlite.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getLocale(Context context) {
        Locale locale;
        int sdkInt = Build.VERSION.SDK_INT;
        Configuration configuration = context.getResources().getConfiguration();
        // API 24 introduced a locale list whose first entry is the preferred locale; older
        // versions expose a single locale field.
        if (sdkInt >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale;
    }

    public static String getSystemLanguage() {
        String language = Locale.getDefault().getLanguage();
        return language == null ? "" : language;
    }

    public static String getSystemLanguage2(Context context) {
        String language = getLocale(context).getLanguage();
        return language;
    }

    /**
     * Reads the default Locale rather than a Context, so the result can differ from
     * getSystemCountry2 if the default was changed.
     */
    public static String getSystemCountry() {
        String country = Locale.getDefault().getCountry();
        return country == null ? "" : country;
    }

    public static String getSystemCountry2(Context context) {
        String country = getLocale(context).getCountry();
        return country;
    }
}

/*
 * Reads and writes push settings in the app's default SharedPreferences through one lazily created
 * shared instance. Each setting has a getter that falls back to a fixed default and a setter that
 * writes through an editor with apply(). Flag settings are stored as int 1 or 0 and read back as
 * true only for exactly 1. Every getter and setter catches Throwable, so a null context, a value
 * of the wrong type or a storage error gives the default on read and only a log line on write.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;

public class PushSPHelper {
    public static final String TAG = "PushSPHelper";
    public static PushSPHelper pushConfig;

    public static final String CONF_PUSH_PERMISSION_REPORT = "conf_push_permission_report";
    public static final String CONF_PUSH_URL_DOMAIN = "conf_push_url_domain";
    public static final String CONF_PUSH_LOG_PATH = "conf_push_log_path";

    public static final String CONF_PUSH_LOG_DEBUG = "conf_push_log_debug";
    public static final String CONF_PUSH_EXT_REPORT = "conf_push_ext_report";
    public static final String CONF_PUSH_PERMISSION = "conf_push_permission";
    public static final String CONF_PUSH_LOG_ENCRYPT = "conf_push_log_encrypt";
    public static final String CONF_PUSH_ENV = "conf_push_env";


    /**
     * Creates the instance on the first call and returns that same one after that.
     */
    public static PushSPHelper getInstance() {
        if (pushConfig == null) {

            pushConfig = new PushSPHelper();

        }
        return pushConfig;
    }

    /**
     * Every key here lives in the default preferences file of the context's package, the same file
     * any other code using PreferenceManager defaults reads and writes.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getConfPushEnv(Context context) {
        try {
            // Returns 0 when the key was never set or when reading fails.
            return getSharedPreferences(context).getInt(CONF_PUSH_ENV, 0);
        } catch (Throwable e) {
        }
        return 0;
    }

    public boolean getConfPushExtReport(Context context) {
        try {
            // Stored as an int by setConfPushExtReport, so any value other than 1, for example 2,
            // reads as false.
            int pushEnv = getSharedPreferences(context).getInt(CONF_PUSH_EXT_REPORT, 0);
            if (pushEnv == 1)
                return true;
            else
                return false;
        } catch (Throwable e) {
        }
        return false;
    }

    public boolean getConfPushLogDebug(Context context) {
        try {
            // Defaults to 1, so debug logging reads as true until setConfPushLogDebug(false)
            // stores 0; a read failure still returns false.
            int pushEnv = getSharedPreferences(context).getInt(CONF_PUSH_LOG_DEBUG, 1);
            if (pushEnv == 1)
                return true;
            else
                return false;
        } catch (Throwable e) {
        }
        return false;
    }

    public boolean getConfPushLogEncrypt(Context context) {
        try {
            int pushEnv = getSharedPreferences(context).getInt(CONF_PUSH_LOG_ENCRYPT, 0);
            if (pushEnv == 1)
                return true;
            else
                return false;
        } catch (Throwable e) {
        }
        return false;
    }

    public String getConfPushLogPath(Context context, String defaultLogPath) {
        try {
            // If no log path was stored, or the stored value is not a String, the caller's
            // defaultLogPath comes back.
            return getSharedPreferences(context).getString(CONF_PUSH_LOG_PATH, defaultLogPath);
        } catch (Throwable e) {
        }
        return defaultLogPath;
    }

    public int getConfPushPermission(Context context) {
        try {
            return getSharedPreferences(context).getInt(CONF_PUSH_PERMISSION, 0);
        } catch (Throwable e) {
        }
        return 0;
    }

    public long getConfPushPermissionRreportTime(Context context) {
        try {
            // Returns 0 when nothing was stored by setConfPushPermissionReport or the read fails.
            return getSharedPreferences(context).getLong(CONF_PUSH_PERMISSION_REPORT, 0);
        } catch (Throwable e) {
        }
        return 0;
    }

    public String getConfUrlDomain(Context context) {
        try {
            // Falls back to AppInfo.httpsDNS both when no domain was stored and when the read
            // throws.
            return getSharedPreferences(context).getString(CONF_PUSH_URL_DOMAIN, AppInfo.httpsDNS);
        } catch (Throwable e) {
        }
        return AppInfo.httpsDNS;
    }

    public void setConfPushEnv(Context context, int pushEnv) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(CONF_PUSH_ENV, pushEnv);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a getter right after sees the new value but a disk write error never
            // reaches this catch.
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfPushEnv: ", e);
        }
    }

    public void setConfPushExtReport(Context context, int ext) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(CONF_PUSH_EXT_REPORT, ext);
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfPushExtReport: ", e);
        }
    }

    public void setConfPushLogDebug(Context context, boolean debug) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            // The boolean is kept as int 1 or 0 to match how getConfPushLogDebug reads it.
            editor.putInt(CONF_PUSH_LOG_DEBUG, debug ? 1 : 0);
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfPushLogDebug: ", e);
        }
    }
    public void setConfPushLogEncrypt(Context context, boolean encrypt) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(CONF_PUSH_LOG_ENCRYPT, encrypt ? 1 : 0);
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfPushLogEncrypt: ", e);
        }
    }

    public void setConfPushLogPath(Context context, String logPath) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(CONF_PUSH_LOG_PATH, logPath);
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfPushLogPath: ", e);
        }
    }

    public void setConfPushPermission(Context context, int permission) {
        try {
            String msg = "setConfPushPermission: " + permission;
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            // Any int is stored as given, and getConfPushPermission returns it unchanged.
            editor.putInt(CONF_PUSH_PERMISSION, permission);
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfPushPermission: ", e);
        }
    }

    public void setConfPushPermissionReport(Context context, long time) {
        try {
            String msg = "setConfPushPermissionReport: " + time;
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong(CONF_PUSH_PERMISSION_REPORT, time);
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfPushPermissionReport: ", e);
        }
    }

    public void setConfUrlDomain(Context context, String urlDomain) {
        try {
            String msg = "setConfUrlDomain: " + urlDomain;
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(CONF_PUSH_URL_DOMAIN, urlDomain);
            editor.apply();
        } catch (Throwable e) {
            Log.e(TAG, "setConfUrlDomain: ", e);
        }
    }


}

/*
 * Holds the app's process-wide state in static fields that init fills. The first init call for an
 * application stores it in the context fields, opens SharedPrefsHolder, reads FLAVOR and CHANNEL
 * from the manifest meta-data, and registers activity lifecycle callbacks that keep sActivity and
 * currentContext on the latest created or resumed activity. Each init call also rereads the policy
 * flag and records the activity when it is given one. The getters only read these fields, so the
 * context getters return null before init, and the build and environment checks need init to have
 * run first.
 */
package shared.core.kit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Locale;

import app.common.core.prefs.SharedPrefsHolder;
import base.app.kit.AppContextHolder;

import shared.core.kit.config.AppSettings;

/**
 * The app's environment: its context and current activity, its build (flavor and channel from the
 * manifest's meta-data), the server environment that AppSettings holds, and whether it is in the
 * foreground. The context fields are updated as activities come and go.
 */
public final class AppEnv {

    public static final Instance instance = new Instance();

    /**
     * Set only by init; sApplicationContext, context and appContext hold the same Application
     * object as sApplication.
     */
    public static Application sApplication;
    public static Context sApplicationContext;
    public static Context context;
    public static Context appContext;
    /**
     * The latest created or resumed activity; before any activity is seen, and after that activity
     * is destroyed, it is the application.
     */
    public static Context currentContext;
    public static Activity sActivity;
    public static String channel;
    public static String appPackageName;
    /**
     * True only when the FLAVOR meta-data is exactly "cn"; several getters below return it
     * unchanged.
     */
    public static boolean isCnBuild;
    /**
     * Read from the "hasAgreePolicy" preference on each init call; nothing else in this class
     * updates it.
     */
    public static boolean isPolicyAgreed;

    private static String flavor;
    private static boolean foreground;

    private AppEnv() {
    }

    /** Takes the application from any context, and the activity when the context is one. */
    public static void init(Context ctx) {
        Application app = (Application) ctx.getApplicationContext();
        // Repeated calls with the same application skip this setup, so the lifecycle callbacks are
        // registered once; a later call from an activity only refreshes the policy flag and the
        // current activity.
        if (sApplication != app) {
            sApplication = app;
            sApplicationContext = app;
            context = app;
            appContext = app;
            AppContextHolder.appContext = app;
            SharedPrefsHolder.open(app);
            currentContext = app;
            appPackageName = app.getPackageName();
            Bundle meta = null;
            try {
                // A missing package or a manifest without meta-data leaves meta null, so flavor
                // and channel become empty and isCnBuild false.
                meta = app.getPackageManager().getApplicationInfo(appPackageName, PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            flavor = meta != null ? meta.getString("FLAVOR", "") : "";
            channel = meta != null ? meta.getString("CHANNEL", "") : "";
            isCnBuild = "cn".equals(flavor);
            // Trace: A created sets A; B created sets B; B destroyed falls back to the
            // application; A resumed sets A again, which is why resume also updates the current
            // activity.
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { setActivity(activity); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { setActivity(activity); }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                // Only the current activity clears the fields; destroying A while B is current
                // leaves B in place.
                @Override public void onActivityDestroyed(Activity activity) {
                    if (activity == sActivity) {
                        sActivity = null;
                        currentContext = sApplicationContext;
                    }
                }
            });
        }
        // Runs on every call, so calling init again after the user agrees picks up the new value.
        isPolicyAgreed = SharedPrefsHolder.prefs.getBoolean("hasAgreePolicy", false);
        if (ctx instanceof Activity) {
            setActivity((Activity) ctx);
        }
    }

    private static void setActivity(Activity activity) {
        sActivity = activity;
        currentContext = activity;
    }

    public static Context getContext() { return sApplicationContext; }
    public static Context context() { return sApplicationContext; }
    public static Context getAppContext() { return sApplicationContext; }
    public static Context appContext() { return sApplicationContext; }
    public static Context getApplicationContext() { return sApplicationContext; }
    public static Context current() { return currentContext; }
    public static Context currentContext() { return currentContext; }
    public static Activity currentActivity() { return sActivity; }
    public static boolean hasCurrentActivity() { return sActivity != null; }

    public static void setForeground(boolean value) { foreground = value; }
    public static boolean isForeground() { return foreground; }
    public static boolean isRunningInForeground() { return foreground; }
    public static boolean isBackground() { return !foreground; }

    public static boolean isDebug() {
        return (sApplicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    /**
     * AppSettings defaults the stored environment to product, so a fresh install reports isProduct
     * true and isQA false.
     */
    public static boolean isQA() { return AppSettings.ENV_TEST.equals(AppSettings.environment()); }
    public static boolean isProduct() { return AppSettings.ENV_PRODUCT.equals(AppSettings.environment()); }
    public static boolean isEnvSettingEnabled() { return isDebug() || isQA(); }
    public static boolean isServiceEnabled() { return true; }

    public static String appFlavor() { return flavor; }
    public static boolean isCnBuild() { return isCnBuild; }
    public static boolean isChnChannel() { return isCnBuild; }
    public static boolean isChina() { return isCnBuild; }
    public static boolean isMainland() { return isCnBuild; }
    /**
     * Follows the device's default locale rather than the build, so isChnUser is true for a cn
     * build or for a device set to the CN country.
     */
    public static boolean isCnRegion() { return "CN".equals(Locale.getDefault().getCountry()); }
    public static boolean isChnUser() { return isCnBuild || isCnRegion(); }
    public static boolean usePhoneLogin() { return isCnBuild; }
    public static boolean skipAudioPermission() { return false; }
    public static boolean isMicHidingAllowed() { return !isCnBuild; }
    public static boolean isPolicyAgreed() { return isPolicyAgreed; }

    public static String AppIdName() { return appPackageName; }
    public static String appVersionName() { return packageInfo().versionName; }
    public static int appVersionCode() { return packageInfo().versionCode; }
    public static int getVersionCode() { return appVersionCode(); }
    public static String uploadLogHostUrl() { return AppSettings.uploadLogHostUrl(); }

    private static PackageInfo packageInfo() {
        try {
            return sApplicationContext.getPackageManager().getPackageInfo(appPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same environment reached through an object, for callers that hold one. */
    public static final class Instance {
        public boolean isDebug() { return AppEnv.isDebug(); }
        public Context getAppContext() { return AppEnv.getAppContext(); }
    }
}

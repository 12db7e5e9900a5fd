package app.common.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared preferences ("app_prefs"), opened by AppEnv.init; reached under the several names its callers use. */
public final class SharedPrefsHolder {

    public static SharedPreferences prefs;

    public static final Holder instance = new Holder();

    private SharedPrefsHolder() {
    }

    public static void open(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs() { return prefs; }
    public static SharedPreferences getPrefs() { return prefs; }
    public static SharedPreferences getAppPrefs() { return prefs; }
    public static SharedPreferences getGlobalPrefs() { return prefs; }
    public static SharedPreferences getPreferences() { return prefs; }
    public static SharedPreferences preferences() { return prefs; }

    /** The same preferences reached through an object. */
    public static final class Holder {
        public SharedPreferences getPrefs() { return prefs; }
        public SharedPreferences getSharedPreferences() { return prefs; }
    }
}

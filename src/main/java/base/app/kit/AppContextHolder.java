package base.app.kit;

import android.content.Context;

/** The application context, for code that has none at hand; AppEnv.init sets it. */
public final class AppContextHolder {
    public static Context appContext;

    private AppContextHolder() {
    }
}

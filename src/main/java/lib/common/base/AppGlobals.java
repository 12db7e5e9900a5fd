package lib.common.base;

import android.app.Application;
import android.content.Context;

import shared.core.kit.AppEnv;

/** The application and its context, as the image upload reads them (from AppEnv, set at start). */
public final class AppGlobals {
    public static final Application application = (Application) AppEnv.getAppContext().getApplicationContext();
    public static final Context appContext = application;

    private AppGlobals() {
    }
}

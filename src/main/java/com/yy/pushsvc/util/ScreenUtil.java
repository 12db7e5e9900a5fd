/*
 * Small screen helpers: dp-to-pixel conversion and checks for landscape orientation and screen-on
 * state.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.PowerManager;

public class ScreenUtil {
    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isLandscape(Context ctx) {
        return ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isScreenOn(Context ctx) {
        return ((PowerManager) ctx.getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }
}

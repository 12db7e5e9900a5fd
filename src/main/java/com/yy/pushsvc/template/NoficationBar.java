package com.yy.pushsvc.template;

import android.content.Context;
import android.content.res.Configuration;

/** Tells whether the system's notification bar is dark (night mode), so that views drawn like it match. */
public class NoficationBar {
    public boolean isDarkNotificationBar(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}

package com.yy.pushsvc.delaypush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.DelayShowManager;

/** When the screen comes on or the user unlocks, the delayed messages that fell due are shown; a clock change rechecks them. */
public class PushScreenChangedReceiver extends BroadcastReceiver {
    private final Context context;

    public PushScreenChangedReceiver(Context context) {
        this.context = context;
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            DelayShowManager.getInstance().revertTime(context);
        } else if (DelayShowManager.getInstance().watcher != null) {
            DelayShowManager.getInstance().watcher.showDue();
        }
    }
}

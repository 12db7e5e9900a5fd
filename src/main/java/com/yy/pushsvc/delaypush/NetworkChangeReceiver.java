package com.yy.pushsvc.delaypush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.DelayShowManager;

/** On a network change the delayed messages that fell due meanwhile are shown. */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushDelayMsgWatcher watcher = DelayShowManager.getInstance().watcher;
        if (watcher != null) watcher.showDue();
    }
}

package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for a vendor push SDK that no registry here serves: the type the push SDK's receiver
 * for this vendor extends or reads, with the members it uses.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("device_token")) onToken(context, intent.getStringExtra("device_token"), intent.getExtras());
        else if (intent.hasExtra("pushMsg")) onPushMsg(context, intent.getByteArrayExtra("pushMsg"), intent.getExtras());
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onToken(Context context, String token, Bundle bundle) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}

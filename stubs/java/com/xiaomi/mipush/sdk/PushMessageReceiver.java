package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

/**
 * Stand-in for the Xiaomi push SDK (not served): the app's receiver base. MiPushClient sends it
 * the register result ("command", "token", "resultCode", "reason") and the messages ("message"
 * with "kind" passThrough / arrived / clicked) as broadcasts; this turns them into the calls.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("command")) {
            String token = intent.getStringExtra("token");
            onReceiveRegisterResult(context, new MiPushCommandMessage(intent.getStringExtra("command"),
                    token == null ? null : Collections.singletonList(token),
                    intent.getLongExtra("resultCode", -1), intent.getStringExtra("reason")));
            return;
        }
        MiPushMessage msg = new MiPushMessage(intent.getStringExtra("message"));
        String kind = intent.getStringExtra("kind");
        if ("arrived".equals(kind)) onNotificationMessageArrived(context, msg);
        else if ("clicked".equals(kind)) onNotificationMessageClicked(context, msg);
        else onReceivePassThroughMessage(context, msg);
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage msg) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage msg) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage msg) {
    }
}

package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import stub.push.VendorLink;

/**
 * Stand-in for the Xiaomi push SDK (not served). registerPush gets a device token from the push
 * gateway stand-in (stub.push.VendorLink) and sends the register result, then each message pulled
 * over the push link, to the app's PushMessageReceiver (action com.xiaomi.mipush.RECEIVE_MESSAGE).
 * Without a gateway the result is a failure.
 */
public class MiPushClient {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        Intent result = new Intent(ACTION).setPackage(app.getPackageName()).putExtra("command", "register");
        try {
            if (VendorLink.gateway() == null) throw new IllegalStateException("no Xiaomi server");
            String token = VendorLink.register();
            result.putExtra("token", token).putExtra("resultCode", 0L);
            VendorLink.open(token, (JSONObject m) -> app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName())
                    .putExtra("kind", "notification".equals(m.optString("display_type")) ? "arrived" : "passThrough")
                    .putExtra("message", m.optString("custom"))));
        } catch (Exception e) {
            result.putExtra("resultCode", 70000001L).putExtra("reason", e.toString());
        }
        app.sendBroadcast(result);
    }
}

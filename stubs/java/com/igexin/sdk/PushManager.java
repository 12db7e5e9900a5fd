package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for a vendor push SDK that no registry here serves; only the calls YYPush makes when it
 * registers this vendor channel. The channel is chosen only on that vendor's phones (AppPackageUtil),
 * so under Robolectric these are never reached; they register nothing.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<?> service) {
    }

    private void registerPushActivity(Context context, Class<?> activity) {
    }
}

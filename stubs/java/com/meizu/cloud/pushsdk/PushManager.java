package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * Stand-in for a vendor push SDK that no registry here serves; only the calls YYPush makes when it
 * registers this vendor channel. The channel is chosen only on that vendor's phones (AppPackageUtil),
 * so under Robolectric these are never reached; they register nothing.
 */
public class PushManager {
    public static void enableCacheRequest(Context context, boolean enable) {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}

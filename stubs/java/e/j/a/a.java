package e.j.a;

import android.content.Context;

/**
 * Stand-in for a vendor push SDK that no registry here serves; only the calls YYPush makes when it
 * registers this vendor channel. The channel is chosen only on that vendor's phones (AppPackageUtil),
 * so under Robolectric these are never reached; they register nothing.
 * (OPPO/HeyTap push's PushManager, referenced under the obfuscated name the SDK build gave it.)
 */
public class a {
    private static final a INSTANCE = new a();

    public static a g() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, e.j.a.f.a callback) {
    }
}

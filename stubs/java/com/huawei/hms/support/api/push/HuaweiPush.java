package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

/**
 * Stand-in for a vendor push SDK that no registry here serves; only the calls YYPush makes when it
 * registers this vendor channel. The channel is chosen only on that vendor's phones (AppPackageUtil),
 * so under Robolectric these are never reached; they register nothing.
 */
public class HuaweiPush {
    public static final Object PUSH_API = new Object();

    public static class PendingResult {
        public Object await() {
            return new TokenResult();
        }
    }

    public static class HuaweiPushApi {
        public static PendingResult getToken(HuaweiApiClient client) {
            return new PendingResult();
        }
    }
}

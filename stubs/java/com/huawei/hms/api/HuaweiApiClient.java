package com.huawei.hms.api;

import android.content.Context;

/**
 * Stand-in for a vendor push SDK that no registry here serves; only the calls YYPush makes when it
 * registers this vendor channel. The channel is chosen only on that vendor's phones (AppPackageUtil),
 * so under Robolectric these are never reached; they register nothing.
 * connect() always fails with error code 1 (no HMS on this device).
 */
public class HuaweiApiClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private OnConnectionFailedListener failedListener;

    public boolean isConnected() {
        return false;
    }

    public void connect() {
        if (failedListener != null) failedListener.onConnectionFailed(new ConnectionResult(1));
    }

    public static class Builder {
        private final HuaweiApiClient client = new HuaweiApiClient();

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return client;
        }
    }
}

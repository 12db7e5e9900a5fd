package com.vivo.push;

/**
 * Stand-in for a vendor push SDK that no registry here serves; only the calls YYPush makes when it
 * registers this vendor channel. The channel is chosen only on that vendor's phones (AppPackageUtil),
 * so under Robolectric these are never reached; they register nothing.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}

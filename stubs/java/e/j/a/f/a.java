package e.j.a.f;

/**
 * Stand-in for a vendor push SDK that no registry here serves; only the calls YYPush makes when it
 * registers this vendor channel. The channel is chosen only on that vendor's phones (AppPackageUtil),
 * so under Robolectric these are never reached; they register nothing.
 * (OPPO/HeyTap push's callback base, under its obfuscated name.)
 */
public abstract class a {
    public abstract void onRegister(int code, String registerId);

    public abstract void onUnRegister(int code);

    public abstract void onGetPushStatus(int code, int status);

    public abstract void onGetNotificationStatus(int code, int status);

    public abstract void onSetPushTime(int code, String time);
}

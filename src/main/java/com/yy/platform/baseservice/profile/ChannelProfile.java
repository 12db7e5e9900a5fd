package com.yy.platform.baseservice.profile;

/**
 * The address the channel connects to instead of the one it looks up.
 */
public abstract class ChannelProfile {
    public abstract String ipAddress();

    public abstract int ipPort();
}

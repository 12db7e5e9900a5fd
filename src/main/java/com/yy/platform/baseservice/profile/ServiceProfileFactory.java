package com.yy.platform.baseservice.profile;

/**
 * Profiles given to YYServiceCore.init; a null profile means the default.
 */
public interface ServiceProfileFactory {
    ChannelProfile channelProfile();

    LogProfile logProfile();
}

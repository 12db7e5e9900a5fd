package com.yy.platform.baseservice.profile;

import android.content.Context;

/**
 * Used when init gets no factory: no fixed address, and the log goes to logcat and to
 * DEFAULT_LOG_FILE under the files dir.
 */
public class DefaultServiceProfile implements ServiceProfileFactory {
    public static final String DEFAULT_LOG_FILE = "/yyservicesdk/logs";
    private final Context context;

    public DefaultServiceProfile(Context context) {
        this.context = context;
    }

    @Override
    public ChannelProfile channelProfile() {
        return null;
    }

    @Override
    public LogProfile logProfile() {
        return new LogProfile() {
            @Override
            public boolean isLogCat() {
                return true;
            }

            @Override
            public String logPath() {
                return context.getFilesDir().getAbsolutePath() + DEFAULT_LOG_FILE;
            }

            @Override
            public ILog getLog() {
                return null;
            }
        };
    }
}

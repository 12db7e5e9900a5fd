package anet.channel.util;

/**
 * Stand-in for Alibaba's network SDK lifecycle hook that Umeng push uses (not served by any
 * registry here): the app is in the foreground.
 */
public class AppLifecycle {
    public static volatile boolean foreground;

    public static void onForeground() {
        foreground = true;
    }
}

package com.solbevio.allstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/**
 * The start command's device steps for the push SDK: the screen turning off or on (and unlocking),
 * a tap on a shown notification, the user leaving the app, notifications turned off; and the
 * push SDK's tag call.
 */
final class PushSteps {
    private PushSteps() {
    }

    static void screen(boolean off) {
        Application app = RuntimeEnvironment.getApplication();
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(km).setinRestrictedInputMode(off);
        shadowOf(km).setKeyguardLocked(off);
        app.sendBroadcast(new Intent(off ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_SCREEN_ON));
        if (!off) {
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        }
    }

    /** Taps the shown notification with this title (sends its content intent). */
    static void clickNotification(String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (android.app.Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))) {
                n.contentIntent.send();
                return;
            }
        }
        throw new IllegalArgumentException("no notification titled " + title);
    }

    /** The status bar: each shown notification's title and text; none while the app's notifications are off. */
    static void statusBar() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!manager.areNotificationsEnabled()) return;
        for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("status bar: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
    }

    /** The user leaves the app: its process is no longer in the foreground. */
    static void home() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        info.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(info));
    }

    /** The SDK's public call: adds a push tag to this device. */
    static void tag(String name) {
        System.out.println("tag " + name + " -> " + com.yy.pushsvc.YYPush.getInstace().appendTag(new org.json.JSONArray().put(name)));
    }

    /**
     * The user turns the app's notifications on or off in the phone's settings: the switch, the
     * importance the app reads (DEFAULT or NONE) and the notification permission.
     */
    static void notifications(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(on);
        shadowOf(manager).setImportance(on ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_NONE);
        if (on) {
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        } else {
            shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        }
    }
}

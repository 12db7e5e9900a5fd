/*
 * Starts the push server for the app, initialises PushManager and waits until the device token is
 * registered with the server and template 7 has been cached in the PushNotModleUtil preferences,
 * then binds account 5. Three messages are then sent to that account in sequence, each taking one
 * display path. System state changed for one path is put back before the next, as with
 * notifications being re-enabled after the banner. Every wait goes through await, which advances
 * the main looper's clock along with real time so that delayed posts can fire.
 */
package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yy.evnelor.module.push.PushManager;
import com.yy.pushsvc.facknotification.NotificationActivity;
import com.yy.pushsvc.locknotification.FackDBHelper;
import com.yy.pushsvc.locknotification.LockActivity;
import com.yy.pushsvc.model.TokenStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import shared.core.kit.AppEnv;
import stub.push.PushServer;

/**
 * The SDK's own displays of messages sent through the push server stand-in: with notifications
 * off and the app in the background, a pushsdk.xstyle==1 message shows the heads-up banner; a
 * lock-screen message is stored and the pager shows it when the screen turns off; a message with
 * pushsdk.delayTime is shown only once its delay has passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushDisplayTest {

    /** Runs the main looper with its clock in step with real time until done or 20 s. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 100 ms looper time plus a 100 ms sleep give roughly 20 s; idleFor moves
        // the paused looper's clock forward, so messages posted with a delay run, which idle()
        // alone would not do.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text; contentEquals
     * compares against any CharSequence, including spanned text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void bannerLockScreenAndDelayedPush() throws Exception {
        PushServer.startForApp();
        PushServer.putTemplate("7", new JSONObject().put("title", "Study card").put("desc", "Tap to join"));
        Application app = RuntimeEnvironment.getApplication();
        AppEnv.init(app);
        PushManager.INSTANCE.init(app, 0L);
        // Setup is ready only when the token exists, the server has a device entry under that
        // token, and template 7 from putTemplate has reached the preference cache.
        assertTrue(await(() -> TokenStore.getInstance().getTokenID() != null
                && PushServer.devices.containsKey(TokenStore.getInstance().getTokenID())
                && app.getSharedPreferences("PushNotModleUtil", Context.MODE_PRIVATE).contains("7")));
        PushManager.INSTANCE.bind(5L);
        // The bound account is stored on the device entry as the string "5".
        assertTrue(await(() -> "5".equals(PushServer.devices.get(TokenStore.getInstance().getTokenID()).account)));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Banner: notifications off, the app in the background.
        shadowOf(nm).setNotificationsEnabled(false);
        // A single process entry for the app's own package, with importance CACHED, makes the app
        // look backgrounded to ActivityManager queries.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        PushServer.sendToAccount("5", new JSONObject().put("payload", new JSONObject().put("title", "Partner online")
                .put("desc", "Say hi").put("pushsdk", new JSONObject().put("xstyle", 1))));
        Intent[] banner = new Intent[1];
        // The assignment inside the condition keeps the started intent for the checks and launch
        // below; getNextStartedActivity consumes it from the queue.
        assertTrue(await(() -> (banner[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(NotificationActivity.class.getName(), banner[0].getComponent().getClassName());
        // The banner activity is built from the exact intent the SDK started, so it sees the same
        // extras.
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, banner[0]).setup().get();
        assertTrue(await(() -> hasText(shown.findViewById(com.solbevio.allstudy.R.id.notification_view), "Partner online")));
        // Re-enabling notifications keeps the later messages off the banner path, and the delayed
        // push below is checked through NotificationManager.
        shadowOf(nm).setNotificationsEnabled(true);

        // Lock screen: stored, then shown as a page of the pager when the screen turns off.
        PushServer.sendToAccount("5", new JSONObject().put("payload", new JSONObject().put("title", "Room 12 is open")
                .put("yycustompushlargetype", 7).put("yycustompushlargedata", new JSONObject())
                .put("pushsdk", new JSONObject().put("lock", 1))));
        // The lock-screen message is only stored at first, so no activity may have started yet.
        assertTrue(await(() -> !FackDBHelper.getInstance(app).getLockInfos().isEmpty()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The screen-off broadcast is what brings the stored lock-screen messages up.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent[] lock = new Intent[1];
        assertTrue(await(() -> (lock[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(LockActivity.class.getName(), lock[0].getComponent().getClassName());
        LockActivity pager = Robolectric.buildActivity(LockActivity.class, lock[0]).setup().get();
        ViewPager viewPager = pager.findViewById(com.solbevio.allstudy.R.id.ll_lock_pager_viewpager);
        // Exactly one page, matching the single stored message.
        assertEquals(1, viewPager.getAdapter().getCount());
        assertTrue(hasText(pager.views.get(0), "Room 12 is open"));

        // Delayed push: nothing for the first seconds, then the notification.
        long delayed = PushServer.sendToAccount("5", new JSONObject().put("payload", new JSONObject().put("pushId", "3")
                .put("title", "Time to study").put("desc", "Your plan starts").put("pushsdk", new JSONObject().put("delayTime", 3))));
        // After about 2 s of combined real and looper time the delayed message must not be shown
        // yet; the await that follows then waits for it to appear.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(nm).getNotification((int) delayed));
        assertTrue(await(() -> shadowOf(nm).getNotification((int) delayed) != null));
    }
}

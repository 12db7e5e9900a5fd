package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solbevio.allstudy.LauncherActivity;
import com.yy.evnelor.module.push.PushManager;
import com.yy.pushsvc.model.TokenStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import shared.core.kit.AppEnv;
import stub.push.PushServer;

/**
 * The push SDK against the push server stand-in: the app starts it (PushManager.init), gets a
 * token from the gateway and a vendor token (Umeng) that the gateway issued, binds the account;
 * messages the server sends to the account or to a tag reach the app over the vendor's push link
 * and are shown and reported; a notification's click opens the app on the push's page; after the
 * unbind the account's messages no longer reach the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushLinkTest {

    static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static boolean reported(long msgId, int stat) {
        synchronized (PushServer.class) {
            return PushServer.statistics.stream().anyMatch(s -> s.optLong("msgID") == msgId && s.optInt("stat") == stat);
        }
    }

    private static PushServer.Device device() {
        synchronized (PushServer.class) {
            return PushServer.devices.get(TokenStore.getInstance().getTokenID());
        }
    }

    @Test
    public void tokenBindMessagesClickTagAndUnbind() throws Exception {
        PushServer.startForApp();
        Context app = RuntimeEnvironment.getApplication();
        AppEnv.init(app);
        PushManager.INSTANCE.init(app, 0L);
        assertTrue(await(() -> device() != null && !device().vendorTokens.isEmpty()));

        PushManager.INSTANCE.bind(42L);
        assertTrue(await(() -> "42".equals(device().account)));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        JSONObject payload = new JSONObject().put("pushId", "9").put("title", "Room open").put("desc", "Join")
                .put("url", "allstudy://app/start/msgcenter");
        long passThrough = PushServer.sendToAccount("42", new JSONObject().put("payload", payload));
        assertTrue(await(() -> shadowOf(nm).getNotification((int) passThrough) != null));
        assertEquals("Room open", shadowOf(nm).getNotification((int) passThrough).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(await(() -> reported(passThrough, 2)));

        // A notification message: the vendor shows it; its click opens the app with the payload.
        long notice = PushServer.sendToAccount("42", new JSONObject().put("type", "notification")
                .put("title", "New message").put("text", "From your partner").put("payload", payload));
        assertTrue(await(() -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "New message".equals(n.extras.getString(Notification.EXTRA_TITLE)))));
        Notification shown = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "New message".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        shown.contentIntent.send();
        assertTrue(await(() -> reported(notice, 4)));
        Intent opened = shadowOf((Application) app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(LauncherActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(payload.toString(), opened.getStringExtra("payload"));

        // Tags: a message to a tag reaches the device only while it carries the tag.
        assertEquals(0, YYPush.getInstace().setTag(new JSONArray().put("math")));
        assertTrue(await(() -> device().tags.contains("math")));
        long tagged = PushServer.sendToTag("math", new JSONObject().put("payload",
                new JSONObject(payload.toString()).put("title", "Math room")));
        assertTrue(await(() -> shadowOf(nm).getNotification((int) tagged) != null));
        assertEquals(0, YYPush.getInstace().delTag(new JSONArray().put("math")));
        assertTrue(await(() -> device().tags.isEmpty()));
        assertEquals(-1, PushServer.sendToTag("math", new JSONObject().put("payload", payload)));

        PushManager.INSTANCE.unbind();
        assertTrue(await(() -> device().account == null));
        assertEquals(-1, PushServer.sendToAccount("42", new JSONObject().put("payload", payload)));
    }
}

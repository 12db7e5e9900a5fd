package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.yy.evnelor.module.push.PushManager;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;

import org.json.JSONObject;
import org.junit.Test;
import shared.core.kit.AppEnv;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app starts the push SDK (PushManager -> YYPush.init); a pass-through message that a channel
 * receives goes through NotificationDispatcher and YYPushMsgReceiver to the app's callback, which
 * shows it as a notification; the same message again is dropped as a repeat. A message naming a
 * template is shown by the SDK's own template notification path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageTest {

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void pushedMessageBecomesNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppEnv.init(app);
        PushManager.INSTANCE.init(app, 0L);
        assertTrue(YYPush.mInit);
        // init opens the SDK's token store and database in the background.
        assertTrue(await(() -> TokenStore.getInstance().mIsInit));

        JSONObject payload = new JSONObject().put("pushId", "7").put("title", "Study room open").put("desc", "Join now");
        JSONObject msg = new JSONObject().put("msgid", 101L).put("pushid", 7L).put("payload", payload.toString());
        assertTrue(NotificationDispatcher.dispacthMsg(app, "Umeng", msg.toString()));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(await(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        Notification n = shadowOf(nm).getNotification(101);
        assertNotNull(n);
        assertEquals("Study room open", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Join now", n.extras.getString(Notification.EXTRA_TEXT));

        // The same msgid again is a repeat: dropped before it is broadcast.
        assertFalse(NotificationDispatcher.dispacthMsg(app, "Umeng", msg.toString()));

        // A template message: the SDK shows it itself (TemplateIntercept -> TemplateManager ->
        // NotificationHandler) with the template the template server gave (here put in its cache).
        app.getSharedPreferences("PushNotModleUtil", Context.MODE_PRIVATE).edit()
                .putString("t1", new JSONObject().put("title", "Template title").toString()).commit();
        JSONObject templated = new JSONObject().put("desc", "Your partner is studying")
                .put("pushsdk", new JSONObject().put("templateId", "t1"));
        JSONObject msg2 = new JSONObject().put("msgid", 102L).put("pushid", 8L).put("payload", templated.toString());
        assertTrue(NotificationDispatcher.dispacthMsg(app, "Umeng", msg2.toString()));
        assertTrue(await(() -> shadowOf(nm).getNotification(102) != null));
        Notification t = shadowOf(nm).getNotification(102);
        assertEquals("Template title", t.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your partner is studying", t.extras.getString(Notification.EXTRA_TEXT));
    }
}

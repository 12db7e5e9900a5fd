/*
 * Sets a different manufacturer on the build and puts that vendor's app id and key into the app's
 * manifest metadata before PushManager initialises YYPush, so channel selection sees both at init.
 * The test then waits for the vendor token to be stored and for the server's device entry to hold
 * two vendor tokens, binds account 8, sends one message and checks that exactly one notification
 * results.
 */
package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.yy.evnelor.module.push.PushManager;
import com.yy.pushsvc.model.TokenStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import shared.core.kit.AppEnv;
import stub.push.PushServer;

/**
 * On a Xiaomi phone with the app's Xiaomi keys, YYPush picks the Xiaomi channel (beside Umeng):
 * its token comes through the app's Xiaomi receiver; a message then reaches the device over both
 * links and is shown once, the second copy dropped as a repeat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushVendorTest {

    @Test
    public void xiaomiPhonePicksXiaomiAndARepeatIsDropped() throws Exception {
        PushServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Xiaomi");
        // Robolectric's mutable package info lets the metadata be edited in place; this has to
        // happen before init reads it.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString("XIAOMI_APPID", "2882303761517");
        meta.putString("XIAOMI_APPKEY", "5601751791");
        AppEnv.init(app);
        PushManager.INSTANCE.init(app, 0L);
        // The stored token for this channel must start with "vt", the form expected of a token
        // delivered through the server, not just be non-empty.
        assertTrue(PushLinkTest.await(() -> TokenStore.getInstance().getTokenByType("Xiaomi").startsWith("vt")));
        assertTrue(PushLinkTest.await(() -> PushServer.devices.containsKey(TokenStore.getInstance().getTokenID())
                && PushServer.devices.get(TokenStore.getInstance().getTokenID()).vendorTokens.size() == 2));

        PushManager.INSTANCE.bind(8L);
        assertTrue(PushLinkTest.await(() -> "8".equals(PushServer.devices.get(TokenStore.getInstance().getTokenID()).account)));
        long msg = PushServer.sendToAccount("8", new JSONObject().put("payload",
                new JSONObject().put("pushId", "1").put("title", "Hello").put("desc", "Twice sent")));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(PushLinkTest.await(() -> shadowOf(nm).getNotification((int) msg) != null));
        // After the first copy is shown, this pause gives the second copy time to arrive, so a
        // count of one shows that the repeat was dropped.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }
}

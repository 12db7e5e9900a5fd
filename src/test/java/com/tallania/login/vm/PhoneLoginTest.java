package com.tallania.login.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.evnelor.manager.EvneLorManager;
import com.yy.evnelor.service.ILoginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import shared.account.session.UserSession;
import stub.service.LoginServant;
import tv.athena.auth.api.Auth;
import tv.athena.auth.api.AuthModel;
import tv.athena.auth.impl.AbsAuth;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.Service;
import tv.athena.core.sly.SlyBridge;

/** Phone login through the app's login service: SMS code, then login with it, ends signed in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void anSmsCodeLoginSignsTheUserIn() throws Exception {
        UserSession.uid = 0;
        LoginEvents events = new LoginEvents();
        SlyBridge.Companion.getInstance().registerObserver(events);
        ILoginService login = EvneLorManager.Companion.getLoginService();
        // The app starts the sign-in SDK off the main thread; wait for it and for the service channel.
        assertTrue(await(() -> Auth.INSTANCE.getMAuthImpl() instanceof AbsAuth
                && ((AbsAuth) Auth.INSTANCE.getMAuthImpl()).getUauthCore() != null
                && Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus()));

        login.requestSmsCode(86, "13800000000", false);
        assertTrue(await(() -> LoginServant.sentCode("008613800000000") != null));

        login.loginByType("phone", new PhoneLoginData(86, "13800000000", LoginServant.sentCode("008613800000000")));
        assertTrue(await(() -> UserSession.uid != 0 && events.loggedIn.get() != 0));
        assertNotEquals(0L, UserSession.uid);
        assertEquals(UserSession.uid, AuthModel.getUid());
        assertEquals(UserSession.uid, events.loggedIn.get());
        assertTrue(AuthModel.isLogin());
        SlyBridge.Companion.getInstance().unregisterObserver(events);
    }
}

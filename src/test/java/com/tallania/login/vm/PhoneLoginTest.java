/*
 * Exercises the app's phone login against stub servers under Robolectric: ready waits until the
 * sign-in SDK and the service channel are up, and smsLogin requests a code, reads what
 * LoginServant recorded for the number and logs in with it. Checks poll through await, which runs
 * the main looper's queued work between 10 ms sleeps for up to 10 s. UserSession.uid is static, so
 * ready zeroes it before each login test and assertions read it only after await returns.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import lib.country.picker.bean.CountryCode;

import shared.account.session.UserSession;
import shared.core.kit.AppEnv;
import stub.service.AccessServer;
import stub.service.LoginServant;
import com.yy.login.R;
import tv.athena.auth.api.Account;
import tv.athena.auth.api.AuthFailResult;
import tv.athena.auth.api.IAuthListener;
import tv.athena.auth.api.Auth;
import tv.athena.auth.api.AuthModel;
import tv.athena.auth.impl.AbsAuth;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.Service;
import tv.athena.core.sly.SlyBridge;

/** Phone login through the app's login service: the country list, SMS code, then login with it, ends signed in; the SMS-sent answer, a ban and a kick. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * Idles the main looper before each check so posted callbacks run; returns false after 10 s
     * instead of throwing, so callers wrap it in assertTrue.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    private final ILoginService login = EvneLorManager.Companion.getLoginService();

    /** The app starts the sign-in SDK off the main thread; waits for it and for the service channel. */
    private static void ready() throws InterruptedException {
        // Zeroed first so later checks can't pass on a uid left by an earlier test.
        UserSession.uid = 0;
        // Status numbers are compared, so any status at or beyond CONNECTED counts as ready.
        assertTrue(await(() -> Auth.INSTANCE.getMAuthImpl() instanceof AbsAuth
                && ((AbsAuth) Auth.INSTANCE.getMAuthImpl()).getUauthCore() != null
                && Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus()));
    }

    private void smsLogin(String phone) throws InterruptedException {
        login.requestSmsCode(86, phone, false);
        // The servant's key is the country code padded to four digits followed by the number: 86
        // and 13800000000 give 008613800000000.
        assertTrue(await(() -> LoginServant.sentCode("0086" + phone) != null));
        // Read a second time from the servant; the await above has shown it exists.
        login.loginByType("phone", new PhoneLoginData(86, phone, LoginServant.sentCode("0086" + phone)));
    }

    @Test
    public void theCountryListLoadsInADebugBuildWithoutChina() throws Exception {
        // The assertions below hold for a debug build, so the test stops here if it isn't one.
        assertTrue(AppEnv.isDebug());
        PhoneViewModel phone = new PhoneViewModel();
        phone.loadCountries();
        assertTrue(await(() -> phone.getCountries().getValue() != null));
        List<CountryCode> list = phone.getCountries().getValue();
        assertTrue(list.stream().anyMatch(c -> "AO".equals(c.getIsoCode()) && c.getCode() == 244));
        // The null check keeps a missing code from being unboxed.
        assertTrue(list.stream().noneMatch(c -> c.getCode() != null && c.getCode() == 86));
    }

    @Test
    public void anSmsCodeLoginSignsTheUserIn() throws Exception {
        ready();
        LoginEvents events = new LoginEvents();
        // Registered before the login so its LoginSuccessEvent isn't missed, and unregistered at
        // the end.
        SlyBridge.Companion.getInstance().registerObserver(events);
        smsLogin("13800000000");
        assertTrue(await(() -> UserSession.uid != 0 && events.loggedIn.get() != 0));
        assertNotEquals(0L, UserSession.uid);
        // The session, AuthModel and the bus event must all agree on the same nonzero uid.
        assertEquals(UserSession.uid, AuthModel.getUid());
        assertEquals(UserSession.uid, events.loggedIn.get());
        assertTrue(AuthModel.isLogin());
        SlyBridge.Companion.getInstance().unregisterObserver(events);
    }

    @Test
    public void theSmsSentAnswerReachesEveryListenerOnAuth() throws Exception {
        ready();
        SmsAnswers first = new SmsAnswers(), second = new SmsAnswers();
        // Both listeners are set with false, and the test requires both to get the answer, which
        // fails if the second replaced the first.
        Auth.setEventListener(first, false);
        Auth.setEventListener(second, false);
        login.requestSmsCode(86, "13800000001", false);
        assertTrue(await(() -> first.code != null && second.code != null));
        // Result code 0 is the answer the test expects for a sent SMS.
        assertEquals(0, (int) first.code);
        assertEquals(0, (int) second.code);
    }

    @Test
    public void aBannedUserIsRefusedWithTheBanNoticeAndAKickedOneSignedOut() throws Exception {
        ready();
        smsLogin("13800000002");
        assertTrue(await(() -> UserSession.uid != 0));
        long uid = UserSession.uid;
        AppEnv.setForeground(true);
        // The kick reaches the connection once the login's bind has bound it to the uid.
        assertTrue(await(() -> {
            // Resent on every poll, since the kick only takes effect once the bind is done; the
            // loop ends when the session is cleared and login state is off.
            AccessServer.get().kick(uid, 1, "signed in elsewhere");
            return UserSession.uid == 0 && !AuthModel.isLogin();
        }));

        // The ban lasts 60 s from now, longer than the rest of the test.
        LoginServant.ban(uid, System.currentTimeMillis() + 60000);
        smsLogin("13800000002");
        // The expected toast is the app's ban string resource, so the check follows that
        // resource's text.
        String notice = RuntimeEnvironment.getApplication().getString(R.string.user_banned_24);
        assertTrue(await(() -> notice.equals(ShadowToast.getTextOfLatestToast())));
        // The refused login leaves uid at 0, where the kick left it.
        assertEquals(0, UserSession.uid);
    }

    /** Keeps the code of the SMS-sent answer. */
    private static class SmsAnswers implements IAuthListener {
        /**
         * Volatile, as the callback may set it on another thread than the polling one; null means
         * no answer yet.
         */
        volatile Integer code;

        /**
         * Keeps only the result code; the other callbacks do nothing.
         */
        @Override public void onRequestVerificationCodeRes(AuthFailResult result) { code = result.getResultCode(); }
        @Override public void onLoginInterceptor(Account account) { }
        @Override public void onLoginSuccess(Account account) { }
        @Override public void onLoginFailed(AuthFailResult result) { }
        @Override public void onLoginCancel() { }
    }
}

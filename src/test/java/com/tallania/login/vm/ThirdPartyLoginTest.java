/*
 * Launches MainActivity, waits for the sign-in SDK and service channel, then signs in through the
 * login service's "fb" and "gg" types and compares uids. The system property signin.account is set
 * to alice for the first three sign-ins and to cancel for the last. The same account through fb
 * returns the same uid and a not-new user on the second try, gg yields a different uid, and cancel
 * ends with a toast beginning with Google and no login. Each step waits with await for login state
 * to change and logs out in between, so every sign-in starts signed out.
 */
package com.tallania.login.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.solbevio.allstudy.MainActivity;
import com.yy.evnelor.manager.EvneLorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import tv.athena.auth.api.Auth;
import tv.athena.auth.api.AuthModel;
import tv.athena.auth.impl.AbsAuth;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.Service;

/** Facebook and Google sign-in through the login page's service: the account's token becomes a uid; a cancel leaves the user signed out. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Idles the main looper before each check so posted work runs; gives up after 10 s and returns
     * false.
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

    @Test
    public void aThirdPartyAccountKeepsItsUidAndACancelStaysSignedOut() throws Exception {
        // Granted before MainActivity is built, so its setup runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Building and setting up the activity is what the next await waits on to reach a ready
        // SDK and connection.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(() -> Auth.INSTANCE.getMAuthImpl() instanceof AbsAuth
                && ((AbsAuth) Auth.INSTANCE.getMAuthImpl()).getUauthCore() != null
                && Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus()));
        System.setProperty("signin.account", "alice");

        EvneLorManager.Companion.getLoginService().loginByType("fb", null);
        assertTrue(await(AuthModel::isLogin));
        long uid = AuthModel.getUid();
        // The first fb sign-in of this account is a new user.
        assertTrue(AuthModel.getCurrentAccount().isNewUser());
        Auth.INSTANCE.logout();
        assertTrue(await(() -> !AuthModel.isLogin()));

        EvneLorManager.Companion.getLoginService().loginByType("fb", null);
        assertTrue(await(AuthModel::isLogin));
        // A second fb sign-in with the same property gives back the uid saved above.
        assertEquals(uid, AuthModel.getUid());
        // And that account is no longer new.
        assertFalse(AuthModel.getCurrentAccount().isNewUser());
        Auth.INSTANCE.logout();
        assertTrue(await(() -> !AuthModel.isLogin()));

        EvneLorManager.Companion.getLoginService().loginByType("gg", null);
        assertTrue(await(AuthModel::isLogin));
        // gg with the same property yields another uid, so uids are not shared across the two
        // types here.
        assertNotEquals(uid, AuthModel.getUid());
        Auth.INSTANCE.logout();
        assertTrue(await(() -> !AuthModel.isLogin()));

        System.setProperty("signin.account", "cancel");
        EvneLorManager.Companion.getLoginService().loginByType("gg", null);
        // Both calls guard null before startsWith; the wait ends on a toast starting with Google.
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Google")));
        // Checked after the toast: the cancelled sign-in left no login.
        assertFalse(AuthModel.isLogin());
    }
}

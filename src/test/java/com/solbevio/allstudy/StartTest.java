/*
 * Robolectric tests of how the app starts and moves between screens: the launcher's permission
 * check and hand-off to MainActivity, the login and logout loop against the API stub, a link on a
 * cold start, a push reaching a covered list, and NavManager's back stack. UserSession.uid and
 * NavManager's static host are shared by every test, so both are reset around each one, and a test
 * that needs a signed-in user sets uid to 42 before building MainActivity. Most tests build an
 * activity, then poll with await or showing until the main looper has run the resulting screen
 * changes.
 */
package com.solbevio.allstudy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.allstudy.module.about.AboutFragment;
import com.solbevio.allstudy.module.envsetting.EnvSettingFragment;
import com.solbevio.allstudy.module.main.HomeFragment;
import com.solbevio.allstudy.module.message.MessageCenterFragment;
import com.solbevio.allstudy.module.message.bean.MessageItem;
import com.solbevio.allstudy.module.message.fragment.SysNotificationFragment;
import com.tallania.login.ui.BindIdentityFragment;
import com.tallania.login.ui.LoginFragment;
import com.tallania.login.ui.PhoneLoginFragment;
import com.tallania.login.ui.VerifyCodeFragment;
import com.tallania.login.vm.IdentityViewModel;
import com.tallania.login.vm.PhoneLoginData;
import com.yy.evnelor.manager.EvneLorManager;
import com.yy.evnelor.manager.NavManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import base.app.core.service.push.event.UnicastEvent;
import base.core.event.bus.ComponentRegistry;

import shared.account.session.UserSession;
import shared.core.kit.AppEnv;
import shared.platform.core.host.HostConfig;
import stub.api.ApiServerStub;
import stub.service.LoginServant;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Before
    public void signedOut() {
        // A test that sets no uid starts signed out, so MainActivity opens on a login screen
        // rather than HomeFragment.
        UserSession.uid = 0;
        // NavManager is static: each test's MainActivity makes its own screen stack.
        ReflectionHelpers.setStaticField(NavManager.class, "host", null);
    }

    /** The next test's application binds UserSession.uid at its start, before that test's @Before. */
    @After
    public void signOutForTheNextApplication() {
        UserSession.uid = 0;
    }

    /**
     * Each round first runs everything posted to the main looper, then checks, then sleeps 10 ms
     * so work off the main thread can go on. It returns false after 10 seconds instead of hanging,
     * so the caller's assertTrue fails.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    /**
     * Matches the exact class of NavManager's top fragment, so a subclass of the asked screen does
     * not count, and a null top fragment keeps polling.
     */
    private static boolean showing(Class<?> screen) throws InterruptedException {
        return await(() -> NavManager.INSTANCE.getCurrentFragment() != null
                && screen == NavManager.INSTANCE.getCurrentFragment().getClass());
    }

    /**
     * Going back from the message center must reach HomeFragment, and reopening it must work, on
     * every round and not just the first.
     */
    @Test
    public void aLinkOnAColdStartOpensTheMessageCenterAndBackReturnsHomeEachTime() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UserSession.uid = 42;
        // StartLinks.view resolves the link to the activity the manifest's VIEW filter names, and
        // setup takes MainActivity through create, start and resume with that intent.
        Robolectric.buildActivity(MainActivity.class, StartLinks.view("allstudy://app/start/msgcenter")).setup();
        assertTrue(showing(MessageCenterFragment.class));
        for (int i = 0; i < 2; i++) {
            assertTrue(NavManager.INSTANCE.popBack());
            assertTrue(showing(HomeFragment.class));
            EvneLorManager.Companion.navService().startMessageCenter();
            assertTrue(showing(MessageCenterFragment.class));
        }
    }

    /**
     * The list's reference is taken while it is on top, because after startAbout the current
     * fragment is the About screen.
     */
    @Test
    public void aSystemMessagePushedWhileTheListIsCoveredGoesIntoTheList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UserSession.uid = 42;
        Robolectric.buildActivity(MainActivity.class).setup();
        EvneLorManager.Companion.navService().startSysNotification();
        assertTrue(showing(SysNotificationFragment.class));
        SysNotificationFragment list = (SysNotificationFragment) NavManager.INSTANCE.getCurrentFragment();
        EvneLorManager.Companion.navService().startAbout();
        assertTrue(showing(AboutFragment.class));
        // The event is sent while AboutFragment covers the list; the test passes only if the
        // list's adapter still takes the item, with a count of 1.
        ComponentRegistry.sendMessage(new UnicastEvent(new MessageItem("m1", 2, 7L, "banned", "", 0L, false)));
        assertTrue(await(() -> list.getMAdapter().getItemCount() == 1));
        // Popping About must bring back the same list screen that got the item.
        assertTrue(NavManager.INSTANCE.popBack());
        assertTrue(showing(SysNotificationFragment.class));
    }

    /**
     * Passes only if the click leaves EnvSettingFragment on top once the main looper has gone
     * idle, that is, no room screen is pushed.
     */
    @Test
    public void enterRoomOnTheEnvPageWithoutASidDoesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UserSession.uid = 42;
        Robolectric.buildActivity(MainActivity.class).setup();
        EvneLorManager.Companion.navService().startEnvSetting();
        assertTrue(showing(EnvSettingFragment.class));
        NavManager.INSTANCE.getCurrentFragment().requireView().findViewById(R.id.mGotoLiveBtn).performClick();
        assertTrue(showing(EnvSettingFragment.class));
    }

    /**
     * Runs the phone login twice with the same number: the first round makes a new user who must
     * pick an identity, and the second reuses that user and goes straight to HomeFragment.
     */
    @Test
    public void aUserLogsInLogsOutAndLogsInAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Points the app's API calls at the stub server, whose start returns the base URL it
        // serves.
        HostConfig.getInstance().setApiBaseUrl(ApiServerStub.INSTANCE.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            assertTrue(showing(LoginFragment.class));
            NavManager.INSTANCE.getCurrentFragment().requireView().findViewById(R.id.phone_login_btn).performClick();
            assertTrue(showing(PhoneLoginFragment.class));
            View phone = NavManager.INSTANCE.getCurrentFragment().requireView();
            ((EditText) phone.findViewById(R.id.phone_number)).setText("5551234567");
            // Asking for the SMS code moves on to VerifyCodeFragment while the request to the
            // login servant goes out.
            phone.findViewById(R.id.get_sms_btn).performClick();
            assertTrue(showing(VerifyCodeFragment.class));
            // Waits until the login servant has recorded a code for the number, which it keys with
            // 001 in front.
            assertTrue(await(() -> LoginServant.sentCode("0015551234567") != null));
            // Logs in through the login service with the recorded code, in place of typing it on
            // the verify screen.
            EvneLorManager.Companion.loginService().loginByType("phone", new PhoneLoginData(1, "5551234567", LoginServant.sentCode("0015551234567")));
            if (i == 0) { // a new user chooses an identity first; a returning one goes straight home
                assertTrue(showing(BindIdentityFragment.class));
                // Setting the identity view model's position is what this test relies on to leave
                // BindIdentityFragment for HomeFragment.
                new ViewModelProvider(NavManager.INSTANCE.getCurrentFragment()).get(IdentityViewModel.class).getPosition().setValue(4);
            }
            assertTrue(showing(HomeFragment.class));
            assertTrue(UserSession.uid != 0);
            // The API calls' loading dialog is gone once their answers came.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
            // Logging out must bring back LoginFragment, which the next round starts from.
            EvneLorManager.Companion.loginService().logout();
            assertTrue(showing(LoginFragment.class));
        }
    }

    /**
     * Checks that the Robolectric application is AllStudyApplication and that AppEnv holds it,
     * before the launcher runs.
     */
    @Test
    public void theApplicationStartsAndALoggedOutUserEndsOnTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AllStudyApplication);
        assertSame(app, AppEnv.sApplicationContext);
        shadowOf(app).grantPermissions(PERMISSIONS);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        // Robolectric records, rather than performs, the activity the launcher starts; this takes
        // that intent so it can be built by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Which login screen is expected depends on AppEnv.usePhoneLogin, so either fragment
        // passes as long as it matches that setting.
        assertEquals(AppEnv.usePhoneLogin() ? PhoneLoginFragment.class : LoginFragment.class,
                NavManager.INSTANCE.getCurrentFragment().getClass());
    }

    /**
     * With no uid set, a login screen is at the bottom of the stack, and its class is recorded
     * because either login fragment may be shown.
     */
    @Test
    public void aPushedScreenIsOnTopAndBackReturnsToTheOneBelow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> login = NavManager.INSTANCE.getCurrentFragment().getClass();

        // Each step here is checked after a single idle of the main looper, so the push and the
        // pop must finish there without waiting on other threads.
        EvneLorManager.Companion.navService().startAbout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AboutFragment.class, NavManager.INSTANCE.getCurrentFragment().getClass());

        assertTrue(NavManager.INSTANCE.popBack());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login, NavManager.INSTANCE.getCurrentFragment().getClass());
    }

    /**
     * With uid 42 set before MainActivity is built, the first screen is HomeFragment and not a
     * login screen.
     */
    @Test
    public void aSignedInUserGoesOnToTheStudyRooms() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UserSession.uid = 42;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, NavManager.INSTANCE.getCurrentFragment().getClass());
    }

    /**
     * Two of the four PERMISSIONS are granted up front, so the launcher must ask for exactly the
     * other two, CAMERA and RECORD_AUDIO, in that order.
     */
    @Test
    public void aMissingPermissionIsAskedForAndTheLauncherMovesOnAfterTheAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // The permission request is recorded as a started activity; taking it here means the next
        // getNextStartedActivity returns whatever the launcher starts after the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());

        // One permission is denied and one granted; the launcher must still go on to MainActivity,
        // so a denial does not stop the start.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

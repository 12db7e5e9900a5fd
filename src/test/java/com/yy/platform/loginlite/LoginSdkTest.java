/*
 * Drives IAuthCore from LoginSdkExample.core() through registration, password login, QR scan and
 * confirm, and the anti-cheat check. Each callback is captured by a Reply whose as(...) adapts it
 * to the callback interface the call expects. The asserts read ok(), uid(), code() and args right
 * after each call, so replies are expected to have arrived by the time the call returns; only the
 * anti-cheat verdict is awaited. QrServant and AntiServant are read directly to see what the
 * server side recorded.
 */
package com.yy.platform.loginlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yy.platform.loginlite.proto.CBusiType;
import com.yy.platform.loginlite.proto.Errcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import examples.LoginSdkExample;
import examples.LoginSdkExample.Reply;
import sdk.base.core.service.finder.ServiceFinder;
import stub.service.AntiServant;
import stub.service.QrServant;
import tv.athena.auth.api.IAuthService;

/** The login SDK's register, password, QR and anti-cheat calls on the app's AuthCore, against the login server's stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkTest {

    /** Registers the number with a code and the password; answers the registration's uid. */
    private static long register(IAuthCore core, String number, String password) throws Exception {
        Reply register = new Reply("register");
        // LoginSdkExample.code obtains a verification code for the number under the register
        // business type, and registerByVerifyCode consumes it together with the password.
        core.registerByVerifyCode(number, LoginSdkExample.code(core, number, CBusiType.CBUSITYPE_REGISTER), password, "en",
                register.as(IAuthInfoCallBack.class));
        assertTrue(register.ok());
        return register.uid();
    }

    @Test
    public void aRegisteredPasswordLogsInAndAWrongOneIsRefused() throws Exception {
        IAuthCore core = LoginSdkExample.core();
        // The number differs from the one registered in the anti-cheat test.
        long uid = register(core, "0015550004444", "pass one");

        Reply right = new Reply("login");
        core.passwordLogin("0015550004444", "pass one", "", right.as(IPasswordLoginCallback.class));
        assertTrue(right.ok());
        assertEquals(uid, right.uid());

        Reply wrong = new Reply("wrong");
        // Same number with a different password must fail with the specific password error code,
        // not just any failure.
        core.passwordLogin("0015550004444", "pass two", "", wrong.as(IPasswordLoginCallback.class));
        assertFalse(wrong.ok());
        assertEquals(Errcode.PWD_ERR_VALUE, wrong.code());
    }

    @Test
    public void aQrCodeConfirmedByItsScannerSignsTheOtherDeviceIn() throws Exception {
        IAuthCore core = LoginSdkExample.core();
        // The QR code is created for the "web" side, which the scan reply echoes back as its
        // second argument.
        String qr = QrServant.create("web");
        Reply scan = new Reply("scan");
        core.qrScan(20001L, qr, scan.as(IQrScanCallback.class));
        assertTrue(scan.ok());
        assertEquals("web", scan.args[1]);

        Reply other = new Reply("confirm by another user");
        // Uid 20002 did not scan this code, so its confirm is refused with the QR user error, and
        // the code is still left for 20001 to confirm below.
        core.qrAuthConfirm(20002L, qr, other.as(IQrConfirmCallback.class));
        assertFalse(other.ok());
        assertEquals(Errcode.QRCODE_USER_VALUE, other.code());

        Reply confirm = new Reply("confirm");
        core.qrAuthConfirm(20001L, qr, confirm.as(IQrConfirmCallback.class));
        assertTrue(confirm.ok());
        // The server side records which uid confirmed the code.
        assertEquals(20001L, QrServant.confirmedBy(qr));
    }

    @Test
    public void theAntiCheatCheckPassesAfterALoginOnceABizNameIsSet() throws Exception {
        long uid = register(LoginSdkExample.core(), "0015550005555", "pass");
        // The business name is set before the login; apply() commits the config change.
        ServiceFinder.getService(IAuthService.class).config().setAntiBizName("allstudy-test").apply();
        Reply login = new Reply("login");
        LoginSdkExample.core().passwordLogin("0015550005555", "pass", "", login.as(IPasswordLoginCallback.class));
        assertTrue(login.ok());
        // The verdict arrives asynchronously after the login, so it is awaited; 0 is the value
        // expected for this login.
        assertTrue(LoginSdkExample.await(() -> AntiServant.verdict(uid) != null));
        assertEquals(0, (int) AntiServant.verdict(uid));
    }
}

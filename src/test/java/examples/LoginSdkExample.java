package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.platform.loginlite.IAuthCore;
import com.yy.platform.loginlite.IAuthInfoCallBack;
import com.yy.platform.loginlite.IBaseCallBack;
import com.yy.platform.loginlite.IBindMobilePhoneCallback;
import com.yy.platform.loginlite.IGetSmsCallback;
import com.yy.platform.loginlite.IPasswordLoginCallback;
import com.yy.platform.loginlite.IQrConfirmCallback;
import com.yy.platform.loginlite.IQrScanCallback;
import com.yy.platform.loginlite.YYInfo;
import com.yy.platform.loginlite.proto.CBusiType;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import sdk.base.core.service.finder.ServiceFinder;
import stub.service.AntiServant;
import stub.service.LoginServant;
import stub.service.QrServant;
import tv.athena.auth.api.Auth;
import tv.athena.auth.api.IAuthService;
import tv.athena.auth.impl.AbsAuth;
import tv.athena.service.api.ConnectStatus;
import tv.athena.service.api.Service;

/**
 * The login SDK's own calls beside the app's phone and third-party logins (B1, B4, B5, B7, B9), on
 * the AuthCore that the app starts, against the login server's stand-ins: a voice code; register a
 * number with a code and a password; password login, right and wrong; reset the password; bind a
 * second number; confirm a QR code that another device shows; the anti-cheat check after a login,
 * once an anti biz name is set (the app sets none). Run: see README ("Library examples").
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkExample {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(LoginSdkExample.class, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** One answer of the SDK: a callback of any of its callback types, printed as it arrives. */
    public static final class Reply {
        private final String what;
        public volatile String method;
        public volatile Object[] args;

        public Reply(String what) {
            this.what = what;
        }

        public <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
                if (m.getDeclaringClass() == Object.class) return m.invoke(this, a);
                args = a;
                method = m.getName();
                Object shown = a.length > 1 && a[1] instanceof YYInfo ? "uid " + ((YYInfo) a[1]).mUid : Arrays.toString(a);
                System.out.println(what + ": " + method + " " + shown);
                return null;
            }));
        }

        /** Waits for the answer: true for onSuccess. */
        public boolean ok() throws InterruptedException {
            await(() -> method != null);
            return "onSuccess".equals(method);
        }

        /** The failure's code (onFail's third argument). */
        public int code() {
            return (Integer) args[2];
        }

        public long uid() {
            return ((YYInfo) args[1]).mUid;
        }
    }

    /** The app's running login SDK, once the app has started it and the service channel is up. */
    public static IAuthCore core() throws InterruptedException {
        await(() -> Auth.INSTANCE.getMAuthImpl() instanceof AbsAuth
                && ((AbsAuth) Auth.INSTANCE.getMAuthImpl()).getUauthCore() != null
                && Service.getConnectStatus().getStatus() >= ConnectStatus.CONNECTED.getStatus());
        return ((AbsAuth) Auth.INSTANCE.getMAuthImpl()).getUauthCore();
    }

    /** Asks the register servant for a code to the number and reads it off the phone. */
    public static String code(IAuthCore core, String number, CBusiType type) throws InterruptedException {
        Reply sent = new Reply("code for " + type);
        core.getSmsWithBusiType(number, "0", "", type.getNumber(), "", "en", sent.as(IGetSmsCallback.class));
        sent.ok();
        return LoginServant.sentCode(number);
    }

    @Test
    public void run() throws Exception {
        IAuthCore core = core();
        String number = "0015550001111";

        System.out.println("-- B1 a voice code");
        Auth.requestVoiceCode(1, "5550002222");
        await(() -> LoginServant.sentCode("0015550002222") != null);

        System.out.println("-- B5 register with a code and a password");
        String code = code(core, number, CBusiType.CBUSITYPE_REGISTER);
        Reply verify = new Reply("verify code");
        core.verifySmsCode(number, code, CBusiType.CBUSITYPE_REGISTER_VALUE, "en", "", verify.as(IBaseCallBack.class));
        verify.ok();
        Reply register = new Reply("register");
        core.registerByVerifyCode(number, code, "first secret", "en", register.as(IAuthInfoCallBack.class));
        register.ok();

        System.out.println("-- B4 password login, wrong then right");
        Reply wrong = new Reply("password login (wrong password)");
        core.passwordLogin(number, "guess", "", wrong.as(IPasswordLoginCallback.class));
        wrong.ok();
        Reply right = new Reply("password login");
        core.passwordLogin(number, "first secret", "", right.as(IPasswordLoginCallback.class));
        right.ok();

        System.out.println("-- B5 reset the password, then log in with the new one");
        Reply reset = new Reply("reset password");
        core.modifyPwdByVerifyCode(number, code(core, number, CBusiType.CBUSITYPE_FIND_PWD), "second secret", "en", "",
                reset.as(IBaseCallBack.class));
        reset.ok();
        Reply again = new Reply("password login (new password)");
        core.passwordLogin(number, "second secret", "", again.as(IPasswordLoginCallback.class));
        again.ok();
        long uid = again.uid();

        System.out.println("-- B5 bind a second number to the user");
        String second = "0015550003333";
        Reply bind = new Reply("bind " + second);
        core.bindMobilePhone(second, uid, code(core, second, CBusiType.CBUSITYPE_BIND_MOB), bind.as(IBindMobilePhoneCallback.class));
        bind.ok();

        System.out.println("-- B7 confirm a QR code that another device shows");
        String qr = QrServant.create("AllStudy web, Firefox");
        System.out.println("the other device shows QR code " + qr);
        Reply scan = new Reply("scan");
        core.qrScan(uid, qr, scan.as(IQrScanCallback.class));
        scan.ok();
        Reply confirm = new Reply("confirm");
        core.qrAuthConfirm(uid, qr, confirm.as(IQrConfirmCallback.class));
        confirm.ok();
        System.out.println("the other device is signed in as uid " + QrServant.confirmedBy(qr));

        System.out.println("-- B9 anti-cheat after a login, with an anti biz name set");
        ServiceFinder.getService(IAuthService.class).config().setAntiBizName("allstudy-example").apply();
        Reply anti = new Reply("password login (anti biz name set)");
        core().passwordLogin(number, "second secret", "", anti.as(IPasswordLoginCallback.class));
        anti.ok();
        await(() -> AntiServant.verdict(uid) != null);
        System.out.println("anti-cheat verify result for uid " + uid + ": " + AntiServant.verdict(uid) + " (0: passed)");
    }
}

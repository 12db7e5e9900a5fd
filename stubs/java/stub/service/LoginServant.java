/*
 * Stand-in for the sign-in server's login servant ("MelleVia.LoginServer.LoginObj") behind the
 * access server, a sign-in service that can't be had here. LoginSendSms "sends" a code of the length
 * that VerifyCodeFragment takes (4 digits) to the number: it is kept here (sentCode reads the phone's
 * inbox) and printed on standard output as the phone shows it ("SMS to +1 5551234567: 4821").
 * LoginBySms checks it and answers with
 * the number's uid (a new one the first time, isnewuser 1) and a fresh credit, LoginByCredit checks
 * a uid's credit. A voice code (sms type "1") is "spoken" the same way ("Voice call to ..."). LoginByPwd
 * checks the password that registration set (RegisterServant): unknown user USER_NOT, wrong PWD_ERR.
 * Wrong codes: SMSCODE_ERR; unknown credits: CREDIT_ERR; a uid banned through ban(): BAND (the app's
 * 400006). Other functions: 404.
 */
package stub.service;

import com.yy.platform.loginlite.proto.CreditLoginReq;
import com.yy.platform.loginlite.proto.CreditLoginRsp;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.ProtoUserData;
import com.yy.platform.loginlite.proto.PwdLoginReq;
import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.SendSmsReq;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SmsLoginReq;
import com.yy.platform.loginlite.proto.SmsLoginRsp;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class LoginServant implements AccessServer.Servant {
    public static final String NAME = "MelleVia.LoginServer.LoginObj";

    /** VerifyCodeFragment's four boxes. */
    private static final int CODE_LENGTH = 4;
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> uids = new ConcurrentHashMap<>();
    /** Each user's password, as the SDK sends it (its SHA-1), set by registration or a reset. */
    final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<Long, String> credits = new ConcurrentHashMap<>();
    private final AtomicLong nextUid = new AtomicLong(20000000L);
    private final SecureRandom random = new SecureRandom();

    private static final Map<Long, Long> bans = new ConcurrentHashMap<>();

    /** Refuses the uid's logins (BAND) until the time in ms, as the API server's /env/ban does. */
    public static void ban(long uid, long until) {
        bans.put(uid, until);
    }

    static boolean banned(long uid) {
        return bans.getOrDefault(uid, 0L) > System.currentTimeMillis();
    }

    /** The last code sent to the number (as "00" + country code + number), or null. */
    public static String sentCode(String phone) {
        return codes.get(phone);
    }

    /**
     * "00" + country code + number as "+CC NUMBER". Country codes are a prefix code: 1 and 7 stand
     * alone, the two-digit ones are listed, all others have three digits.
     */
    private static String shown(String user) {
        String digits = user.startsWith("00") ? user.substring(2) : user.startsWith("+") ? user.substring(1) : user;
        if (digits.length() < 4) {
            return user;
        }
        String two = " 20 27 30 31 32 33 34 36 39 40 41 43 44 45 46 47 48 49 51 52 53 54 55 56 57 58 60 61 62 63 64 65 66"
                + " 81 82 84 86 90 91 92 93 94 95 98 ";
        int length = digits.charAt(0) == '1' || digits.charAt(0) == '7' ? 1 : two.contains(" " + digits.substring(0, 2) + " ") ? 2 : 3;
        return "+" + digits.substring(0, length) + " " + digits.substring(length);
    }

    private int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /** A new user's uid. */
    long newUid() {
        return nextUid.incrementAndGet();
    }

    /** The user's uid (number or account name), a new one the first time. */
    long uidOf(String user) {
        return uids.computeIfAbsent(user, k -> newUid());
    }

    boolean known(String user) {
        return uids.containsKey(user);
    }

    /** The number (or account) logs in as the uid from now on. */
    void bind(String user, long uid) {
        uids.put(user, uid);
    }

    /** Sends a new code to the number by SMS or, for a voice code, a call; the phone shows it on standard output. */
    String sendCode(String user, boolean voice) {
        String code = String.format("%0" + CODE_LENGTH + "d", random.nextInt((int) Math.pow(10, CODE_LENGTH)));
        codes.put(user, code);
        System.out.println((voice ? "Voice call to " : "SMS to ") + shown(user) + ": " + code);
        return code;
    }

    /** Whether the code is the one last sent to the number; a right code is used up. */
    static boolean takeCode(String user, String code) {
        return code != null && codes.remove(user, code);
    }

    /** The user's data with a fresh credit, which the credit login then takes. */
    ProtoUserData user(long uid) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder credit = new StringBuilder();
        for (byte b : bytes) credit.append(String.format("%02x", b));
        credits.put(uid, credit.toString());
        return ProtoUserData.newBuilder().setUid(uid).setUno(uid).setCredit(credit.toString()).build();
    }

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "LoginSendSms": {
                SendSmsReq req = SendSmsReq.parseFrom(call.data);
                if (req.getUser().isEmpty()) {
                    return SendSmsRsp.newBuilder().setErrcode(Errcode.PARAM_ERR).setDescription("no number").build().toByteArray();
                }
                sendCode(req.getUser(), req.getSmsType().equals("1"));
                return SendSmsRsp.newBuilder().setErrcode(Errcode.SUCCESS).build().toByteArray();
            }
            case "LoginBySms": {
                SmsLoginReq req = SmsLoginReq.parseFrom(call.data);
                String code = codes.get(req.getUser());
                if (code == null || !code.equals(req.getSmscode())) {
                    return SmsLoginRsp.newBuilder().setErrcode(Errcode.SMSCODE_ERR).setDescription("wrong code").build().toByteArray();
                }
                codes.remove(req.getUser());
                if (banned(uids.getOrDefault(req.getUser(), 0L))) {
                    return SmsLoginRsp.newBuilder().setErrcode(Errcode.BAND).setDescription("banned").build().toByteArray();
                }
                boolean isNew = !uids.containsKey(req.getUser());
                long uid = uidOf(req.getUser());
                return SmsLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setUserData(user(uid))
                        .setIsnewuser(isNew ? 1 : 0).setServerTime(now()).build().toByteArray();
            }
            case "LoginByCredit": {
                CreditLoginReq req = CreditLoginReq.parseFrom(call.data);
                long uid = Long.parseLong(req.getUser());
                String credit = credits.get(uid);
                if (credit == null || !credit.equals(req.getCredit())) {
                    return CreditLoginRsp.newBuilder().setErrcode(Errcode.CREDIT_ERR).setDescription("bad credit").build().toByteArray();
                }
                if (banned(uid)) {
                    return CreditLoginRsp.newBuilder().setErrcode(Errcode.BAND).setDescription("banned").build().toByteArray();
                }
                return CreditLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setUserData(user(uid))
                        .setServerTime(now()).build().toByteArray();
            }
            case "LoginByPwd": {
                PwdLoginReq req = PwdLoginReq.parseFrom(call.data);
                String password = passwords.get(req.getUser());
                if (password == null) {
                    return PwdLoginRsp.newBuilder().setErrcode(Errcode.USER_NOT).setDescription("no such user").build().toByteArray();
                }
                if (!password.equals(req.getPassword())) {
                    return PwdLoginRsp.newBuilder().setErrcode(Errcode.PWD_ERR).setDescription("wrong password").build().toByteArray();
                }
                return PwdLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setUserData(user(uidOf(req.getUser())))
                        .setServerTime(now()).build().toByteArray();
            }
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}

/*
 * Stand-in for the sign-in server's login servant ("MelleVia.LoginServer.LoginObj") behind the
 * access server, a sign-in service that can't be had here. LoginSendSms "sends" a 6-digit code to
 * the number (kept here; sentCode reads the phone's inbox), LoginBySms checks it and answers with
 * the number's uid (a new one the first time, isnewuser 1) and a fresh credit, LoginByCredit checks
 * a uid's credit. Wrong codes: SMSCODE_ERR; unknown credits: CREDIT_ERR; a uid banned through ban(): BAND
 * (the app's 400006). Other functions: 404.
 */
package stub.service;

import com.yy.platform.loginlite.proto.CreditLoginReq;
import com.yy.platform.loginlite.proto.CreditLoginRsp;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.ProtoUserData;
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

    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> uids = new ConcurrentHashMap<>();
    private final Map<Long, String> credits = new ConcurrentHashMap<>();
    private final AtomicLong nextUid = new AtomicLong(20000000L);
    private final SecureRandom random = new SecureRandom();

    private static final Map<Long, Long> bans = new ConcurrentHashMap<>();

    /** Refuses the uid's logins (BAND) until the time in ms, as the API server's /env/ban does. */
    public static void ban(long uid, long until) {
        bans.put(uid, until);
    }

    private static boolean banned(long uid) {
        return bans.getOrDefault(uid, 0L) > System.currentTimeMillis();
    }

    /** The last code sent to the number (as "00" + country code + number), or null. */
    public static String sentCode(String phone) {
        return codes.get(phone);
    }

    private int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    private ProtoUserData user(long uid) {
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
                codes.put(req.getUser(), String.format("%06d", random.nextInt(1000000)));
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
                long uid = uids.computeIfAbsent(req.getUser(), k -> nextUid.incrementAndGet());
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
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}

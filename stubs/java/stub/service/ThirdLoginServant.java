/*
 * Stand-in for the sign-in server's third-party login servant ("MelleVia.ThirdloginServer.ThirdloginObj")
 * behind the access server. Thirdlogin verifies the token with the sign-in services' stand-in
 * (stub.signin.SignInAccounts), gives the third-party account (channel and account id) its uid, a
 * new one the first time (newUser), and a credit through the login servant, so that the credit
 * login knows it. BindThirdUserByUid binds the token's account to the uid given. A token that
 * doesn't verify answers rescode 10002; a bind without a uid, 10003. Other functions: 404.
 */
package stub.service;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mellevia.loginserver.ThirdloginReq;
import mellevia.loginserver.ThirdloginRsp;
import stub.signin.SignInAccounts;

public final class ThirdLoginServant implements AccessServer.Servant {
    public static final String NAME = "MelleVia.ThirdloginServer.ThirdloginObj";

    private final LoginServant login;
    private final Map<String, Long> uids = new ConcurrentHashMap<>();

    ThirdLoginServant(LoginServant login) {
        this.login = login;
    }

    private static byte[] answer(String code, String message, JSONObject data) {
        return ThirdloginRsp.newBuilder().setRescode(code).setMessage(message)
                .setData(data == null ? "" : data.toString()).build().toByteArray();
    }

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        if (!call.function.equals("Thirdlogin") && !call.function.equals("BindThirdUserByUid")) {
            throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
        ThirdloginReq req = ThirdloginReq.parseFrom(call.data);
        SignInAccounts.Account account = SignInAccounts.verify(req.getChannel(), req.getToken());
        if (account == null) {
            return answer("10002", "invalid " + req.getChannel() + " token", null);
        }
        String key = account.service + ":" + account.id;
        boolean isNew = !uids.containsKey(key);
        long uid;
        if (call.function.equals("BindThirdUserByUid")) {
            uid = req.getUid().isEmpty() ? 0 : Long.parseLong(req.getUid());
            if (uid == 0) {
                return answer("10003", "no uid to bind", null);
            }
            uids.put(key, uid);
        } else {
            uid = uids.computeIfAbsent(key, k -> login.newUid());
        }
        JSONObject data = new JSONObject().put("uid", String.valueOf(uid)).put("newUser", isNew)
                .put("loginToken", login.user(uid).getCredit()).put("channel", req.getChannel())
                .put("serverTime", (int) (System.currentTimeMillis() / 1000L))
                .put("thirdUser", new JSONObject().put("openid", account.id).put("name", account.name).toString());
        return answer("0", "ok", data);
    }
}

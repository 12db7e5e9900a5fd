/*
 * Sends a RegisterByCode request through RegisterObjCall. When the reply's shared head reports
 * success, it parses the whole reply as RegisterByCodeRsp into a YYInfo, saves uid, credit and
 * time through AuthInfo.saveAuth, then calls onSuccess. Failures that RegisterObjCall reports pass
 * through unchanged. run returns 1 without sending for a null or empty user, otherwise it returns
 * send's result.
 */
package com.yy.platform.loginlite;

import com.yy.platform.loginlite.proto.RegisterByCodeReq;
import com.yy.platform.loginlite.proto.RegisterByCodeRsp;
import com.yy.platform.loginlite.proto.SendEmailRsp;

/**
 * Registers a user with a verify code and a password (sent as its SHA-1, field sha1pwd); the reply
 * carries the new user's uid and credit, which are kept like a login's.
 */
public class RegisterByVerifyCodeRPC {
    private final String user, verifyCode, password, languageCode;
    private final IAuthInfoCallBack callback;

    public RegisterByVerifyCodeRPC(String user, String verifyCode, String password, String languageCode,
                                   IAuthInfoCallBack callback) {
        this.user = user;
        this.verifyCode = verifyCode;
        this.password = password;
        this.languageCode = languageCode;
        this.callback = callback;
    }

    public int run() {
        if (user == null || user.isEmpty()) {
            return 1;
        }
        RegisterByCodeReq req = RegisterByCodeReq.newBuilder()
                .setContext("RegisterByVerifyCodeRPC")
                .setUser(user)
                .setCode(verifyCode == null ? "" : verifyCode)
                .setPrheader(AuthInfo.getHeader())
                .setExt(languageCode == null ? "" : languageCode)
                .build();
        // The password is appended as field 8 in SHA-1 form, since the generated request has no
        // such field.
        byte[] data = RegisterObjCall.withString(req.toByteArray(), 8, YYLoginliteUtils.getPasswdSha1(password));
        return RegisterObjCall.send("RegisterByVerifyCodeRPC", "RegisterByCode", data, user,
                new RegisterObjCall.Reply() {
                    @Override
                    public void onOk(int reqId, SendEmailRsp ignored, byte[] data) {
                        RegisterByCodeRsp rsp;
                        try {
                            rsp = RegisterByCodeRsp.parseFrom(data);
                        } catch (Exception e) {
                            // A reply that doesn't parse as RegisterByCodeRsp gives type 3 (local
                            // parse) and code 0, and nothing is saved.
                            callback.onFail(reqId, 3, 0, e.getMessage());
                            return;
                        }
                        YYInfo info = new YYInfo();
                        info.mUid = rsp.getUserData().getUid();
                        info.mCredit = rsp.getUserData().getCredit();
                        info.mUno = rsp.getUserData().getUno();
                        info.mTS = rsp.getServerTime();
                        // Set unconditionally, since this path only serves registration.
                        info.mIsNewUser = true;
                        info.mUrl = rsp.getUrl();
                        info.mobileMask = rsp.getUserData().getMobilemask();
                        info.regRegion = rsp.getUserData().getRegRegion();
                        info.mExtMap = rsp.getUserData().getExtmapMap();
                        // Saved before onSuccess, so a callback that reads AuthInfo runs after the
                        // save; saveAuth gets mTS times 1000 (5 becomes 5000), and the long
                        // literal keeps the product a long.
                        AuthInfo.saveAuth(info.mUid, info.mCredit, info.mTS * 1000L);
                        callback.onSuccess(reqId, info);
                    }

                    @Override
                    public void onFail(int reqId, int type, int code, String desc) {
                        callback.onFail(reqId, type, code, desc);
                    }
                });
    }
}

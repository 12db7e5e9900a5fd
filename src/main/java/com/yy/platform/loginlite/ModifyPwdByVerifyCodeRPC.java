/*
 * Builds a ModifyPwdByCode request, appends the new password's SHA-1 as wire field 8 and sends it
 * through RegisterObjCall, whose reply reaches the IBaseCallBack through RegisterObjCall.of.
 */
package com.yy.platform.loginlite;

import com.yy.platform.loginlite.proto.ModifyPwdByCodeReq;

/** Sets a new password with a verify code (sent as its SHA-1, field sha1pwd). */
public class ModifyPwdByVerifyCodeRPC {
    private final String user, verifyCode, newPwd, languageCode, dynCode;
    private final IBaseCallBack callback;

    public ModifyPwdByVerifyCodeRPC(String user, String verifyCode, String newPwd, String languageCode,
                                    String dynCode, IBaseCallBack callback) {
        this.user = user;
        this.verifyCode = verifyCode;
        this.newPwd = newPwd;
        this.languageCode = languageCode;
        this.dynCode = dynCode;
        this.callback = callback;
    }

    public int run() {
        // An empty or null user returns 1 at once; nothing is sent and no callback runs.
        if (user == null || user.isEmpty()) {
            return 1;
        }
        // Nulls become "" because generated protobuf setters reject null.
        ModifyPwdByCodeReq req = ModifyPwdByCodeReq.newBuilder()
                .setContext("ModifyPwdByVerifyCodeRPC")
                .setUser(user)
                .setCode(verifyCode == null ? "" : verifyCode)
                .setPrheader(AuthInfo.getHeader())
                .setDynCode(dynCode == null ? "" : dynCode)
                .setExt(languageCode == null ? "" : languageCode)
                .build();
        // The password goes in raw wire form after the builder's bytes, since the request class
        // has no field for it.
        byte[] data = RegisterObjCall.withString(req.toByteArray(), 8, YYLoginliteUtils.getPasswdSha1(newPwd));
        return RegisterObjCall.send("ModifyPwdByVerifyCodeRPC", "ModifyPwdByCode", data, user,
                RegisterObjCall.of(callback));
    }
}

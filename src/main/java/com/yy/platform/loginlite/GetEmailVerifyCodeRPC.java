/*
 * Builds a SendEmailReq from its fields and AuthInfo's request header. It then sends the request
 * through RegisterObjCall.send and returns that call's result.
 */
package com.yy.platform.loginlite;

import com.yy.platform.loginlite.proto.CBusiType;
import com.yy.platform.loginlite.proto.SendEmailReq;

/** Asks the register servant to mail a verify code for a scene (register, reset, bind). */
public class GetEmailVerifyCodeRPC {
    private final String user, email, ext, dynCode;
    private final int sceneType;
    private final IBaseCallBack callback;

    public GetEmailVerifyCodeRPC(String user, String email, int sceneType, String ext, String dynCode,
                                 IBaseCallBack callback) {
        this.user = user;
        this.email = email;
        this.sceneType = sceneType;
        this.ext = ext;
        this.dynCode = dynCode;
        this.callback = callback;
    }

    public int run() {
        if (email == null || email.isEmpty()) {
            // With no email, nothing is sent and the callback is never called; the caller only
            // sees 1.
            return 1;
        }
        // A null dynCode or ext becomes an empty string, since protobuf setters reject null.
        // sceneType must be a CBusiType number.
        SendEmailReq req = SendEmailReq.newBuilder()
                .setContext("GetEmailVerifyCodeRPC")
                .setEmail(email)
                .setPrheader(AuthInfo.getHeader())
                .setType(CBusiType.forNumber(sceneType))
                .setDynCode(dynCode == null ? "" : dynCode)
                .setExt(ext == null ? "" : ext)
                .build();
        // The fourth argument is user, or the email when user is null.
        return RegisterObjCall.send("GetEmailVerifyCodeRPC", "SendEmail", req.toByteArray(),
                user == null ? email : user, RegisterObjCall.of(callback));
    }
}

/*
 * Stand-in for the sign-in server's register servant ("MelleVia.RegisterServer.RegisterObj") behind
 * the access server, a sign-in service that can't be had here. It keeps its accounts in the login
 * servant: SendSMS sends a code (a voice call for sms type 1) as LoginSendSms does, VerifySMSCode
 * checks it without using it up, RegisterBySms/RegisterByCode take the code and set the number's
 * password (a new uid; a number that has one already: CERR_MOB_EXITS), ModifyPwdBySms/ModifyPwdByCode
 * set a known number's new password (unknown: CERR_NO_USER), BindMobile binds a number to the uid
 * given. A wrong code: CERR_SMSCODE_WRONG. Other functions: 404.
 */
package stub.service;

import com.google.protobuf.CodedInputStream;
import com.yy.platform.loginlite.proto.BindMobileReq;
import com.yy.platform.loginlite.proto.BindMobileRsp;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeReq;
import com.yy.platform.loginlite.proto.RegisterByCodeReq;
import com.yy.platform.loginlite.proto.RegisterByCodeRsp;
import com.yy.platform.loginlite.proto.SendSmsReq2;
import com.yy.platform.loginlite.proto.SmsModifyPwdReq;
import com.yy.platform.loginlite.proto.SmsRegisterReq;
import com.yy.platform.loginlite.proto.VerifySMSCodeReq;

import java.io.IOException;

public final class RegisterServant implements AccessServer.Servant {
    public static final String NAME = "MelleVia.RegisterServer.RegisterObj";

    private final LoginServant login;

    RegisterServant(LoginServant login) {
        this.login = login;
    }

    /** The replies share one layout (context, errcode, description, ..., userData = 7, server_time = 8). */
    private static byte[] answer(ClientRegisterErr code, String description, LoginServant login, long uid) {
        RegisterByCodeRsp.RegisterByCodeRspBuilder rsp = RegisterByCodeRsp.newBuilder().setErrcode(code).setDescription(description);
        if (uid != 0) {
            rsp.setUserData(login.user(uid)).setServerTime((int) (System.currentTimeMillis() / 1000L));
        }
        return rsp.build().toByteArray();
    }

    /** A string field that the request's generated class doesn't name (the password's SHA-1, 8). */
    private static String field(byte[] data, int number) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (tag >>> 3 == number) {
                return in.readString();
            }
            in.skipField(tag);
        }
        return "";
    }

    private byte[] register(String user, String code, String password) {
        if (!LoginServant.takeCode(user, code)) {
            return answer(ClientRegisterErr.CERR_SMSCODE_WRONG, "wrong code", login, 0);
        }
        if (login.passwords.putIfAbsent(user, password) != null) {
            return answer(ClientRegisterErr.CERR_MOB_EXITS, "already registered", login, 0);
        }
        return answer(ClientRegisterErr.CSUCCESS, "", login, login.uidOf(user));
    }

    private byte[] modify(String user, String code, String password) {
        if (!LoginServant.takeCode(user, code)) {
            return answer(ClientRegisterErr.CERR_SMSCODE_WRONG, "wrong code", login, 0);
        }
        if (login.passwords.replace(user, password) == null) {
            return answer(ClientRegisterErr.CERR_NO_USER, "no such user", login, 0);
        }
        return answer(ClientRegisterErr.CSUCCESS, "", login, 0);
    }

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "SendSMS": {
                SendSmsReq2 req = SendSmsReq2.parseFrom(call.data);
                login.sendCode(req.getMobile(), req.getSmstype() == 1);
                return answer(ClientRegisterErr.CSUCCESS, "", login, 0);
            }
            case "VerifySMSCode": {
                VerifySMSCodeReq req = VerifySMSCodeReq.parseFrom(call.data);
                boolean right = req.getCode().equals(LoginServant.sentCode(req.getMobile()));
                return answer(right ? ClientRegisterErr.CSUCCESS : ClientRegisterErr.CERR_SMSCODE_WRONG, right ? "" : "wrong code", login, 0);
            }
            case "RegisterBySms": {
                SmsRegisterReq req = SmsRegisterReq.parseFrom(call.data);
                return register(req.getUser(), req.getSmscode(), req.getSha1Pwd());
            }
            case "RegisterByCode": {
                RegisterByCodeReq req = RegisterByCodeReq.parseFrom(call.data);
                return register(req.getUser(), req.getCode(), field(call.data, 8));
            }
            case "ModifyPwdBySms": {
                SmsModifyPwdReq req = SmsModifyPwdReq.parseFrom(call.data);
                return modify(req.getUser(), req.getSmscode(), req.getSha1Pwd());
            }
            case "ModifyPwdByCode": {
                ModifyPwdByCodeReq req = ModifyPwdByCodeReq.parseFrom(call.data);
                return modify(req.getUser(), req.getCode(), field(call.data, 8));
            }
            case "BindMobile": {
                BindMobileReq req = BindMobileReq.parseFrom(call.data);
                if (!LoginServant.takeCode(req.getMobile(), req.getSmscode())) {
                    return BindMobileRsp.newBuilder().setErrcode(ClientRegisterErr.CERR_SMSCODE_WRONG).setDescription("wrong code").build().toByteArray();
                }
                long uid = Long.parseLong(req.getUser());
                boolean taken = login.known(req.getMobile()) && login.uidOf(req.getMobile()) != uid;
                if (!taken) {
                    login.bind(req.getMobile(), uid);
                }
                return BindMobileRsp.newBuilder().setErrcode(taken ? ClientRegisterErr.CERR_MOB_EXITS : ClientRegisterErr.CSUCCESS)
                        .build().toByteArray();
            }
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}

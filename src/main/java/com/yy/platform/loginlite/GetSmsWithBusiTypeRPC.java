/*
 * Builds a SendSmsReq2 from its fields, AuthInfo's header and AuthCore's session data. It sends
 * the request through RegisterObjCall.send and adapts the reply to the IGetSmsCallback. run
 * returns 1 without sending when the phone number is missing, and otherwise returns the result of
 * send.
 */
package com.yy.platform.loginlite;

import com.yy.platform.loginlite.proto.CBusiType;
import com.yy.platform.loginlite.proto.SendEmailRsp;
import com.yy.platform.loginlite.proto.SendSmsReq2;

/** Asks the register servant to send a code of a business type (register, reset, bind) by SMS. */
public class GetSmsWithBusiTypeRPC {
    private final String phoneNum, smsType, ext, dynVer, languageCode;
    private final int busiType;
    private final IGetSmsCallback callback;

    public GetSmsWithBusiTypeRPC(String phoneNum, String smsType, String ext, int busiType, String dynVer,
                                 String languageCode, IGetSmsCallback callback) {
        this.phoneNum = phoneNum;
        this.smsType = smsType;
        this.ext = ext;
        this.busiType = busiType;
        this.dynVer = dynVer;
        this.languageCode = languageCode;
        this.callback = callback;
    }

    public int run() {
        if (phoneNum == null || phoneNum.isEmpty()) {
            return 1;
        }
        int type;
        try {
            // Null, empty and non-numeric text all give 0; for example, "2" gives 2 and "x" gives
            // 0.
            type = smsType == null || smsType.isEmpty() ? 0 : Integer.parseInt(smsType);
        } catch (NumberFormatException e) {
            type = 0;
        }
        // ext is used when it is set; otherwise languageCode is sent as ext. For example, an empty
        // ext with languageCode en sends en.
        SendSmsReq2 req = SendSmsReq2.newBuilder()
                .setContext("GetSmsWithBusiTypeRPC")
                .setMobile(phoneNum)
                .setPrheader(AuthInfo.getHeader())
                .setSmstype(type)
                .setType(CBusiType.forNumber(busiType))
                .setDynCode(dynVer == null ? "" : dynVer)
                .setSessiondata(AuthCore.sSessionData == null ? "" : AuthCore.sSessionData)
                .setExt(ext == null || ext.isEmpty() ? (languageCode == null ? "" : languageCode) : ext)
                .build();
        return RegisterObjCall.send("GetSmsWithBusiTypeRPC", "SendSMS", req.toByteArray(), phoneNum,
                new RegisterObjCall.Reply() {
                    @Override
                    public void onOk(int reqId, SendEmailRsp rsp, byte[] data) {
                        // Only the request id is passed on; the reply message and the raw data are
                        // dropped.
                        callback.onSuccess(reqId);
                    }

                    @Override
                    public void onFail(int reqId, int type, int code, String desc) {
                        // Failures are passed on unchanged. callback is called without a null
                        // check, so it must not be null.
                        callback.onFail(reqId, type, code, desc);
                    }
                });
    }
}

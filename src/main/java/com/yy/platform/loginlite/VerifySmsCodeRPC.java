/*
 * Sends one SMS verification code for a phone number to the register server and reports the
 * outcome through an IBaseCallBack. The constructor only stores the arguments. run validates the
 * number, builds a VerifySMSCodeReq and passes it to YYServiceCore.rpcCall with retry extras, so
 * the answer comes back asynchronously in one of two anonymous callbacks. Both callbacks map the
 * outcome to an error type and code for the caller and send a HiidoReport record whose round-trip
 * time starts when run issued the call.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.ConstCode;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.task.RPCTask;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.VerifySMSCodeReq;
import com.yy.platform.loginlite.proto.VerifySmsCodeRsp;
import com.yy.platform.loginlite.proto.CBusiType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VerifySmsCodeRPC {

    public String phoneNum;
    public String verifyCode;
    public int useType;
    public String otp;
    public String dynCode;
    public IBaseCallBack callback;
    /**
     * Keeps the arguments unchecked; validation waits for run, and otp and dynCode are allowed to
     * be null.
     */
    public VerifySmsCodeRPC(String phoneNum, String verifyCode, int useType, String otp, String dynCode, IBaseCallBack callback) {
        this.phoneNum = phoneNum;
        this.verifyCode = verifyCode;
        this.useType = useType;
        this.otp = otp;
        this.dynCode=dynCode;
        this.callback = callback;

    }

    /**
     * Returns 1 and sends nothing when phoneNum is null or empty. Otherwise it returns rpcCall's
     * value, and the verification result reaches callback later.
     */
    public int run() {
        if (phoneNum == null || phoneNum.equals("")) {
            AuthCore.LogWrapper.i(AuthCore.TAG, "VerifySmsCodeRPC fail, phoneNum param null");
            return 1;
        }
        // The verification code, otp and dynCode are masked as ***, while the phone number is
        // logged as is.
        AuthCore.LogWrapper.i(AuthCore.TAG, "VerifySmsCodeRPC run, phoneNum:" + phoneNum + ", verifyCode:***, useType:" + useType + ", otp:***, dynCode:***");
        // otp and dynCode fall back to "" because protobuf string setters reject null. useType has
        // to be defined in CBusiType, otherwise forNumber yields null and setType throws.
        VerifySMSCodeReq verifySMSCodeReq = VerifySMSCodeReq.newBuilder()
                .setContext("VerifySmsCodeRPC")
                .setMobile(phoneNum)
                .setPrheader(AuthInfo.getHeader())
                .setType(CBusiType.forNumber(useType))
                .setOtp(otp == null ? "" : otp)
                .setDynCode(dynCode == null ? "" : dynCode)
                .setCode(verifyCode)
                .build();
        // The region set goes into the call metadata only when AuthInfo returns a non-null value.
        Map<String,String> attachMap = new HashMap<>();
        String sStr = AuthInfo.getRegionSet();
        if(sStr != null) {
            attachMap.put(AuthInfo.getRegionSetKey(), sStr);
        }
         RPCTask.RequestParam request = new RPCTask.RequestParam("",
                "MelleVia.RegisterServer.RegisterObj",
                "VerifySMSCode",
                verifySMSCodeReq.toByteArray(),"",attachMap,null,null);
        // Sends a list of five 10000 entries as "retrystrategy" and sets "neverbind" to true in
        // the extras for rpcCall.
        ArrayList<Integer> _ial = new ArrayList<>(Collections.nCopies(5, new Integer(10000)));
        Bundle extras = new Bundle();
        extras.putBoolean("neverbind", true);
        extras.putIntegerArrayList("retrystrategy", _ial);
        // Captured before the call so that each callback can compute mRtt; a start at 2000 ms and
        // a reply at 2600 ms gives 600.
        final long bTime = System.currentTimeMillis();
        return YYServiceCore.getInstance().rpcCall(request, extras, null, new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
            @Override
            public void onFail(int reqId, String TraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - bTime;
                HiidoReport.CReportResponse mHiidoInfo = new HiidoReport.CReportResponse();
                mHiidoInfo.mRtt = duration;
                mHiidoInfo.mEventType = "VerifySmsCodeRPC";
                mHiidoInfo.mSucceed = 2;
                mHiidoInfo.mUserInfo = phoneNum;
                AuthCore.LogWrapper.i(AuthCore.TAG, "VerifySmsCodeRPC for service fail, reqId= " + reqId + ",svcSdkCode:" + svcSdkCode +",svcSrvCode: " + svcSrvCode +",svcEx:" + svcEx.getMessage());
                if(svcSdkCode != 1) {
                    mHiidoInfo.mErrType = 1;
                    mHiidoInfo.mErrCode = svcSdkCode;
                    mHiidoInfo.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ConstCode.SdkResCode.desc(svcSdkCode));

                }else{
                    mHiidoInfo.mErrType = 2;
                    mHiidoInfo.mErrCode = svcSrvCode;
                    mHiidoInfo.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ConstCode.SrvResCode.desc(svcSrvCode));
                }
                // Reporting happens after the caller's callback returns, whichever branch ran.
                mHiidoInfo.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                mHiidoInfo.mTraceId = TraceId;
                HiidoReport.getInstance().report2Hido(mHiidoInfo);
                HiidoReport.getInstance().report2Metric(mHiidoInfo);
            }

            @Override
            public void onSuccess(int i, String TraceId, RPCTask.ResponseParam responseParam) {
                try {
                    long currentTime = System.currentTimeMillis();
                    long duration = currentTime - bTime;
                    HiidoReport.CReportResponse hiidoInfo = new HiidoReport.CReportResponse();
                    hiidoInfo.mRtt = duration;
                    hiidoInfo.mEventType = "VerifySmsCodeRPC";
                    hiidoInfo.mUserInfo = phoneNum;
                    VerifySmsCodeRsp verifySmsCodeRsp = VerifySmsCodeRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();
                    if(verifySmsCodeRsp.getErrcode() == ClientRegisterErr.CSUCCESS) {//注册返回正常是0
                        hiidoInfo.mErrCode = 0;
                        hiidoInfo.mErrType = 0;
                        hiidoInfo.mSucceed = 0;
                        AuthCore.LogWrapper.i(AuthCore.TAG, "VerifySmsCodeRPC success, phoneNum:" + phoneNum);
                        callback.onSuccess(i);
                    }else {
                        // The report uses type 5 for a business error, but the caller gets type 4
                        // along with the server's errcode number and description.
                        hiidoInfo.mErrType = 5;//业务错误
                        hiidoInfo.mErrCode = verifySmsCodeRsp.getErrcode().getNumber();
                        hiidoInfo.mSucceed = 2;
                        hiidoInfo.mErrDesc = verifySmsCodeRsp.getDescription();
                        AuthCore.LogWrapper.i(AuthCore.TAG, "VerifySmsCodeRPC failed, phoneNum:" + phoneNum + ", errType:" + hiidoInfo.mErrType + ", resCode:" + hiidoInfo.mErrCode);
                        callback.onFail(i, 4, hiidoInfo.mErrCode,  verifySmsCodeRsp.getDescription());
                    }
                    hiidoInfo.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    hiidoInfo.mTraceId = TraceId;
                    HiidoReport.getInstance().report2Hido(hiidoInfo);
                    HiidoReport.getInstance().report2Metric(hiidoInfo);
                } catch (InvalidProtocolBufferException e) {
                    AuthCore.LogWrapper.i(AuthCore.TAG, "VerifySmsCodeRPC failed, phoneNum:" + phoneNum + ", reqId=" + i + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(i, 3, 0, e.getMessage());
                } catch (NumberFormatException e) {
                    AuthCore.LogWrapper.i(AuthCore.TAG, "VerifySmsCodeRPC failed, phoneNum:" + phoneNum + ", reqId=" + i + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(i, 3, 0, e.getMessage());
                }
            }
        });
    }
}

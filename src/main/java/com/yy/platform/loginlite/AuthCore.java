package com.yy.platform.loginlite;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.dw.android.itna.DwItna;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.ConstCode;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.task.RPCTask;
import com.yy.platform.baseservice.utils.LoadLibraryUtils;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.QrScanReq;
import com.yy.platform.loginlite.proto.QrScanRsp;
import com.yy.platform.loginlite.proto.SendSmsReq;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SmsLoginReq;
import com.yy.platform.loginlite.proto.SmsLoginRsp;
import com.yy.platform.loginlite.proto.SmsModifyPwdReq;
import com.yy.platform.loginlite.proto.SmsModifyPwdRsp;
import com.yy.platform.loginlite.proto.SmsRegisterReq;
import com.yy.platform.loginlite.proto.SmsRegisterRsp;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeReqHw;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeRspHw;
import com.yy.platform.loginlite.proto.AntiVerifySdkResultReqHw;
import com.yy.platform.loginlite.proto.AntiVerifySdkResultRspHw;
import com.yy.platform.loginlite.proto.BindMobileReq;
import com.yy.platform.loginlite.proto.BindMobileRsp;
import com.yy.platform.loginlite.proto.CreditLoginReq;
import com.yy.platform.loginlite.proto.CreditLoginRsp;
import com.yy.platform.loginlite.proto.PwdLoginReq;
import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.QrCancelReq;
import com.yy.platform.loginlite.proto.QrCancelRsp;
import com.yy.platform.loginlite.proto.QrConfirmReq;
import com.yy.platform.loginlite.proto.QrConfirmRsp;
import com.yy.platform.loginlite.utils.NetworkUtil;

import mellevia.record.PhoneApiRecorder;
import mellevia.loginserver.ThirdloginReq;
import mellevia.loginserver.ThirdloginRsp;
import mellevia.loginserver.AntiGetSdkCodeReq;
import mellevia.loginserver.AntiGetSdkCodeRsp;
import mellevia.loginserver.AntiVerifySdkResultReq;
import mellevia.loginserver.AntiVerifySdkResultRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 直接访问应用认证服务
public class AuthCore implements IAuthCore {

    /**
     * Static logging holder. Building an instance writes its ILog into the shared static sLog, so
     * the most recent constructor call decides the logger for every caller in the process. init
     * builds exactly one.
     */
    public static class LogWrapper {
        /**
         * Shared by all instances and read by the static i method. It stays null until init runs,
         * so anything logged earlier is dropped.
         */
        public static ILog sLog;

        /**
         * Writes the static field even though it is an instance constructor. A second construction
         * would silently redirect all logging to the new ILog.
         */
        public LogWrapper(ILog slog) {
            sLog = slog;
        }

        /**
         * Synchronized on the LogWrapper class, so log lines from RPC callbacks and from anti-code
         * threads never interleave inside sLog. With no logger installed the message is ignored
         * rather than throwing.
         */
        public synchronized static void i(String tag, String content) {
            if (sLog != null) {
                sLog.i(tag, content);
            }
        }
    }

    /**
     * Twelve entries of 5000, held in one mutable public list. passwordLogin,
     * bindThirdTokenFromService, thirdLogin and creditLogin all pass it under the "retrystrategy"
     * key. Any change to the list affects every later call of those methods.
     */
    public static ArrayList<Integer> sBRetryStrategy5s =
            new ArrayList<>(Collections.nCopies(12, new Integer(5000)));
    /**
     * Five entries of 10000, shared by smsLogin, getSms, smsModifyPwd and smsRegister under the
     * same "retrystrategy" key. The entries sum to 50000, against 60000 for the 5000-based list.
     */
    public static ArrayList<Integer> sBRetryStrategy10s =
            new ArrayList<>(Collections.nCopies(5, new Integer(10000)));

    /**
     * Tag used for every LogWrapper.i call in this class.
     */
    public static String TAG = "authsdk";
    /**
     * Volatile, so the unlocked first check in init sees a fully constructed AuthCore once another
     * thread has published it. This is the standard double-checked-locking requirement.
     */
    public static volatile AuthCore sInstance;

    /**
     * Server-issued session value carried between steps of a multi-step verification. The NEXT_VER
     * and VCODE_ERR branches of smsLogin, getSms and passwordLogin overwrite it, and
     * setSessionData can replace it. Those same request builders send it, turning null into "".
     */
    public static String sSessionData = "";
    /**
     * Created in init from the context's main looper and null before that. creditLogin posts its
     * no-credit failure through it, so that callback runs on the main thread after the method has
     * already returned -1.
     */
    public static Handler sMainHandler;
    /**
     * Connectivity receiver that init creates and registers with the context. It stays registered
     * for the life of the process, because nothing in this class unregisters it.
     */
    public static NetworkReceiver sNetWorkReceiver = null;
    /**
     * Holder built by init. Logging itself goes through the static LogWrapper.i, which reads
     * LogWrapper.sLog rather than this field.
     */
    public static LogWrapper sLog;

    /**
     * Native entry point, resolved only after a library loaded by init provides it. A call before
     * that load throws UnsatisfiedLinkError. The instance getOtp(String) below does not use it and
     * asks AuthInfo instead.
     */
    public static native byte[] getOtp(
            long appId,
            long uid, byte[] identifier, byte[] userAccount, byte[] credit,
            byte[] key, byte[] channel);

    /**
     * Returns the value as currently stored. RPC callbacks may replace it at any time, so two
     * reads can differ.
     */
    public static String getSessionData() {
        return sSessionData;
    }

    /**
     * Public, but init is the only place in this class that creates an instance and publishes it
     * in sInstance.
     */
    public AuthCore() {

    }

    /**
     * Returns null until init has completed. It locks on AuthCore.class, the same monitor init's
     * construction block uses.
     */
    public synchronized static IAuthCore getInstance() {
        return sInstance;
    }

    /**
     * Static forward to AuthInfo. It touches no field of this class.
     */
    public synchronized static void setABTest(int abtest) {
        AuthInfo.setABTest(abtest);
    }

    /**
     * The set ID lands in AuthInfo. Each request method then reads AuthInfo.getRegionSet and, when
     * it is non-null, sends it under AuthInfo.getRegionSetKey in the RPC pass-through params.
     */
    public synchronized static void setRegionSet(String setID) {
        AuthInfo.setRegionSet(setID);
    }

    /**
     * Creates the singleton once and returns it. Later calls return the existing instance and
     * ignore all their arguments, including a different appId or logger. The lock is taken only
     * when sInstance is still null.
     */
    public static IAuthCore init(final Context context, String appId, String serviceID,
                                 String channel, ILog log) {
        // Fast path without the lock. It is correct only because sInstance is volatile.
        if (sInstance != null) {
            return sInstance;
        }

        // Second check under the class lock, so two threads racing through the first check cannot
        // both build an instance, load libraries or register a receiver.
        synchronized (AuthCore.class) {
            if (sInstance != null) {
                return sInstance;
            }

            // These are static fields of CReportResponse, so they are set once here, before any
            // report object is created, and are not copied per request.
            HiidoReport.CReportResponse.mAppId = appId;
            HiidoReport.CReportResponse.mSys = 2;
            // Manufacturer and model are joined by an underscore. For example, manufacturer "Acme"
            // and model "X1" give "Acme_X1".
            HiidoReport.CReportResponse.mDevice = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
            // No separator is added, so release "13" becomes "Android13".
            HiidoReport.CReportResponse.mOS = "Android" + Build.VERSION.RELEASE;

            // Native libraries load before AuthInfo.init and before the instance exists. After
            // this point the native getOtp declaration can be resolved.
            LoadLibraryUtils.loadLibrary(context, "yyauthlite");
            LoadLibraryUtils.loadLibrary(context, "DeviceIdentifier");

            // This constructor call is what installs the ILog for the static LogWrapper.i used
            // everywhere in this class.
            sLog = new LogWrapper(log);

            // Passes the caller's identifiers through unchanged, with false as the final flag.
            AuthInfo.init(context, appId, serviceID, channel, false);

            // Bound to the main looper taken from the given context, whatever thread init runs on.
            sMainHandler = new Handler(context.getMainLooper());
            // sInstance is published before the receiver is registered. A thread taking the
            // unlocked fast path can therefore get the instance while registration is still in
            // progress.
            sInstance = new AuthCore();

            //register receiver
            sNetWorkReceiver = new NetworkReceiver(context);
            // Called once before registerReceiver, so the receiver has been queried before the
            // first connectivity broadcast can arrive.
            sNetWorkReceiver.getNetWorkType();
            IntentFilter filter = new IntentFilter();
            // Only CONNECTIVITY_ACTION broadcasts are routed to the receiver.
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(sNetWorkReceiver, filter);
        }
        // Reached both by the thread that built the instance and by any thread that waited on the
        // lock. Both return the same object.
        return sInstance;
    }

    /**
     * Replaces the shared value for all later smsLogin, getSms and passwordLogin requests. It is
     * not synchronized with the callbacks that also write it.
     */
    public static void setSessionData(String sessionData) {
        sSessionData = sessionData;
    }

    /**
     * Passes rmBind straight to AuthInfo.logout. This class keeps no per-user state to clear.
     */
    @Override
    public void logout(boolean rmBind) {
        AuthInfo.logout(rmBind);
    }

    /**
     * 无密码注册&登录
     *
     * @param userPhoneNumber 手机号
     * @param verifyCode      短信校验码
     * @param callback        验证回调 {@link ISmsLoginCallback}
     */
    @Override
    public int smsLogin(
            final String userPhoneNumber,
            final String verifyCode,
            String dynVer,
            final ISmsLoginCallback callback) {
        // Records the method name with the phone number before any request is built, so the record
        // exists even when the RPC later fails.
        PhoneApiRecorder.record("smsLogin", userPhoneNumber);

        // A null dynVer becomes "". The shared session data is read at this moment, so a value
        // stored by an earlier NEXT_VER reply is sent with this login.
        SmsLoginReq reqObj =
                SmsLoginReq.newBuilder()
                        .setUser(userPhoneNumber)
                        .setSmscode(verifyCode)
                        .setPrheader(AuthInfo.getHeader())
                        .setDynCode(dynVer == null ? "" : dynVer)
                        .setSessiondata(sSessionData == null ? "" : sSessionData)
                        .build();

        // The map stays empty unless a region set was configured. Only one key is ever added.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }
        // Addressed to the LoginBySms function of the login object. The empty strings and nulls
        // fill constructor slots this call does not use.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.LoginServer.LoginObj",
                "LoginBySms", reqObj.toByteArray(), "", passParams, null, null);
        // Options for this call are "neverbind" set to true and the shared ten-second list under
        // "retrystrategy".
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        // Start time captured before the call. Both callbacks subtract it to fill the report's
        // mRtt in milliseconds.
        final long bTime = System.currentTimeMillis();
        // Returns whatever rpcCall returns, the same reqId later handed to the callback. The login
        // result itself arrives only through onFail or onSuccess below.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // Reached when the RPC layer itself fails, before any login response is
                    // decoded. The caller gets onFail with kind 0 or 1, and one report is sent.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report;
                        report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "smsLogin";
                        // Report convention in this class: mSucceed 0 for success and 2 for
                        // failure. creditLogin's local no-credit path is the only place that uses
                        // 1.
                        report.mSucceed = 2;
                        report.mUserInfo = userPhoneNumber;
                        LogWrapper.i(TAG, "login by sms for service fail," +
                                "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // svcSrvCode is only used when svcSdkCode is exactly 1. For example,
                        // svcSdkCode 3 gives onFail(reqId, 0, 3, SdkResCode.desc(3)) with mErrType
                        // 1. svcSdkCode 1 with svcSrvCode 500 gives onFail(reqId, 1, 500,
                        // SrvResCode.desc(500)) with mErrType 2.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // The network-optimize switch and trace ID are attached last, then the
                        // same report object goes to both the Hido and the Metric sinks.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }

                    // The transport succeeded. The login outcome comes from the decoded errcode,
                    // which chooses among four branches: SUCCESS, NEXT_VER, VCODE_ERR and any
                    // other code.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "smsLogin";
                            report.mUserInfo = userPhoneNumber;

                            // mergeFrom throws InvalidProtocolBufferException on bad bytes. The
                            // catch below then calls onFail with kind 3 and code 0, and no report
                            // is sent on that path.
                            SmsLoginRsp resObj =
                                    SmsLoginRsp.
                                            newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "login by sms call success," +
                                    "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // 登录成功
                            if (resObj.getErrcode() == Errcode.SUCCESS) {
                                // Success report: error code, error type and success flag are all
                                // 0.
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                // YYInfo is filled from the response's user data plus the
                                // top-level serverTime, isnewuser and url fields.
                                final YYInfo yyInfo = new YYInfo();
                                yyInfo.mUid = resObj.getUserData().getUid();
                                yyInfo.mCredit = resObj.getUserData().getCredit();
                                yyInfo.mUno = resObj.getUserData().getUno();
                                yyInfo.mTS = resObj.getServerTime();
                                // Only the value 1 means a new user. Any other integer, including
                                // 0, gives false.
                                yyInfo.mIsNewUser = resObj.getIsnewuser() == 1 ? true : false;
                                yyInfo.mUrl = resObj.getUrl();
                                yyInfo.mobileMask = resObj.getUserData().getMobilemask();
                                yyInfo.regRegion = resObj.getUserData().getRegRegion();
                                yyInfo.mExtMap = resObj.getUserData().getExtmapMap();

                                // serverTime is multiplied by 1000L before it is stored. For
                                // example, 1000 becomes 1000000, so AuthInfo receives
                                // milliseconds, assuming the server sends seconds.
                                AuthInfo.saveAuth(yyInfo.mUid, yyInfo.mCredit, yyInfo.mTS * 1000L);
                                // The caller is told about success before checkAntiCode starts.
                                // The anti-code RPCs run afterwards, and their outcome never
                                // reaches this callback.
                                callback.onSuccess(reqId, yyInfo);
                                checkAntiCode(yyInfo.mUid, AuthInfo.isChineseService());
                            } else if (resObj.getErrcode() == Errcode.NEXT_VER) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                final NextVerify nextVerify = new NextVerify();
                                nextVerify.mDynVer = resObj.getDynVer();
                                AuthCore.sSessionData = resObj.getSessiondata();
                                callback.onNext(reqId,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription(),
                                        nextVerify);
                            } else if (resObj.getErrcode() == Errcode.VCODE_ERR) {
                                report.mErrType = 5;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                final NextVerify nextVerify = new NextVerify();
                                nextVerify.mDynVer = resObj.getDynVer();
                                AuthCore.sSessionData = resObj.getSessiondata();
                                callback.onNext(reqId,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription(),
                                        nextVerify);
                            } else {
                                report.mErrType = 5;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getDescription();
                                callback.onFail(
                                        reqId,
                                        4,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription());
                            }

                            // Every branch above falls through to here, so exactly one report is
                            // sent per decoded response.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);

                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "login by sms call fail," +
                                    "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    /**
     * 指定短信类型获取短信验证码
     *
     * @param userPhoneNumber 手机号
     * @param callback        获取短信验证码回调 {@link IGetSmsCallback}
     */
    @Override
    public int getSms(final String userPhoneNumber, String smstype, String ext,
                      String dynVer, final IGetSmsCallback callback) {
        // Records "getSms" with the phone number before the request is built.
        PhoneApiRecorder.record("getSms", userPhoneNumber);

        // Defaults apply when arguments are missing: a null or empty smstype becomes "0", a null
        // or empty ext becomes "6", and a null dynVer becomes "". The shared session data is sent
        // as in smsLogin.
        SendSmsReq reqObj = SendSmsReq.newBuilder()
                .setUser(userPhoneNumber)
                .setSmsType((smstype == null || smstype.isEmpty()) ? "0" : smstype)
                .setPrheader(AuthInfo.getHeader())
                .setExt(ext == null || ext.length() == 0 ? "6" : ext)
                .setDynCode(dynVer == null ? "" : dynVer)
                .setSessiondata(sSessionData == null ? "" : sSessionData)
                .build();

        // Logs the whole request via toString, so the log line contains the phone number, the
        // header and the current session data.
        LogWrapper.i(TAG, "get sms req by service: " + reqObj.toString());

        // Same region-set pass-through as the other request methods.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }
        // Targets LoginSendSms on the same login object as smsLogin.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.LoginServer.LoginObj",
                "LoginSendSms", reqObj.toByteArray(), "", passParams, null, null);
        // Same options as smsLogin: "neverbind" is true and the ten-second retry list is used.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        // Timing starts here, and the mRtt of both callbacks is measured from this moment.
        final long bTime = System.currentTimeMillis();
        // Returns the request ID. Delivery of the SMS is reported later through the callback.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // RPC-layer failure. It uses the same mapping as smsLogin: kind 0 for an SDK
                    // code, kind 1 when svcSdkCode is 1, with the report event type "SendSmsReq".
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "SendSmsReq";
                        report.mSucceed = 2;
                        report.mUserInfo = userPhoneNumber;
                        LogWrapper.i(TAG, "get sms for service fail," +
                                "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // For example, svcSdkCode 1 with svcSrvCode 404 reports mErrType 2 and
                        // calls onFail(reqId, 1, 404, SrvResCode.desc(404)).
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // The report is completed and sent to both sinks after the callback has
                        // run.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }

                    // Decodes SendSmsRsp. Success carries only the reqId, because no credentials
                    // come back for an SMS request.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "SendSmsReq";
                            report.mUserInfo = userPhoneNumber;

                            SendSmsRsp resObj =
                                    SendSmsRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();
                            LogWrapper.i(TAG, "get sms call success," +
                                    "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // The code was sent. Unlike the login methods, nothing is saved and no
                            // anti-code check starts.
                            if (resObj.getErrcode() == Errcode.SUCCESS) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                callback.onSuccess(reqId);
                            } else if (resObj.getErrcode() == Errcode.NEXT_VER) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                NextVerify nextVerify = new NextVerify();
                                nextVerify.mDynVer = resObj.getDynVer();
                                sSessionData = resObj.getSessiondata();

                                callback.onNext(reqId,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription(),
                                        nextVerify);
                            } else if (resObj.getErrcode() == Errcode.VCODE_ERR) {
                                report.mErrType = 5;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                NextVerify nextVerify = new NextVerify();
                                nextVerify.mDynVer = resObj.getDynVer();
                                sSessionData = resObj.getSessiondata();

                                callback.onNext(reqId,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription(),
                                        nextVerify);
                            } else {
                                report.mErrType = 5;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getDescription();
                                callback.onFail(reqId,
                                        4,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription());
                            }

                            // One report per decoded response, whichever branch ran.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "get sms call fail," +
                                    "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    /**
     * 指定业务类型获取短信验证码
     *
     * @param phoneNumber 手机号
     * @param callback    获取短信验证码回调 {@link IGetSmsCallback}
     */
    @Override
    public int getSmsWithBusiType(final String phoneNumber,
                                  String smstype,
                                  String ext,
                                  int busiType,
                                  String dynVer,
                                  String languageCode,
                                  final IGetSmsCallback callback) {
        // Records the call, then hands all arguments to GetSmsWithBusiTypeRPC. Its run method
        // supplies the returned request ID and drives the callback.
        PhoneApiRecorder.record("getSmsWithBusiType", phoneNumber);
        GetSmsWithBusiTypeRPC smsAuth = new GetSmsWithBusiTypeRPC(phoneNumber,
                smstype,
                ext,
                busiType,
                dynVer,
                languageCode,
                callback);
        // Returns run's result directly.
        return smsAuth.run();
    }

    /**
     * 验证短信码，判断是否合法
     *
     * @param userPhoneNumber 手机号
     * @param verifyCode      短信验证码
     * @param callback        校验回调 {@link IBaseCallBack}
     */
    @Override
    public int verifySmsCode(final String userPhoneNumber, final String verifyCode,
                             int type,
                             String languageCode,
                             String dynVer,
                             final IBaseCallBack callback) {
        // Recorded like the other phone-number methods, then delegated to VerifySmsCodeRPC.
        PhoneApiRecorder.record("verifySmsCode", userPhoneNumber);
        VerifySmsCodeRPC smsAuth = new VerifySmsCodeRPC(userPhoneNumber,
                verifyCode,
                type,
                languageCode,
                dynVer,
                callback);
        // The request ID comes from the helper's run method.
        return smsAuth.run();
    }
    // 注册:设置密码并获取yyuid

    @Override
    public int registerByVerifyCode(String user,
                                    String verifyCode,
                                    String password,
                                    String languageCode,
                                    IAuthInfoCallBack callback) {
        // Delegates registration to RegisterByVerifyCodeRPC. Unlike the phone-number methods
        // above, no PhoneApiRecorder entry is written.
        RegisterByVerifyCodeRPC registerAuth = new RegisterByVerifyCodeRPC(user,
                verifyCode,
                password,
                languageCode,
                callback);
        // Returns whatever the helper's run method returns.
        return registerAuth.run();
    }

    // 重置密码
    @Override
    public int modifyPwdByVerifyCode(String user, String verifyCode,
                                     String newPwd, String languageCode, String dynCode, final IBaseCallBack callback) {
        // Delegates to ModifyPwdByVerifyCodeRPC with the caller's dynCode. No record is written.
        ModifyPwdByVerifyCodeRPC modifyPwdAuth = new ModifyPwdByVerifyCodeRPC(user,
                verifyCode,
                newPwd,
                languageCode,
                dynCode,
                callback);

        // Returns the helper's run result.
        return modifyPwdAuth.run();
    }

    // 获取邮箱验证码
    @Override
    public int getEmailVerifyCode(String user, String email,
                                  int sceneType, String ext, String dynCode, final IBaseCallBack callback) {
        // Delegates to GetEmailVerifyCodeRPC, passing every argument unchanged.
        GetEmailVerifyCodeRPC emailCodeAuth = new GetEmailVerifyCodeRPC(user, email, sceneType,
                ext, dynCode, callback);
        // Returns the helper's run result.
        return emailCodeAuth.run();
    }

    // 校验邮箱验证码
    @Override
    public int verifyEmailCode(String user, String email,
                               int sceneType, String ext, String dynCode, final IBaseCallBack callback) {
        // Delegates to VerifyEmailCodeRPC with the same arguments as the get-code call.
        VerifyEmailCodeRPC emailCodeAuth = new VerifyEmailCodeRPC(user, email, sceneType, ext,
                dynCode, callback);
        // Returns the helper's run result.
        return emailCodeAuth.run();
    }

    // 用户名登录
    @Override
    public int passwordLogin(final String userAccount, String password,
                             String dynVer, final IPasswordLoginCallback callback) {
        // The plain password is passed through YYLoginliteUtils.getPasswdSha1, and only that
        // result goes into the request. A null dynVer becomes "", and the shared session data is
        // sent.
        PwdLoginReq reqObj = PwdLoginReq.newBuilder()
                .setUser(userAccount)
                .setPassword(YYLoginliteUtils.getPasswdSha1(password))
                .setPrheader(AuthInfo.getHeader())
                .setDynCode(dynVer == null ? "" : dynVer)
                .setSessiondata(sSessionData == null ? "" : sSessionData)
                .build();

        // Region set is added only when configured.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }
        // Targets LoginByPwd on the login object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.LoginServer.LoginObj",
                "LoginByPwd", reqObj.toByteArray(), "", passParams, null, null);
        // Uses the shared twelve-entry 5000 list, unlike the SMS methods, which use the ten-second
        // list.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

        // Both callbacks measure mRtt from this timestamp.
        final long bTime = System.currentTimeMillis();
        // The request ID is returned now, and the login result arrives through the callback.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // RPC-layer failure, mapped as in smsLogin with event type "passwordLogin" and
                    // the account name in mUserInfo.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "passwordLogin";
                        report.mSucceed = 2;
                        report.mUserInfo = userAccount;
                        LogWrapper.i(TAG, "password login service fail," +
                                "acc=" + userAccount + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // Only svcSdkCode 1 selects the server code. Any other SDK code is
                        // reported as is, with kind 0.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // Finishes and sends the failure report after the callback.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }

                    // Decodes PwdLoginRsp, then branches the same way as smsLogin.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "passwordLogin";
                            report.mUserInfo = userAccount;

                            PwdLoginRsp resObj =
                                    PwdLoginRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "password login call success," +
                                    "acc=" + userAccount + ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // Fills YYInfo as smsLogin does, except that mIsNewUser is never set
                            // here, so it keeps YYInfo's default.
                            if (resObj.getErrcode() == Errcode.SUCCESS) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                final YYInfo yyInfo = new YYInfo();
                                yyInfo.mUid = resObj.getUserData().getUid();
                                yyInfo.mCredit = resObj.getUserData().getCredit();
                                yyInfo.mUno = resObj.getUserData().getUno();
                                yyInfo.mTS = resObj.getServerTime();
                                yyInfo.mUrl = resObj.getUrl();
                                yyInfo.mobileMask = resObj.getUserData().getMobilemask();
                                yyInfo.regRegion = resObj.getUserData().getRegRegion();
                                yyInfo.mExtMap = resObj.getUserData().getExtmapMap();
                                // Stores uid, credit and serverTime times 1000L through AuthInfo
                                // before notifying the caller.
                                AuthInfo.saveAuth(yyInfo.mUid, yyInfo.mCredit, yyInfo.mTS * 1000L);
                                // The callback runs first. checkAntiCode then starts the
                                // background anti-code chain for the returned uid.
                                callback.onSuccess(reqId, yyInfo);
                                checkAntiCode(yyInfo.mUid, AuthInfo.isChineseService());
                            } else if (resObj.getErrcode() == Errcode.NEXT_VER) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                final NextVerify nextVerify = new NextVerify();
                                nextVerify.mDynVer = resObj.getDynVer();
                                AuthCore.sSessionData = resObj.getSessiondata();
                                callback.onNext(reqId,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription(),
                                        nextVerify);
                            } else if (resObj.getErrcode() == Errcode.VCODE_ERR) {
                                report.mErrType = 5;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                final NextVerify nextVerify = new NextVerify();
                                nextVerify.mDynVer = resObj.getDynVer();
                                AuthCore.sSessionData = resObj.getSessiondata();
                                callback.onNext(reqId,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription(),
                                        nextVerify);
                            } else {
                                // Final failure with kind 4 and the enum number.
                                report.mErrType = 5;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getDescription();
                                callback.onFail(reqId, 4
                                        , resObj.getErrcode().getNumber(), resObj.getDescription());
                            }

                            // One report per decoded response.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "password login call fail," +
                                    "acc=" + userAccount + ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    /**
     * 短信验证码修改密码
     *
     * @param userPhoneNumber 手机号
     * @param verifyCode      短信校验码
     * @param newPwd          新密码
     * @param callback        修改密码回调 {@link ISmsModifyPwdCallback}
     */
    @Override
    public int smsModifyPwd(
            final String userPhoneNumber,
            final String verifyCode,
            final String newPwd,
            final ISmsModifyPwdCallback callback) {
        // Records "smsModifyPwd" with the phone number.
        PhoneApiRecorder.record("smsModifyPwd", userPhoneNumber);

        // Sends the SHA-1 form of the new password. This request carries no dynCode or session
        // data, unlike smsLogin.
        SmsModifyPwdReq reqObj = SmsModifyPwdReq.newBuilder().setUser(userPhoneNumber)
                .setSmscode(verifyCode).setSha1Pwd(YYLoginliteUtils.getPasswdSha1(newPwd))
                .setPrheader(AuthInfo.getHeader()).build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }
        // Targets ModifyPwdBySms on the register object rather than the login object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.RegisterServer.RegisterObj",
                "ModifyPwdBySms", reqObj.toByteArray(), "", passParams, null, null);
        // Uses the ten-second retry list.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        // Start time for mRtt.
        final long bTime = System.currentTimeMillis();
        // Returns the request ID. The result comes through the callback.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // RPC-layer failure, mapped to kind 0 or 1 as in smsLogin.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "smsModifyPwd";
                        report.mSucceed = 2;
                        report.mUserInfo = userPhoneNumber;
                        LogWrapper.i(TAG, "sms modify password for service fail," +
                                "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // For example, svcSdkCode 2 gives onFail(reqId, 0, 2, SdkResCode.desc(2))
                        // with mErrType 1.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // Report completed and sent to both sinks.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }

                    // Once the response decodes, onSuccess is always called, whatever errcode the
                    // server returned. The caller must inspect the passed code to tell a changed
                    // password from a rejected one.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "smsModifyPwd";
                            // The success fields are set before decoding, so the report shows
                            // mSucceed 0 even when the server's errcode is non-zero. The raw code
                            // still goes into mErrCode.
                            report.mErrType = 0;
                            report.mSucceed = 0;
                            report.mUserInfo = userPhoneNumber;

                            SmsModifyPwdRsp resObj =
                                    SmsModifyPwdRsp.newBuilder().mergeFrom(responseParam.mResponseData)
                                            .build();
                            // getErrcodeValue gives the raw integer. In protobuf it also covers
                            // values the generated enum does not know.
                            report.mErrCode = resObj.getErrcodeValue();
                            report.mErrDesc = resObj.getDescription();

                            LogWrapper.i(TAG, "sms modify password call success," +
                                    "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // Passes the raw code and description through, with no branching.
                            callback.onSuccess(reqId, resObj.getErrcodeValue(), resObj.getDescription());

                            // Report sent after the callback.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "sms modify password call fail," +
                                    "phoNo=" + userPhoneNumber + ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }
    // 手机号注册

    /**
     * 注册:设置密码
     *
     * @param userAccount 手机号
     * @param verifyCode  短信校验码
     * @param pwd         注册密码
     * @param callback    注册回调 {@link ISmsRegisterCallback}
     */
    @Override
    public int smsRegister(
            final String userAccount,
            final String verifyCode,
            final String pwd,
            final ISmsRegisterCallback callback) {
        // Records "smsRegister" with the account.
        PhoneApiRecorder.record("smsRegister", userAccount);

        // Sends the SHA-1 form of pwd with the SMS code and header. No session data or dynCode is
        // included.
        SmsRegisterReq reqObj = SmsRegisterReq.newBuilder().setUser(userAccount)
                .setSmscode(verifyCode).setSha1Pwd(YYLoginliteUtils.getPasswdSha1(pwd))
                .setPrheader(AuthInfo.getHeader()).build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }

        // Targets RegisterBySms on the register object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.RegisterServer.RegisterObj",
                "RegisterBySms", reqObj.toByteArray(), "", passParams, null, null);
        // Uses the ten-second retry list.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        // Start time for mRtt.
        final long bTime = System.currentTimeMillis();
        // Returns the request ID.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // RPC-layer failure, mapped like the login methods.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "smsRegister";
                        report.mSucceed = 2;
                        report.mUserInfo = userAccount;
                        LogWrapper.i(TAG, "register by sms for service fail," +
                                "acc=" + userAccount + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // svcSdkCode 1 selects the server code path, and any other value the SDK
                        // code path.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // Report completed and sent.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }

                    // Registration success is judged with ClientRegisterErr.CSUCCESS, not
                    // Errcode.SUCCESS.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "smsRegister";
                            report.mUserInfo = userAccount;

                            SmsRegisterRsp resObj =
                                    SmsRegisterRsp.newBuilder().mergeFrom(responseParam.mResponseData)
                                            .build();

                            LogWrapper.i(TAG, "register by sms call success," +
                                    "acc=" + userAccount + ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // YYInfo gets uid, serverTime, mask, region and ext map, but no credit
                            // or uno. Nothing is saved through AuthInfo and no anti-code check
                            // starts, so the user is not logged in by this call.
                            if (resObj.getErrcode() == ClientRegisterErr.CSUCCESS) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                final YYInfo yyInfo = new YYInfo();
                                yyInfo.mUid = resObj.getUserData().getUid();
                                yyInfo.mTS = resObj.getServerTime();
                                yyInfo.mobileMask = resObj.getUserData().getMobilemask();
                                yyInfo.regRegion = resObj.getUserData().getRegRegion();
                                yyInfo.mExtMap = resObj.getUserData().getExtmapMap();
                                callback.onSuccess(reqId, yyInfo);
                            } else {
                                report.mErrType = 6;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getDescription();
                                callback.onFail(reqId, 5,
                                        resObj.getErrcode().getNumber(), resObj.getDescription());
                            }

                            // One report per decoded response.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "login by sms call fail," +
                                    "acc=" + userAccount + ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    /**
     * 手机号绑定
     *
     * @param mobileNumber 手机号
     * @param uid    每次其它登录成功后带回来的uid提交至应用认证
     * @param verifyCode   短信校验码
     * @param callback     绑定回调 {@link IBindMobilePhoneCallback}
     */
    @Override
    public int bindMobilePhone(String mobileNumber, long uid, String verifyCode,
                               final IBindMobilePhoneCallback callback) {
        // Records "bindMobilePhone" with the mobile number.
        PhoneApiRecorder.record("bindMobilePhone", mobileNumber);

        BindMobileReq.newBuilder().build();
        // The uid is sent as its decimal string in the user field. The OTP comes from getOtp(""),
        // which asks AuthInfo, and is turned into a String using the platform default charset.
        BindMobileReq reqObj =
                BindMobileReq.newBuilder().setUser(String.valueOf(uid)).setMobile(
                        mobileNumber).setSmscode(verifyCode).setOtp(new String(getOtp("")))
                        .setPrheader(AuthInfo.getHeader()).build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }
        // Targets BindMobile on the register object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.RegisterServer.RegisterObj",
                "BindMobile", reqObj.toByteArray(), "", passParams, null, null);
        // Only "neverbind" is set. No "retrystrategy" list is passed, unlike the login and SMS
        // methods.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);

        // Start time for mRtt.
        final long bTime = System.currentTimeMillis();
        // Returns the request ID.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // RPC-layer failure. mUserInfo is left unset in this report, and the number
                    // and uid appear only in the log line.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "BindMobile";
                        report.mSucceed = 2;
                        LogWrapper.i(TAG, "bind by sms for service fail," +
                                "phoNum=" + mobileNumber + ",uid=" + uid +
                                ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // Same code mapping: svcSdkCode 1 selects the server code with kind 1, and
                        // any other value gives kind 0.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // Report completed and sent.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }

                    // Success is again judged by ClientRegisterErr.CSUCCESS.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "BindMobile";

                            BindMobileRsp resObj =
                                    BindMobileRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "bind by sms call success," +
                                    "phoNum=" + mobileNumber + ",uid=" + uid +
                                    ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // Success returns only the reqId. Nothing is stored locally.
                            if (resObj.getErrcode() == ClientRegisterErr.CSUCCESS) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                callback.onSuccess(reqId);
                            } else {
                                report.mErrType = 6;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getDescription();
                                callback.onFail(reqId, 5,
                                        resObj.getErrcode().getNumber(), resObj.getDescription());
                            }

                            // One report per decoded response.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "bind by sms call fail," +
                                    "phoNum=" + mobileNumber + ",uid=" + uid +
                                    ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    /**
     * 第三方token绑定到指定uid
     *
     * @param channel    第三方渠道
     * @param token      第三方token
     * @param tokenType  token类型
     * @param oid        第三方返回的oid
     * @param uid        uid
     * @param optToken   操作token
     * @param authUrl    三方返回的authUrl
     * @param extInfo    扩展信息
     * @param callback   绑定回调 {@link IThirdLoginCallback}
     */
    @Override
    public int bindThirdToken(String channel, String token, int tokenType,
                              String oid, String uid, String optToken, String authUrl, String extInfo,
                              final IThirdLoginCallback callback) {
        // Thin public entry. All work happens in bindThirdTokenFromService with the same
        // arguments.
        return bindThirdTokenFromService(channel, token, tokenType, oid, uid, optToken, authUrl,
                extInfo, callback);
    }

    // 第三方登录:绑定会话接口
    public int bindThirdTokenFromService(
            String channel,
            String token,
            int tokenType,
            String oid,
            String uid,
            String optToken,
            String authUrl,
            String extInfo,
            final IThirdLoginCallback callback) {
        // Logs only the uid. The token and optToken never appear in this log line.
        LogWrapper.i(TAG, "bind third token from service,uid=" + uid);

        // Version is fixed at 1. appId, device ID, client sys and region come from the AuthInfo
        // header, while the channel, token and identifiers come from the caller.
        final ThirdloginReq reqObj = ThirdloginReq.newBuilder()
                .setVersion(1)
                .setAppid(AuthInfo.getHeader().getAppId())
                .setChannel(channel)
                .setToken(token)
                .setTokenType(tokenType)
                .setOpenid(oid)
                .setUid(uid)
                .setOptToken(optToken)
                .setAuthUrl(authUrl)
                .setDeviceid(AuthInfo.getHeader().getDeviceId())
                .setClientSys(AuthInfo.getHeader().getSys())
                .setExtInfo(extInfo)
                .setRegion(AuthInfo.getHeader().getRegion())
                .build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }
        // Targets BindThirdUserByUid on the third-party login object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.ThirdloginServer.ThirdloginObj",
                "BindThirdUserByUid", reqObj.toByteArray(), "",
                passParams, null, null);
        // Uses the 5000-based retry list.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

        // Start time for mRtt.
        final long bTime = System.currentTimeMillis();
        // Returns the request ID.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // The reply carries a string rescode and a JSON data string. Only rescode "0"
                    // counts as success.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId,
                                          RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "bindThirdUserByUid";
                            report.mUserInfo = oid;

                            ThirdloginRsp resObj =
                                    ThirdloginRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();
                            // Exact string comparison: "0" succeeds, while "00" or " 0" fall into
                            // the failure branch.
                            if (resObj.getRescode().equals("0")) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                // Required keys are read with getString, getBoolean and getInt. A
                                // missing or mistyped key throws JSONException, handled below with
                                // kind 3, and in that case no report is sent.
                                JSONObject j = new JSONObject(resObj.getData());

                                ThirdInfo third = new ThirdInfo();
                                // uid arrives as a JSON string and is parsed to a long. A
                                // non-numeric value throws NumberFormatException, caught below.
                                third.mUid = Long.parseLong(j.getString("uid"));
                                third.mIsNewUser = j.getBoolean("newUser");
                                third.mChannel = j.getString("channel");
                                // getInt on serverTime. Unlike thirdLogin, this path stores
                                // nothing through AuthInfo.
                                third.mTS = j.getInt("serverTime");
                                third.mThirdInfo = j.getString("thirdUser");
                                // busiParam and ext are optional, and optString yields "" when
                                // they are absent. No loginToken is read here.
                                third.mBizParam = j.optString("busiParam");
                                third.mExt = j.optString("ext");

                                LogWrapper.i(TAG, "bind third token success," +
                                        "chanel=" + channel + ",oid=" + oid + ",reqId=" +
                                        reqId +
                                        ",thirdAuthSrvCode:" + resObj.getRescode() +
                                        ",thirdAuthSrvDesc:" + resObj.getMessage() +
                                        ",ts=" + third.mTS);

                                // A successful bind returns ThirdInfo without starting the
                                // anti-code check.
                                callback.onSuccess(reqId, third);
                            } else {
                                report.mErrType = 5;
                                // The rescode is parsed to an int before the callback runs. A
                                // non-numeric code such as "E1" therefore skips the kind 4
                                // failure, reaching the NumberFormatException handler with kind 3
                                // and no report.
                                report.mErrCode = Integer.parseInt(resObj.getRescode());
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getMessage();
                                LogWrapper.i(TAG, "bind third token fail," +
                                        "chanel=" + channel + ",oid=" + oid + ",reqId=" +
                                        reqId +
                                        ",thidAuthSrvCode:" + resObj.getRescode() +
                                        ", thirdAuthSrvDesc:" + resObj.getMessage());
                                // Kind 4 with the numeric rescode and the server message.
                                callback.onFail(reqId,
                                        4,
                                        Integer.parseInt(resObj.getRescode()),
                                        resObj.getMessage());
                            }

                            // Reached only if every parse above succeeded, so one report is sent
                            // per fully parsed response.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "bind third token call fail," +
                                    "chanel=" + channel + ",oid=" + oid + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        } catch (JSONException e) {
                            LogWrapper.i(TAG, "bind third token call fail," +
                                    "chanel=" + channel + ",oid=" + oid + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        } catch (NumberFormatException e) {
                            LogWrapper.i(TAG, "bind third token call fail," +
                                    "chanel=" + channel + ",oid=" + oid + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }

                    // RPC-layer failure for the bind. Event type "bindThirdUserByUid", with the
                    // oid in mUserInfo.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode,
                                       int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "bindThirdUserByUid";
                        report.mSucceed = 2;
                        report.mUserInfo = oid;

                        LogWrapper.i(TAG, "bind third token for service fail," +
                                "reqId= " + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // svcSdkCode 1 means svcSrvCode is reported with kind 1. Otherwise the SDK
                        // code is reported with kind 0.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // Report completed and sent to both sinks.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }
                });
    }

    /**
     * 根据服务区域获取anti校验码并处理
     *
     * @param yyuid    uid
     * @param isChinese 是否中文站
     */
    private int checkAntiCode(final long yyuid, boolean isChinese) {
        // Returns the request ID of the fetch RPC, or -1 when no anti bizName is configured. The
        // login callbacks that call this ignore the return value.
        return isChinese ? checkAntiCodeCn(yyuid) : checkAntiCodeHw(yyuid);
    }

    /**
     * First step of the domestic anti-code chain: fetch a code for the uid, and let onSuccess hand
     * it to runAntiCode.
     */
    private int checkAntiCodeCn(final long yyuid) {
        String bizName = AuthInfo.getAntiBizName();
        // A null or empty bizName stops the chain before any RPC is made.
        if (bizName == null || bizName.isEmpty()) {
            LogWrapper.i(TAG, "no anti bizName for check anticode");
            return -1;
        }

        // ip is always sent as 0.
        AntiGetSdkCodeReq reqObj =
                AntiGetSdkCodeReq.newBuilder().setBizName(bizName).setUid(yyuid).setIp(0).build();

        // Uses the three-argument RequestParam with a service and function name. The region set is
        // not added, unlike the account requests.
        RPCTask.RequestParam reqParams = new RPCTask.RequestParam("svc_anti_codegetverify",
                "AntiGetSdkCodeReq", reqObj.toByteArray());

        // A fresh three-entry 5000 list is built for each call instead of reusing the shared
        // static lists.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        ArrayList<Integer> bRetryStrategy = new ArrayList<>();
        bRetryStrategy.add(new Integer(5000));
        bRetryStrategy.add(new Integer(5000));
        bRetryStrategy.add(new Integer(5000));
        option.putIntegerArrayList("retrystrategy", bRetryStrategy);

        // Returns the request ID. Neither callback below reaches any caller-supplied callback or
        // report.
        return YYServiceCore.getInstance().rpcCall(reqParams, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // On success the code is passed on with the uid taken from the response, not
                    // the yyuid argument.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            AntiGetSdkCodeRsp resObj =
                                    AntiGetSdkCodeRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "check anticode success");

                            ByteString bse;
                            byte[] bsResult;
                            bse = resObj.getCode();
                            // The code becomes an empty byte array when absent. Otherwise the
                            // ByteString is copied out.
                            bsResult = (bse == null ? "".getBytes() : bse.toByteArray());

                            // Returns at once after starting a thread. The native work and verify
                            // RPC happen there.
                            runAntiCode(resObj.getUid(), bsResult);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "check anticode fail,exceptionDesc:" +
                                    e.getMessage());
                        } catch (Throwable th) {
                            LogWrapper.i(TAG, "check anticode fail,exceptionDesc:" +
                                    th.getMessage());
                        }
                    }

                    // Failure is only logged. No retry beyond the retry strategy, no callback and
                    // no report.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        LogWrapper.i(TAG, "check anticode for service fail," +
                                "uid=" + yyuid + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                    }
                });
    }

    /**
     *
     * RPC to HW anti service
     *
     * @param yyuid uid
     * @return -1 if no anti bizName is set
     */
    private int checkAntiCodeHw(final long yyuid) {
        // The Hw counterpart of checkAntiCodeCn. It uses the same bizName check, with the Hw
        // request type and service name.
        String bizName = AuthInfo.getAntiBizName();
        // No bizName means -1 and no request.
        if (bizName == null || bizName.isEmpty()) {
            LogWrapper.i(TAG, "no anti_hw bizName for check anticode");
            return -1;
        }

        // ip is 0, as in the domestic request.
        AntiGetSdkCodeReqHw reqObj =
                AntiGetSdkCodeReqHw.newBuilder().setBizName(bizName).setUid(yyuid).setIp(0).build();

        // The Hw service name replaces the domestic one. The region set is not attached.
        RPCTask.RequestParam reqParams = new RPCTask.RequestParam("svc_anti_codegetverify_service_hw",
                "AntiGetSdkCodeReqHw", reqObj.toByteArray());

        // A fresh three-entry 5000 retry list per call.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        ArrayList<Integer> bRetryStrategy = new ArrayList<>();
        bRetryStrategy.add(new Integer(5000));
        bRetryStrategy.add(new Integer(5000));
        bRetryStrategy.add(new Integer(5000));
        option.putIntegerArrayList("retrystrategy", bRetryStrategy);

        // Returns the request ID.
        return YYServiceCore.getInstance().rpcCall(reqParams, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // Decodes AntiGetSdkCodeRspHw and forwards the response's uid and code to
                    // runAntiCodeHw.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            AntiGetSdkCodeRspHw resObj =
                                    AntiGetSdkCodeRspHw.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "check anticodehw success");

                            ByteString bse;
                            byte[] bsResult;
                            bse = resObj.getCode();
                            // An empty array stands in for a missing code.
                            bsResult = (bse == null ? "".getBytes() : bse.toByteArray());

                            // Starts the Hw worker thread and returns.
                            runAntiCodeHw(resObj.getUid(), bsResult);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "check anticodehw fail,exceptionDesc:" +
                                    e.getMessage());
                        } catch (Throwable th) {
                            LogWrapper.i(TAG, "check anticodehw fail,exceptionDesc:" +
                                    th.getMessage());
                        }
                    }

                    // Besides the usual log line, the trace ID and message are logged again
                    // through copyLog.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        LogWrapper.i(TAG, "check anticode for service fail, traceId=" + mTraceId +
                                ",uid=" + yyuid + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        copyLog("AntiGetSdkCodeReqHw: " + mTraceId + " " + svcEx.getMessage());
                    }
                });
    }

    /**
     * Runs on a new thread per call, so the RPC callback returns immediately. The thread ends
     * after issuing the verify RPC or after any Throwable.
     */
    private void runAntiCode(final long yyuid, final byte[] code) {
        new Thread(new Runnable(){
            @Override
            public void run(){
                try {
                    // bizName is read again on the worker thread. If it has become null or empty
                    // since the fetch, no verify request is sent.
                    String bizName = AuthInfo.getAntiBizName();
                    if (bizName == null || bizName.isEmpty()) {
                        LogWrapper.i(TAG, "no anti bizName for run anticode");
                        return;
                    }

                    // Called with the header's device ID before the second DwItna.a call. The
                    // result of the second call becomes outResult.
                    DwItna.a(AuthInfo.getHeader().getDeviceId());
                    // A null code is replaced by an empty array. AuthInfo.getAppId and 0 are
                    // passed as the remaining arguments.
                    byte[] outResult = DwItna.a(AuthInfo.getAppContext(),
                            (code == null ? new String("").getBytes() : code),
                            AuthInfo.getAppId(), 0);

                    // The service token comes from AuthInfo.getServiceOtp through getServiceToken.
                    byte[] token = getServiceToken();
                    // Null outResult or token are each replaced by empty bytes before copying, so
                    // the builder never receives null. ip and tokenType are both 0.
                    AntiVerifySdkResultReq reqObj =
                            AntiVerifySdkResultReq.newBuilder()
                                    .setBizName(bizName)
                                    .setUid(yyuid)
                                    .setResult(ByteString.copyFrom(
                                            outResult == null ? new String("").getBytes() : outResult))
                                    .setIp(0)
                                    .setTokenType(0)
                                    .setToken(ByteString.copyFrom(
                                            token == null ? new String("").getBytes() : token))
                                    .build();

                    // Same service as the fetch, with AntiVerifySdkResultReq as the function.
                    RPCTask.RequestParam reqParams = new RPCTask.RequestParam(
                            "svc_anti_codegetverify",
                            "AntiVerifySdkResultReq",
                            reqObj.toByteArray());

                    // A third fresh three-entry 5000 retry list.
                    Bundle option = new Bundle();
                    option.putBoolean("neverbind", true);
                    ArrayList<Integer> bRetryStrategy = new ArrayList<>();
                    bRetryStrategy.add(new Integer(5000));
                    bRetryStrategy.add(new Integer(5000));
                    bRetryStrategy.add(new Integer(5000));
                    option.putIntegerArrayList("retrystrategy", bRetryStrategy);

                    // The return value is discarded. The verify outcome is only logged.
                    YYServiceCore.getInstance().rpcCall(reqParams, option, null,
                        new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                            // Logs the verify result code. Nothing else depends on it.
                            @Override
                            public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                                try {
                                    AntiVerifySdkResultRsp resObj =
                                            AntiVerifySdkResultRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                                    LogWrapper.i(TAG, "verify result success,antiVerifyResCode=" +
                                            resObj.getRes());
                                } catch (InvalidProtocolBufferException e) {
                                    LogWrapper.i(TAG, "verify result fail,exceptionDesc:" +
                                            e.getMessage());
                                }
                            }

                            // Failure is logged only.
                            @Override
                            public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                                LogWrapper.i(TAG, "check anticode for service fail," +
                                        "uid=" + yyuid + ",reqId=" + reqId +
                                        ",svcSdkCode:" + svcSdkCode +
                                        ",svcSrvCode: " + svcSrvCode +
                                        ",svcEx:" + svcEx.getMessage());
                            }
                        });
                } catch (Throwable th) {
                    LogWrapper.i(TAG, "anti code run,exceptionDesc:" +
                            th.getMessage());
                }
            }
        }).start();
    }

    /**
     *
     * run the anti code and send its result to the HW anti service
     *
     * @param yyuid uid
     * @param code antiCode
     */
    private void runAntiCodeHw(final long yyuid, final byte[] code) {
        // Hw worker thread, shaped like runAntiCode but building the Hw verify request for the Hw
        // service.
        new Thread(new Runnable(){
            @Override
            public void run(){
                try {
                    // Re-checks bizName on the worker thread before doing any work.
                    String bizName = AuthInfo.getAntiBizName();
                    if (bizName == null || bizName.isEmpty()) {
                        LogWrapper.i(TAG, "no anti bizName for run anticodeHw");
                        return;
                    }

                    // Same two DwItna.a calls as the domestic path. The second result becomes
                    // outResult.
                    DwItna.a(AuthInfo.getHeader().getDeviceId());
                    byte[] outResult = DwItna.a(AuthInfo.getAppContext(),
                            (code == null ? new String("").getBytes() : code),
                            AuthInfo.getAppId(), 0);

                    // Same service token source as the domestic path.
                    byte[] token = getServiceToken();
                    // Null result and token become empty bytes. ip and tokenType are 0.
                    AntiVerifySdkResultReqHw reqObj =
                            AntiVerifySdkResultReqHw.newBuilder()
                                    .setBizName(bizName)
                                    .setUid(yyuid)
                                    .setResult(ByteString.copyFrom(
                                            outResult == null ? new String("").getBytes() : outResult))
                                    .setIp(0)
                                    .setTokenType(0)
                                    .setToken(ByteString.copyFrom(
                                            token == null ? new String("").getBytes() : token))
                                    .build();

                    // Hw service with the Hw verify function name.
                    RPCTask.RequestParam reqParams = new RPCTask.RequestParam(
                            "svc_anti_codegetverify_service_hw",
                            "AntiVerifySdkResultReqHw",
                            reqObj.toByteArray());

                    // Fresh three-entry 5000 retry list.
                    Bundle option = new Bundle();
                    option.putBoolean("neverbind", true);
                    ArrayList<Integer> bRetryStrategy = new ArrayList<Integer>();
                    bRetryStrategy.add(new Integer(5000));
                    bRetryStrategy.add(new Integer(5000));
                    bRetryStrategy.add(new Integer(5000));
                    option.putIntegerArrayList("retrystrategy", bRetryStrategy);

                    // The verify result is only logged, and the return value is unused.
                    YYServiceCore.getInstance().rpcCall(reqParams, option, null,
                            new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                                // Logs the Hw verify result code.
                                @Override
                                public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                                    try {
                                        AntiVerifySdkResultRspHw resObj =
                                                AntiVerifySdkResultRspHw.newBuilder().mergeFrom(responseParam.mResponseData).build();

                                        LogWrapper.i(TAG, "verify result success,antiVerifyResCodeHw=" +
                                                resObj.getRes());
                                    } catch (InvalidProtocolBufferException e) {
                                        LogWrapper.i(TAG, "verify result fail,exceptionDesc:" +
                                                e.getMessage());
                                    }
                                }

                                // Failure is logged twice: the full line, then trace ID and
                                // message through copyLog.
                                @Override
                                public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                                    LogWrapper.i(TAG, "check anticodeHw for service fail," +
                                            "uid=" + yyuid + ",reqId=" + reqId +
                                            ",svcSdkCode:" + svcSdkCode +
                                            ",svcSrvCode: " + svcSrvCode +
                                            ",svcEx:" + svcEx.getMessage());
                                    copyLog("AntiVerifySdkResultReqHw: " + mTraceId + " " + svcEx.getMessage());
                                }
                            });
                } catch (Throwable th) {
                    LogWrapper.i(TAG, "antiCodeHw run,exceptionDesc:" +
                            th.getMessage());
                }
            }
        }).start();
    }

    /**
     * Writes the text under TAG through LogWrapper, so it reaches the installed ILog, or nothing
     * if init has not run.
     */
    private void copyLog(String text) {
        LogWrapper.i(TAG, text);
    }

    @Override
    public int qrScan(final long yyuid,
                      final String token,
                      final IQrScanCallback callback) {
        // The uid goes as its decimal string, and the token is the QR code ID.
        QrScanReq reqObj =
                QrScanReq.newBuilder().setUser(String.valueOf(yyuid)).setQrcodeId(token)
                        .setPrheader(AuthInfo.getHeader()).build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }

        // Targets QrScan on the QR object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.QrServer.QrObj",
                "QrScan", reqObj.toByteArray(), "", passParams, null, null);
        // No retry list, and only "neverbind" is set.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);

        // Uses the callback form without a trace ID. No report is built in either callback.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option,
                new IRPCChannel.RPCCallback<RPCTask.ResponseParam>() {
                    // Maps RPC failure to kind 0 or 1 exactly as the login methods do, but without
                    // a report.
                    @Override
                    public void onFail(int reqId, int svcSdkCode, int svcSrvCode,
                                       Exception svcEx) {
                        LogWrapper.i(TAG, "qr scan for service fail," +
                                "uid=" + yyuid + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // Only svcSdkCode 1 selects the server code.
                        if (svcSdkCode != 1) {
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                    }

                    // Success gives the app info from the response. Any other errcode gives kind
                    // 4.
                    @Override
                    public void onSuccess(int reqId, RPCTask.ResponseParam responseParam) {
                        try {
                            QrScanRsp resObj =
                                    QrScanRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "qr scan success,uid=" + yyuid + ",reqId=" +
                                    reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // The app info from the response is passed to the caller as is.
                            if (resObj.getErrcode() == Errcode.SUCCESS) {
                                callback.onSuccess(reqId, resObj.getAppinfo());
                            } else {
                                callback.onFail(reqId,
                                        4,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription());
                            }

                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "qr scan fail,uid=" + yyuid + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    @Override
    public int qrAuthConfirm(final long yyuid,
                             final String token,
                             final IQrConfirmCallback callback) {

        // The OTP is taken from AuthInfo.getOtp("") and turned into a String with the platform
        // default charset before being added to the request.
        String otp = new String(AuthInfo.getOtp(""));
        QrConfirmReq reqObj = QrConfirmReq.newBuilder().setUser(String.valueOf(yyuid)).setQrcodeId(
                token).setOtp(otp).setPrheader(AuthInfo.getHeader()).build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }

        // Targets QrConfirm on the QR object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.QrServer.QrObj",
                "QrConfirm", reqObj.toByteArray(), "", passParams, null, null);
        // No retry list is set.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);

        // Callback without a trace ID. No report is sent.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option,
                new IRPCChannel.RPCCallback<RPCTask.ResponseParam>() {
                    // RPC failure mapped to kind 0 or 1.
                    @Override
                    public void onFail(int reqId, int svcSdkCode, int svcSrvCode,
                                       Exception svcEx) {
                        LogWrapper.i(TAG, "qr auth confirm for service fail," +
                                "uid=" + yyuid + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // svcSdkCode 1 selects the server code, and any other value the SDK code.
                        if (svcSdkCode != 1) {
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }
                    }

                    // Success carries only the reqId. Otherwise kind 4 with the errcode number.
                    @Override
                    public void onSuccess(int reqId, RPCTask.ResponseParam responseParam) {
                        try {
                            QrConfirmRsp resObj =
                                    QrConfirmRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "qr auth confirm success,uid=" + yyuid +
                                    ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            if (resObj.getErrcode() == Errcode.SUCCESS) {
                                callback.onSuccess(reqId);
                            } else {
                                callback.onFail(reqId,
                                        4,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription());
                            }

                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "qr auth confirm fail," +
                                    "uid=" + yyuid + ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    @Override
    public int qrAuthCancel(final long yyuid,
                            final String token,
                            final IQrCancelCallback callback) {

        // Same fields as qrScan, uid string, QR code ID and header, with no OTP.
        QrCancelReq reqObj =
                QrCancelReq.newBuilder().setUser(String.valueOf(yyuid)).setQrcodeId(token)
                        .setPrheader(AuthInfo.getHeader()).build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }

        // Targets QrCancel on the QR object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.QrServer.QrObj",
                "QrCancel", reqObj.toByteArray(), "", passParams, null, null);
        // No retry list is set.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);

        // Uses the traced callback form, but the trace ID is not used and no report is sent.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // RPC failure mapped to kind 0 or 1.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode,
                                       Exception svcEx) {
                        LogWrapper.i(TAG, "qr auth cancel for service fail," +
                                "uid=" + yyuid + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // svcSdkCode 1 selects the server code.
                        if (svcSdkCode != 1) {
                            callback.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            callback.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }
                    }

                    // Success returns only the reqId. Any other errcode gives kind 4.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            QrCancelRsp resObj =
                                    QrCancelRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "qr auth cancel success,uid=" + yyuid +
                                    ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            if (resObj.getErrcode() == Errcode.SUCCESS) {
                                callback.onSuccess(reqId);
                            } else {
                                callback.onFail(reqId,
                                        4,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription());
                            }

                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "qr auth cancel fail,uid=" + yyuid + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }
    @Override
    public int thirdLogin(String channel,
                          String token,
                          int tokenType,
                          String openId,
                          String activeUrl,
                          String extInfo,
                          final IThirdLoginCallback cb) {

        // Same request as bindThirdTokenFromService, except that no uid or optToken is set. The
        // caller's activeUrl fills the auth URL field.
        final ThirdloginReq reqObj = ThirdloginReq.newBuilder()
                .setVersion(1)
                .setAppid(AuthInfo.getHeader().getAppId())
                .setChannel(channel)
                .setToken(token)
                .setTokenType(tokenType)
                .setOpenid(openId)
                .setAuthUrl(activeUrl)
                .setDeviceid(AuthInfo.getHeader().getDeviceId())
                .setClientSys(AuthInfo.getHeader().getSys())
                .setExtInfo(extInfo)
                .setRegion(AuthInfo.getHeader().getRegion())
                .build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }
        // Targets Thirdlogin on the third-party login object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.ThirdloginServer.ThirdloginObj",
                "Thirdlogin", reqObj.toByteArray(), "", passParams, null, null);
        // Uses the 5000-based retry list.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

        // Start time for mRtt.
        final long bTime = System.currentTimeMillis();
        // Returns the request ID.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // Like the bind path, but success here logs the user in: the loginToken is
                    // stored as the credit and the anti-code chain starts.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId,
                                          RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "thirdLogin";
                            report.mUserInfo = openId;

                            ThirdloginRsp resObj =
                                    ThirdloginRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();
                            // Only the exact string "0" is success.
                            if (resObj.getRescode().equals("0")) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                // Required keys missing or of the wrong type throw JSONException,
                                // which yields kind 3 with no report.
                                JSONObject j = new JSONObject(resObj.getData());

                                ThirdInfo third = new ThirdInfo();
                                third.mUid = Long.parseLong(j.getString("uid"));
                                third.mIsNewUser = j.getBoolean("newUser");
                                // loginToken is required here and becomes mCredit, which is what
                                // saveAuth stores.
                                third.mCredit = j.getString("loginToken");
                                third.mChannel = j.getString("channel");
                                // serverTime is read as an int.
                                third.mTS = j.getInt("serverTime");
                                third.mThirdInfo = j.getString("thirdUser");
                                // Optional fields come back as "" when absent.
                                third.mBizParam = j.optString("busiParam");
                                third.mExt = j.optString("ext");

                                // data 含登录凭证，不写入日志
                                LogWrapper.i(TAG, "login by third success," +
                                        "chanel=" + channel + ",oid=" + openId + ",reqId=" +
                                        reqId +
                                        ",thirdAuthSrvCode:" + resObj.getRescode() +
                                        ",thirdAuthSrvDesc:" + resObj.getMessage() +
                                        ",ts=" + third.mTS);

                                // The int serverTime is widened by 1000L before multiplying, so
                                // 3000000 becomes 3000000000L instead of overflowing the int
                                // range, whose maximum is 2147483647.
                                AuthInfo.saveAuth(third.mUid, third.mCredit, third.mTS * 1000L);
                                // The caller is notified before checkAntiCode starts the
                                // background verification for the returned uid.
                                cb.onSuccess(reqId, third);
                                checkAntiCode(third.mUid, AuthInfo.isChineseService());
                            } else {
                                report.mErrType = 5;
                                // A non-numeric rescode throws here, before onFail, so the caller
                                // gets kind 3 from the NumberFormatException handler and no report
                                // is sent.
                                report.mErrCode = Integer.parseInt(resObj.getRescode());
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getMessage();
                                LogWrapper.i(TAG, "login by third fail," +
                                        "chanel=" + channel + ",oid=" + openId + ",reqId=" +
                                        reqId +
                                        ",thidAuthSrvCode:" + resObj.getRescode() +
                                        ", thirdAuthSrvDesc:" + resObj.getMessage());
                                // Kind 4 with the numeric rescode.
                                cb.onFail(reqId,
                                        4,
                                        Integer.parseInt(resObj.getRescode()),
                                        resObj.getMessage());
                            }

                            // Reached only when parsing succeeded, and sends one report.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "login by third call fail," +
                                    "chanel=" + channel + ",oid=" + openId + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            cb.onFail(reqId, 3, 0,
                                    e.getMessage());
                        } catch (JSONException e) {
                            LogWrapper.i(TAG, "login by third call fail," +
                                    "chanel=" + channel + ",oid=" + openId + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            cb.onFail(reqId, 3, 0,
                                    e.getMessage());
                        } catch (NumberFormatException e) {
                            LogWrapper.i(TAG, "login by third call fail," +
                                    "chanel=" + channel + ",oid=" + openId + ",reqId=" +
                                    reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            cb.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }

                    // RPC-layer failure for third-party login, with event type "thirdLogin" and
                    // the openId as user info.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode,
                                       int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "thirdLogin";
                        report.mSucceed = 2;
                        report.mUserInfo = openId;

                        LogWrapper.i(TAG, "login by third for service fail," +
                                "reqId= " + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // svcSdkCode 1 reports the server code with kind 1. Other values report
                        // the SDK code with kind 0.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            cb.onFail(reqId, 0, svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            cb.onFail(reqId, 1, svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // Report completed and sent to both sinks.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(report);
                        HiidoReport.getInstance().report2Metric(report);
                    }
                });
    }

    @Override
    public int creditLogin(final long yyuid, final ICreditLoginCallback callback) {
        // Looks up the stored credit for this uid through AuthInfo. Only an empty result takes the
        // local-failure path.
        String credit = AuthInfo.getCredit(yyuid);
        if (credit.isEmpty()) {
            // A local request ID made by casting the current milliseconds to int. The cast keeps
            // only the low 32 bits, so the ID can be negative.
            final int reqId = (int)System.currentTimeMillis();
            // Error code 1 from ResCodeDef.AuthSdkErrorCode is used for a missing credit.
            final int errCode = 1;
            // The failure is posted to the main-thread handler, so the callback runs after this
            // method has returned -1 and never on the caller's stack.
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    HiidoReport.CReportResponse report;
                    report = new HiidoReport.CReportResponse();
                    // Local failure: mRtt 0, mErrType 4 and mSucceed 1. These values appear only
                    // on this path in this class.
                    report.mRtt = 0;
                    report.mEventType = "creditLogin";
                    report.mUserInfo = String.valueOf(yyuid);
                    report.mErrType = 4;
                    report.mErrCode = errCode;
                    report.mSucceed = 1;
                    report.mErrDesc = ResCodeDef.AuthSdkErrorCode.desc(errCode);
                    report.mNetOptimize =
                            YYServiceCore.getInstance().getNetOptimizeSwitch();
                    // No RPC trace exists, so the current milliseconds as a string serve as the
                    // trace ID.
                    report.mTraceId = String.valueOf(System.currentTimeMillis());

                    // The report is sent before the callback, on the main thread.
                    HiidoReport.getInstance().report2Hido(report);
                    HiidoReport.getInstance().report2Metric(report);
                    // Kind 3 with error code 1 and its description.
                    callback.onFail(reqId, 3,
                            errCode, ResCodeDef.AuthSdkErrorCode.desc(errCode));
                }
            });
            // -1 tells the caller that no RPC was started. The failure still arrives through the
            // posted callback.
            return -1;
        }

        // With a stored credit, this continues into the overload below.
        return creditLogin(yyuid, credit, callback);
    }

    @Override
    public int creditLogin(long yyuid, String credit,
                           final ICreditLoginCallback callback) {
        // A uid of 0 or an empty credit returns -1 with no callback and no report, unlike the
        // single-argument overload's posted failure.
        if (yyuid == 0 || credit.isEmpty()) {
            return -1;
        }

        // The uid is sent as a decimal string together with the stored or supplied credit.
        final CreditLoginReq cLoginReq = CreditLoginReq.newBuilder()
                .setUser(String.valueOf(yyuid))
                .setCredit(credit)
                .setPrheader(AuthInfo.getHeader()).build();

        // Region set pass-through as elsewhere.
        Map<String, String> passParams = new HashMap<>();
        String regionSetStr = AuthInfo.getRegionSet();
        if (null != regionSetStr) {
            passParams.put(AuthInfo.getRegionSetKey(), regionSetStr);
        }

        // Targets LoginByCredit on the login object.
        RPCTask.RequestParam requestParamLocal = new RPCTask.RequestParam("", "MelleVia.LoginServer.LoginObj",
                "LoginByCredit", cLoginReq.toByteArray(), "", passParams,
                null, null);
        // Uses the 5000-based retry list.
        Bundle option = new Bundle();
        option.putBoolean("neverbind", true);
        option.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

        // The start time is taken only when NetworkUtil reports a connection at call time.
        // Otherwise bTime is 0 and the cost computed later is the full current millisecond value.
        final long bTime = NetworkUtil.isNetworkConnected() ? System.currentTimeMillis() : 0;
        // Returns the request ID.
        return YYServiceCore.getInstance().rpcCall(requestParamLocal, option, null,
                new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
                    // RPC-layer failure, mapped to kind 0 or 1 as in the other login methods.
                    @Override
                    public void onFail(int reqId, final String mTraceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                        final long cost = System.currentTimeMillis() - bTime;
                        final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                        report.mRtt = cost;
                        report.mEventType = "creditLogin";
                        report.mSucceed = 2;
                        report.mUserInfo = String.valueOf(yyuid);
                        LogWrapper.i(TAG, "login by credit for service fail," +
                                "uid=" + yyuid + ",reqId=" + reqId +
                                ",svcSdkCode:" + svcSdkCode +
                                ",svcSrvCode: " + svcSrvCode +
                                ",svcEx:" + svcEx.getMessage());
                        // svcSdkCode 1 reports the server code. Any other value reports the SDK
                        // code.
                        if (svcSdkCode != 1) {
                            report.mErrType = 1;
                            report.mErrCode = svcSdkCode;
                            report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                            callback.onFail(reqId, 0,
                                    svcSdkCode,
                                    ConstCode.SdkResCode.desc(svcSdkCode));
                        } else {
                            report.mErrType = 2;
                            report.mErrCode = svcSrvCode;
                            report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                            callback.onFail(reqId, 1,
                                    svcSrvCode,
                                    ConstCode.SrvResCode.desc(svcSrvCode));
                        }

                        // The failure report is built either way but sent only when the network is
                        // connected at callback time.
                        report.mNetOptimize =
                                YYServiceCore.getInstance().getNetOptimizeSwitch();
                        report.mTraceId = mTraceId;
                        // The connectivity check is repeated here, at callback time, separately
                        // from the one made when the request started.
                        if (NetworkUtil.isNetworkConnected()) {
                            HiidoReport.getInstance().report2Hido(report);
                            HiidoReport.getInstance().report2Metric(report);
                        }
                    }

                    // Decodes CreditLoginRsp. There is no NEXT_VER branch: anything other than
                    // SUCCESS is a final kind 4 failure.
                    @Override
                    public void onSuccess(int reqId, final String mTraceId, RPCTask.ResponseParam responseParam) {
                        try {
                            final long cost = System.currentTimeMillis() - bTime;
                            final HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                            report.mRtt = cost;
                            report.mEventType = "creditLogin";
                            report.mUserInfo = String.valueOf(yyuid);

                            CreditLoginRsp resObj =
                                    CreditLoginRsp.newBuilder().mergeFrom(responseParam.mResponseData).build();

                            LogWrapper.i(TAG, "login by credit call success," +
                                    "uid=" + yyuid + ",reqId=" + reqId +
                                    ",authSrvCode:" + resObj.getErrcode() +
                                    ", authSrvDesc:" + resObj.getDescription());

                            // On success the server may return a new credit, which saveAuth stores
                            // in place of the old one.
                            if (resObj.getErrcode() == Errcode.SUCCESS) {
                                report.mErrCode = 0;
                                report.mErrType = 0;
                                report.mSucceed = 0;
                                final YYInfo yyInfo = new YYInfo();
                                yyInfo.mUid = resObj.getUserData().getUid();
                                yyInfo.mCredit = resObj.getUserData().getCredit();
                                yyInfo.mUno = resObj.getUserData().getUno();
                                yyInfo.mTS = resObj.getServerTime();
                                // A credit login is never a new registration, so the flag is fixed
                                // at false.
                                yyInfo.mIsNewUser = false;
                                yyInfo.mUrl = resObj.getUrl();
                                yyInfo.mobileMask = resObj.getUserData().getMobilemask();
                                yyInfo.regRegion = resObj.getUserData().getRegRegion();
                                yyInfo.mExtMap = resObj.getUserData().getExtmapMap();
                                // Seconds times 1000L, as in the other logins, stored before the
                                // callback.
                                AuthInfo.saveAuth(yyInfo.mUid, yyInfo.mCredit, yyInfo.mTS * 1000L);
                                // The caller is notified, then the anti-code chain starts for the
                                // returned uid.
                                callback.onSuccess(reqId, yyInfo);
                                checkAntiCode(yyInfo.mUid, AuthInfo.isChineseService());
                            } else {
                                report.mErrType = 5;
                                report.mErrCode = resObj.getErrcode().getNumber();
                                report.mSucceed = 2;
                                report.mErrDesc = resObj.getDescription();
                                callback.onFail(reqId,
                                        4,
                                        resObj.getErrcode().getNumber(),
                                        resObj.getDescription());
                            }

                            // The success or failure report is completed here, but sent only when
                            // connected, as in onFail.
                            report.mNetOptimize =
                                    YYServiceCore.getInstance().getNetOptimizeSwitch();
                            report.mTraceId = mTraceId;
                            if (NetworkUtil.isNetworkConnected()) {
                                HiidoReport.getInstance().report2Hido(report);
                                HiidoReport.getInstance().report2Metric(report);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            LogWrapper.i(TAG, "login by credit call fail," +
                                    "uid=" + yyuid + ",reqId=" + reqId +
                                    ",exceptionDesc:" + e.getMessage());
                            callback.onFail(reqId, 3, 0,
                                    e.getMessage());
                        }
                    }
                });
    }

    /**
     * Delegates to AuthInfo.getOtp, not to the static native getOtp declared above.
     * bindMobilePhone calls this with "".
     */
    @Override
    public byte[] getOtp(String uniqueId) {
        return AuthInfo.getOtp(uniqueId);
    }

    /**
     * Delegates to AuthInfo.getServiceOtp. Both anti-code worker threads call it for their verify
     * request token.
     */
    @Override
    public byte[] getServiceToken() {
        return AuthInfo.getServiceOtp();
    }

    /**
     * Installs the metrics API on the HiidoReport singleton that every report2Metric call in this
     * class goes through.
     */
    @Override
    public void setHiidoMetricsApi(ILoginliteListener.ILoginliteHiidoMetricsStatisApi serverMetricsApi) {
        HiidoReport.getInstance().setHiidoMetricsStatisApi(serverMetricsApi);
    }

}

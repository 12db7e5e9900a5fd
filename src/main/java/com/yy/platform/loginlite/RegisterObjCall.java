/*
 * Callers build request bytes, optionally append a field with withString, then call send with a
 * Reply, often from of. send wraps the bytes in an RPC to the register servant, times it from just
 * before the call, and turns each outcome into one Reply call followed by a Hiido and a metric
 * report. withString and head work on the raw protobuf wire format.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.yy.platform.baseservice.ConstCode;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.task.RPCTask;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.SendEmailRsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the register servant (MelleVia.RegisterServer.RegisterObj), in the form of
 * VerifySmsCodeRPC: its replies (SendSMS, SendEmail, RegisterByCode, ModifyPwdByCode) share the
 * head context, errcode, description, dyn_ver, sessiondata (fields 1 to 5), so one parser reads that
 * head of them all; the fields after it differ (RegisterByCode's 7 is its user data). Reports go through HiidoReport; failures reach onFail with the usual type split.
 */
final class RegisterObjCall {
    /**
     * onOk receives the parsed head and the full reply bytes, so each caller can parse its own
     * reply type.
     */
    interface Reply {
        void onOk(int reqId, SendEmailRsp rsp, byte[] data);

        void onFail(int reqId, int type, int code, String desc);
    }

    private RegisterObjCall() {
    }

    /** Appends a string field the generated request class lacks (e.g. sha1pwd = 8). */
    static byte[] withString(byte[] message, int field, String value) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Protobuf readers accept fields in any order, so appending the encoded field after
            // the existing bytes equals setting it; for a singular field already present, the last
            // value wins.
            out.write(message);
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            // A null value is written as an empty string; for field 8 the tag byte is (8 << 3) | 2
            // = 0x42, followed by the length and the UTF-8 bytes.
            coded.writeString(field, value == null ? "" : value);
            coded.flush();
            return out.toByteArray();
        } catch (IOException e) {
            return message;
        }
    }

    /** The shared head of a reply: its fields 1 to 5. */
    private static byte[] head(byte[] data) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            // tag >>> 3 is the field number: tag 0x2A (field 5, length-delimited) is copied to
            // out, while tag 0x3A (field 7) is skipped, so only the shared head reaches
            // SendEmailRsp.parseFrom.
            if (tag >>> 3 <= 5) {
                in.skipField(tag, out);
            } else {
                in.skipField(tag);
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    static int send(final String event, String function, byte[] data, final String user, final Reply reply) {
        Map<String, String> attachMap = new HashMap<>();
        String region = AuthInfo.getRegionSet();
        if (region != null) {
            attachMap.put(AuthInfo.getRegionSetKey(), region);
        }
        RPCTask.RequestParam request = new RPCTask.RequestParam("", "MelleVia.RegisterServer.RegisterObj",
                function, data, "", attachMap, null, null);
        Bundle extras = new Bundle();
        extras.putBoolean("neverbind", true);
        // Five copies of 10000 under "retrystrategy"; the service core interprets them.
        extras.putIntegerArrayList("retrystrategy", new ArrayList<>(Collections.nCopies(5, 10000)));
        final long bTime = System.currentTimeMillis();
        return YYServiceCore.getInstance().rpcCall(request, extras, null, new IRPCChannel.RPCCallbackWithTrace<RPCTask.ResponseParam>() {
            @Override
            public void onFail(int reqId, String traceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
                HiidoReport.CReportResponse report = report(event, user, bTime, traceId);
                report.mSucceed = 2;
                AuthCore.LogWrapper.i(AuthCore.TAG, event + " for service fail, reqId=" + reqId + ",svcSdkCode:" + svcSdkCode + ",svcSrvCode:" + svcSrvCode);
                // Any SDK code other than 1 gives caller type 0 and report errType 1, e.g. code 3
                // reports "1_3"; for code 1 the server code is used with caller type 1 and errType
                // 2.
                if (svcSdkCode != 1) {
                    report.mErrType = 1;
                    report.mErrCode = svcSdkCode;
                    report.mErrDesc = ConstCode.SdkResCode.desc(svcSdkCode);
                    reply.onFail(reqId, 0, svcSdkCode, report.mErrDesc);
                } else {
                    report.mErrType = 2;
                    report.mErrCode = svcSrvCode;
                    report.mErrDesc = ConstCode.SrvResCode.desc(svcSrvCode);
                    reply.onFail(reqId, 1, svcSrvCode, report.mErrDesc);
                }
                // Reports follow the caller's callback, so a callback that throws prevents them.
                HiidoReport.getInstance().report2Hido(report);
                HiidoReport.getInstance().report2Metric(report);
            }

            @Override
            public void onSuccess(int reqId, String traceId, RPCTask.ResponseParam responseParam) {
                HiidoReport.CReportResponse report = report(event, user, bTime, traceId);
                SendEmailRsp rsp;
                try {
                    rsp = SendEmailRsp.parseFrom(head(responseParam.mResponseData));
                } catch (IOException e) {
                    // InvalidProtocolBufferException is an IOException; a bad head gives type 3
                    // and code 0, and returns before any report is sent.
                    reply.onFail(reqId, 3, 0, e.getMessage());
                    return;
                }
                // On success the report keeps mSucceed, mErrType and mErrCode at 0, so the metric
                // code is "0_0".
                if (rsp.getErrcode() == ClientRegisterErr.CSUCCESS) {
                    reply.onOk(reqId, rsp, responseParam.mResponseData);
                } else {
                    report.mSucceed = 2;
                    report.mErrType = 5;
                    // getErrcodeValue gives the number even for an errcode the enum doesn't know;
                    // the caller sees type 4 and the report errType 5.
                    report.mErrCode = rsp.getErrcodeValue();
                    report.mErrDesc = rsp.getDescription();
                    reply.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                }
                HiidoReport.getInstance().report2Hido(report);
                HiidoReport.getInstance().report2Metric(report);
            }
        });
    }

    private static HiidoReport.CReportResponse report(String event, String user, long bTime, String traceId) {
        HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
        report.mRtt = System.currentTimeMillis() - bTime;
        report.mEventType = event;
        report.mUserInfo = user;
        report.mTraceId = traceId;
        report.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
        return report;
    }

    /** Reply for the callbacks that only need success or failure. */
    static Reply of(final IBaseCallBack callback) {
        // Ignores the head and the reply bytes, so it suits only requests whose caller needs
        // nothing from the reply.
        return new Reply() {
            @Override
            public void onOk(int reqId, SendEmailRsp rsp, byte[] data) {
                callback.onSuccess(reqId);
            }

            @Override
            public void onFail(int reqId, int type, int code, String desc) {
                callback.onFail(reqId, type, code, desc);
            }
        };
    }
}

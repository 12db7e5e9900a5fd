/*
 * Reports message-service anomalies through HiidoReporter under the shared act name. report(int,
 * Fields) handles only codes present in codeNames. It can throttle a code to every N-th occurrence
 * using Frequencies and RequestedCounts, then logs a warning and sends the fields with device and
 * SDK details. report(Fields) skips the name lookup and throttling, sending a smaller map whose
 * errType comes from a fixed name table. Frequencies and RequestedCounts are static, so the
 * throttling state is shared by every caller.
 */
package com.syroren.im._internals.services.mq;

import android.os.Build;
import android.util.SparseIntArray;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.HiidoReporter;
import com.syroren.im.model.id.User;

import java.util.HashMap;
import java.util.Map;

public final class Statistics {
    public static final String act = "cim2";
    /**
     * Only codes 5 to 7 have names here, so report(int, Fields) silently drops codes 1 to 4 and
     * 999.
     */
    public static Map<Integer, String> codeNames = new HashMap<Integer, String>() {{
        put(Codes.ExceptionalDispatch, "ExceptionalDispatch");
        put(Codes.NotResetIsDraining, "NotResetIsDraining");
        put(Codes.ImpossibleScene, "ImpossibleScene");
    }};
    /**
     * Per-code interval N: a missing or zero entry means every occurrence of that code is
     * reported.
     */
    public static SparseIntArray Frequencies = new SparseIntArray();
    /**
     * Per-code count of occurrences seen since the last report, used only for codes with a
     * positive frequency.
     */
    public static SparseIntArray RequestedCounts = new SparseIntArray();

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves other letters as
     * they are; null or empty input is returned unchanged. For example, "acme x1" becomes "Acme
     * X1", and "9abc" becomes "9Abc" because a leading non-letter keeps the flag set.
     */
    public static String capitalizedPhrase(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }

        final StringBuilder newStr = new StringBuilder();
        boolean capitalizeNext = true;

        for (char c: str.toCharArray()) {
            // Whitespace also enters this branch so the flag is re-armed for the next word;
            // upper-casing a whitespace character leaves it unchanged.
            if ((capitalizeNext && Character.isLetter(c)) || Character.isWhitespace(c)) {
                c = Character.toUpperCase(c);
                capitalizeNext = Character.isWhitespace(c);
            }
            newStr.append(c);
        }
        return newStr.toString();
    }

    /**
     * Avoids repeating the manufacturer when the model already starts with it, a case-sensitive
     * check. Manufacturer "acme" with model "acme x1" gives "Acme X1", while manufacturer "acme"
     * with model "z9" gives "Acme z9", leaving the model uncapitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.startsWith(manufacturer)
                ? capitalizedPhrase(model)
                : capitalizedPhrase(manufacturer) + " " + model;
    }

    /**
     * Boxed Integer constants, so comparisons against an int should unbox them, as report(Fields)
     * does with intValue.
     */
    public static final class Codes {
        public final static Integer PullMsgNull = 1;
        public final static Integer LocalMaxRemote = 2;
        public final static Integer ContinuePullErr = 3;
        public final static Integer ParseMsgErr = 4;

        public final static Integer ExceptionalDispatch = 5;
        public final static Integer NotResetIsDraining = 6;
        public final static Integer ImpossibleScene = 7;

        public final static Integer UndefinedError = 999;
    }

    /**
     * Mutable bag of report values; any Long or String left unset stays null and is passed to
     * HiidoReporter.Field.from as null.
     */
    public static class Fields {
        public int errCode;
        public Long localSeqId, maxSeqId, remoteSeqId;
        public String errInfo;
        public Long mLogId;

        public Fields(int errCode){
            this.errCode = errCode;
        }

        public Fields() {}

        public void setLocalSeqId(Long localSeqId) {
            this.localSeqId = localSeqId;
        }

        public void setMaxSeqId(Long maxSeqId) {
            this.maxSeqId = maxSeqId;
        }

        public void setRemoteSeqId(Long remoteSeqId) {
            this.remoteSeqId = remoteSeqId;
        }

        public void setErrInfo(String errInfo) {
            this.errInfo = errInfo;
        }

        @Override
        public String toString() {
            return "Fields{errCode=" + errCode + ", localSeqId=" + localSeqId
                    + ", maxSeqId=" + maxSeqId + ", remoteSeqId=" + remoteSeqId
                    + ", errInfo=" + errInfo + ", mLogId=" + mLogId + "}";
        }
    }

    /**
     * The code reported here is the errCode parameter, and fields.errCode is ignored on this path.
     */
    public static void report(int errCode, Fields fields) {
        String codeName = codeNames.get(errCode);
        if (codeName == null) {
            return;
        }

        // With a frequency configured, only every N-th occurrence is reported
        int hitAges = Frequencies.get(errCode, 0);
        // Example with frequency 3: the first and second calls store counts 1 and 2 and return.
        // The third reaches 3 >= 3, stores 0 and falls through to report.
        if (hitAges > 0) {
            int requestedCount = RequestedCounts.get(errCode, 0) + 1;
            boolean hitHologram = requestedCount >= hitAges;
            if (hitHologram) {
                requestedCount = 0;
            }

            RequestedCounts.put(errCode, requestedCount);
            if (!hitHologram) {
                return;
            }
        }

        Log.w("MessageService", Trace.method("reportException")
                .info("type", codeName)
                .info("fields", fields.toString()));


        // Final copies captured by the anonymous HashMap initializer below.
        final int finalErrCode = errCode;
        final String finalCodeName = codeName;
        Map<String, HiidoReporter.Field> fieldMap = new HashMap<String, HiidoReporter.Field>() {{
            put("errCode", HiidoReporter.Field.from(finalErrCode));
            put("errType", HiidoReporter.Field.from(finalCodeName));
            put("appId", HiidoReporter.Field.from(HMRContext.getAppId()));
            // Same constant as in report(Fields), so both paths tag reports identically.
            put("sys", HiidoReporter.Field.from(2L));
            put("operateSystem", HiidoReporter.Field.from(Build.VERSION.RELEASE));
            put("phoneModel", HiidoReporter.Field.from(getDeviceName()));
            put("sdkver", HiidoReporter.Field.from(HMR.getVersion()));
            put("logId", HiidoReporter.Field.from(fields.mLogId));
            put("localSeqId", HiidoReporter.Field.from(fields.localSeqId));
            put("maxSeqId", HiidoReporter.Field.from(fields.maxSeqId));
            put("remoteSeqId", HiidoReporter.Field.from(fields.remoteSeqId));
            put("errInfo", HiidoReporter.Field.from(fields.errInfo));
        }};
        // uid is added only when a current user exists.
        User me = HMR.getMe();
        if (me != null)
            fieldMap.put("uid", HiidoReporter.Field.from(me.getId()));

        HiidoReporter.report(act, fieldMap);
    }

    /**
     * 上报方法
     * @param fields 上报的参数
     */
    public static void report(Fields fields) {
        // Every call is sent, with no codeNames lookup or throttling; appId is read from the
        // HMRContext.appId field rather than through getAppId().
        Map<String, HiidoReporter.Field> fieldMap = new HashMap<String, HiidoReporter.Field>();
        fieldMap.put("appId", HiidoReporter.Field.from(HMRContext.appId));
        fieldMap.put("sys", HiidoReporter.Field.from(2L));
        User user = HMR.getMe();
        if (user != null){
            fieldMap.put("uid", HiidoReporter.Field.from(user.getId()));
        }
        fieldMap.put("localSeqId", HiidoReporter.Field.from(fields.localSeqId));
        fieldMap.put("maxSeqId", HiidoReporter.Field.from(fields.maxSeqId));
        fieldMap.put("remoteSeqId", HiidoReporter.Field.from(fields.remoteSeqId));
        fieldMap.put("errCode", HiidoReporter.Field.from(fields.errCode));
        fieldMap.put("errInfo", HiidoReporter.Field.from(fields.errInfo));

        // errType 显示为错误的类型
        if (fields.errCode == Codes.UndefinedError.intValue()){
            fieldMap.put("errType",HiidoReporter.Field.from("UndefinedError"));
        } else if (fields.errCode >= Codes.PullMsgNull.intValue() && fields.errCode <= Codes.ParseMsgErr.intValue()){
            // The order must match Codes 1 to 4 because the index is errCode - 1; for example,
            // errCode 3 picks errStr[2], "ContinuePullErr".
            String[] errStr = new String[] { "PullMsgNull", "LocalMaxRemote",
                    "ContinuePullErr", "ParseMsgErr" };
            fieldMap.put("errType", HiidoReporter.Field.from(errStr[fields.errCode - 1]));
        }
        // 发送Hiido
        HiidoReporter.report(act, fieldMap);
    }
}

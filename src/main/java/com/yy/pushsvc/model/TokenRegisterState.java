/*
 * Tracks, per push channel, whether a token registration result has arrived, and reports it to
 * analytics and metrics once. addRegisterTokenState records the first result for a channel and
 * sends a success or failure event plus a return code. Later results for the same channel are
 * ignored, because this class never removes entries. doStateCheck marks channels to watch, and
 * after checktimeLong milliseconds checkTimeout reports a timeout failure for each watched channel
 * that still has no result. Both maps are shared through the singleton instance.
 */
package com.yy.pushsvc.model;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class TokenRegisterState {

    public final static String TAG = "TokenRegisterState";

    /**
     * Maps a channel name to the first reported success flag. The key's presence, not its value,
     * marks a channel as answered.
     */
    public ConcurrentHashMap<String, Boolean> mRegisterTokenMap;
    /**
     * Holds the channels awaiting the timeout check. Only the keys matter, and this class only
     * ever stores true as a value.
     */
    public ConcurrentHashMap<String, Boolean> mNeedCheckMode;
    public final static TokenRegisterState instance = new TokenRegisterState();

    // 20秒后检查token注册状态
    public long checktimeLong = 1000 * 20;

    public static final HashMap<String, String> typeDic = new HashMap<String, String>() {{
        put(PushChannelType.PUSH_TYPE_XIAOMI, "XiaomiTokenResEventId");
        put(PushChannelType.PUSH_TYPE_HUAWEI, "HuaweiTokenResEventId");
        put(PushChannelType.PUSH_TYPE_UMENG, "UmengTokenResEventId");
        put(PushChannelType.PUSH_TYPE_GETUI, "GeTuiTokenResEventId");
        put(PushChannelType.PUSH_TYPE_OPPO, "OppoTokenResEventId");
        put(PushChannelType.PUSH_TYPE_MEIZU, "MeizuTokenResEventId");
        put(PushChannelType.PUSH_TYPE_VIVO, "VivoTokenResEventId");
        put(PushChannelType.PUSH_TYPE_JPUSH, "JiGuangTokenResEventId");
        put(PushChannelType.PUSH_TYPE_FCM, "FcmTokenResEventId");
    }};

    /**
     * Holds the return codes sent to metrics when a channel times out. FCM and yypush have no
     * entry, so their timeout code is null.
     */
    public static final HashMap<String, String> timeoutTypeDic = new HashMap<String, String>() {{
        put(PushChannelType.PUSH_TYPE_XIAOMI, "320");
        put(PushChannelType.PUSH_TYPE_HUAWEI, "420");
        put(PushChannelType.PUSH_TYPE_UMENG, "220");
        put(PushChannelType.PUSH_TYPE_GETUI, "620");
        put(PushChannelType.PUSH_TYPE_OPPO, "720");
        put(PushChannelType.PUSH_TYPE_MEIZU, "820");
        put(PushChannelType.PUSH_TYPE_VIVO, "920");
        put(PushChannelType.PUSH_TYPE_JPUSH, "1020");
    }};

    public TokenRegisterState() {
        mRegisterTokenMap = new ConcurrentHashMap<>();
        mNeedCheckMode = new ConcurrentHashMap<>();
    }

    public static TokenRegisterState getInstance() {
        return instance;
    }

    public synchronized void addRegisterTokenState(String type, Boolean state, String errCode,
                                                   String errorMsg, String returnCode) {
        PushLog.inst().log(TAG + "- addRegisterTokenState, type = " + type);
        // The check and the put both run under the instance lock, so only the first result per
        // channel is reported. A null type or a null state makes the ConcurrentHashMap throw
        // NullPointerException.
        if (!mRegisterTokenMap.containsKey(type)) {
            mRegisterTokenMap.put(type, state);
            // 注册token到HiIdo
            long uid = TokenStore.getInstance().getBindAccount();
            String token = TokenStore.getInstance().getTokenID();
            if (state) {
                PushReporter.getInstance().newReportSucEvtToHiido(uid, typeDic.get(type), token);
            } else {
                PushReporter.getInstance().newReportFailEvtToHiido(uid, typeDic.get(type), errCode, errorMsg, token);
            }

            // Metrisc上报token注册state
            PushReporter.getInstance().newReportReturnCodeToMetrics("tokenstate", returnCode);
        }
    }

    public void doStateCheck(Set<String> needChecList) {
        PushLog.inst().log(TAG + "- doStateCheck: " + needChecList);
        for (String needCheck : needChecList) {
            mNeedCheckMode.put(needCheck, true);
        }

        // Each call starts its own Timer thread, so repeated calls schedule repeated checks, and
        // each one reports every still-missing channel again.
        final Timer check20sTimer = new Timer();
        check20sTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    checkTimeout();
                } finally {
                    // Cancelling in finally ends the timer thread after its single run, even if
                    // checkTimeout throws.
                    check20sTimer.cancel();
                }
            }
        }, checktimeLong);
    }

    private void checkTimeout() {
        PushLog.inst().log(TAG + ".checkTimeout mRegisterTokenMap.size = " + mRegisterTokenMap.size() + ", " +
                "mNeedCheckMode.size = " + mNeedCheckMode.size());

        for (Map.Entry<String, Boolean> entry : mNeedCheckMode.entrySet()) {
            if (!mRegisterTokenMap.containsKey(entry.getKey())) {
                // 注册token到HiIdo
                long uid = TokenStore.getInstance().getBindAccount();
                String token = TokenStore.getInstance().getTokenID();
                // A timeout is reported as a failure with error code "0" and no message. For
                // example, if Xiaomi is still unanswered after 20 s, this sends event
                // XiaomiTokenResEventId and metrics code "320".
                PushReporter.getInstance().newReportFailEvtToHiido(uid, typeDic.get(entry.getKey()),
                        "0", null, token);

                // Metrisc上报token注册超时
                PushReporter.getInstance().newReportReturnCodeToMetrics("tokenstate",
                        timeoutTypeDic.get(entry.getKey()));
            }
        }
    }
}

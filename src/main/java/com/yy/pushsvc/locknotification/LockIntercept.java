/*
 * Catches push intents whose payload marks a lock-screen message and stores them through
 * FackDBHelper.saveLockInfo for later display. intercept returns true only when the payload JSON
 * has both the large-type and large-data keys and a pushsdk object whose lock value is 1. Any
 * other intent, or any error, gives false.
 */
package com.yy.pushsvc.locknotification;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONObject;

/**
 * 处理锁屏通知的Handler
 */
public class LockIntercept implements YYPushMsgDispacher.IChainIntercept {
    public static final String TAG = "LockMsgHandler";
    public static final String PUSH_NOTIFICATION_LARGE_DATA = "yycustompushlargedata";
    public static final String PUSH_NOTIFICATION_LARGE_TYPE = "yycustompushlargetype";
    public static final String IS_LOCK_NOTIFICATION = "lock";

    @Override
    public boolean intercept(Intent intent, Context context) {
        return checkLockMsg(intent, context);
    }

    private boolean checkLockMsg(Intent intent, Context context) {
        // A null intent or context is never treated as a lock message.
        if (null == intent || null == context) {
            return false;
        }
        try {
            // The payload bytes are decoded with the platform default charset. MsgID and PushID
            // default to 0, and extra is stored empty.
            if (intent.hasExtra("payload") && isLockPayload(new String(intent.getByteArrayExtra("payload")))) {
                LockInfo data = new LockInfo(intent.getLongExtra("MsgID", 0),
                        intent.getLongExtra("PushID", 0),
                        new String(intent.getByteArrayExtra("payload")),
                        intent.getStringExtra("ChannelType"),
                        "");
                FackDBHelper.getInstance(context).saveLockInfo(data);
                return true;
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",checkLockMsg ,erro=" + e);
        }
        return false;
    }

    private boolean isLockPayload(String payload) {
        boolean isLockPayload = false;
        try {
            JSONObject jsonObject = new JSONObject(payload);
            if (jsonObject.has(PUSH_NOTIFICATION_LARGE_TYPE) && jsonObject.has(PUSH_NOTIFICATION_LARGE_DATA)) {
                JSONObject sdkJson = jsonObject.optJSONObject("pushsdk");
                // An absent pushsdk object makes optJSONObject return null, and the call on it
                // throws. The catch turns that into false, and a lock value other than 1 also
                // gives false.
                if (sdkJson.optInt(IS_LOCK_NOTIFICATION, 0) == 1) {
                    isLockPayload = true;
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",isLockPayload ,erro=" + e);
        }
        PushLog.inst().log(TAG + ",isLockPayload= " + isLockPayload);
        return isLockPayload;
    }

}

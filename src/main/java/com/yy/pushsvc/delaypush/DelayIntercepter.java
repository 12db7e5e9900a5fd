package com.yy.pushsvc.delaypush;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.DelayShowManager;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONObject;

/**
 * Holds back a message whose payload asks to be shown later ("pushsdk": {"delayTime": seconds}):
 * the watcher keeps it and hands it on to the chain when its time comes.
 */
public class DelayIntercepter implements YYPushMsgDispacher.IChainIntercept {
    public static final String TAG = "DelayIntercepter";
    /** Set on a message the watcher hands back, so that it is not held again. */
    public static final String EXTRA_DELAYED = "yypush_delay_done";
    private static final DelayIntercepter INSTANCE = new DelayIntercepter();

    public static DelayIntercepter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean intercept(Intent intent, Context context) {
        if (intent.getBooleanExtra(EXTRA_DELAYED, false) || !intent.hasExtra("payload")) return false;
        try {
            JSONObject pushsdk = new JSONObject(new String(intent.getByteArrayExtra("payload"))).optJSONObject("pushsdk");
            long delaySec = pushsdk == null ? 0 : pushsdk.optLong("delayTime", 0);
            if (delaySec <= 0) return false;
            PushDelayMsgWatcher watcher = DelayShowManager.getInstance().init(context).watcher;
            watcher.add(intent, System.currentTimeMillis() + delaySec * 1000);
            PushLog.inst().log(TAG + ".intercept msgid=" + intent.getLongExtra("MsgID", 0) + " delayed " + delaySec + "s");
            return true;
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".intercept error: " + e);
            return false;
        }
    }
}

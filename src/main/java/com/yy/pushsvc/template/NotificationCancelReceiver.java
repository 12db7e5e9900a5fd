/*
 * Handles the broadcast sent when a template notification is dismissed. It reads the ids, payload
 * and channel type under the Constans keys and reports the cancel to the registered push callback.
 * Then, if badges are enabled in the TemplateManager config, it lowers the badge by the payload's
 * redpoint count. Both steps catch and log their exceptions, so a failure does not escape the
 * receiver.
 */
package com.yy.pushsvc.template;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONObject;

public class NotificationCancelReceiver extends BroadcastReceiver {
    public static final String TAG = "NotificationCancelRecei";
    public static final String ACTION="com.yy.pushsvc.template.NotificationCancelReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PushLog.inst().log(TAG + "- onReceive: " + intent);
            if (null != intent) {
                long msgId = intent.getLongExtra(Constans.MSG_ID,0);
                String payload = intent.getStringExtra(Constans.PAYLOAD);
                int notifyId = intent.getIntExtra(Constans.NOTIFICATION_ID, 0);
                String channelType = intent.getStringExtra(Constans.CHANNEL_TYPE);
                PushLog.inst().log(TAG + "- onReceive: " + "notificationId=" + notifyId);
                // An empty or missing payload is reported as an empty byte array rather than null.
                YYPushCallBackManager.getInstance().getPushCallback().onNotificationCancel(msgId, TextUtils.isEmpty(payload) ? "".getBytes() : payload.getBytes(), channelType, context);
                // 处理角标
                handleBadge(payload);
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- onReceive: " + Log.getStackTraceString(e));
        }

    }

    /**
     * 处理角标
     *
     * @param payload
     */
    private void handleBadge(String payload) {
        try {
            TemplateManager instance = TemplateManager.getInstance();
            TemplateConfig templateConfig = instance.getConfig();
            if (templateConfig.isEnableBadge()) {
                // Expects a payload shaped like {"pushsdk":{"redpoint":{"count":N,"type":T}}}. A
                // null payload, or a missing pushsdk or redpoint object, raises an exception that
                // the catch logs, leaving the badge unchanged.
                JSONObject jSONObject = new JSONObject(payload);
                JSONObject pushsdk = jSONObject.optJSONObject("pushsdk");
                JSONObject redpoint = pushsdk.optJSONObject("redpoint");
                int count = redpoint.optInt("count");
                int type = redpoint.optInt("type");
                // 仅 type 为 101 或 102 时减少角标
                boolean isDisplay = type == 101 || type == 102;
                if (isDisplay) {
                    TemplateManager.getInstance().reduceBadgeCount(count);
                }
            }
        } catch (Throwable e) {
            Log.e("TAG", "getBadgeCount: ", e);
        }
    }
}

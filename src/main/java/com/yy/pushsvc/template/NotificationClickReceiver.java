/*
 * Handles taps on template notifications whose intents ClickIntentUtil builds, reading the extras
 * back under the Constans keys. It removes the tapped notification and collapses the status bar,
 * then forwards a NotificationClicked event through NotificationDispatcher. Ordinary channels get
 * a JSON object, and the IM channel gets a broadcast. An intent without a payload extra is only
 * logged.
 */
package com.yy.pushsvc.template;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.util.NotificationUtil;

import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {

    public static final String TAG = "NotificationClickReceiver";
    public static final String ACTION="com.yy.pushsvc.template.NotificationClickReceiver";

    @Override
    @SuppressLint("LongLogTag")
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.hasExtra(Constans.PAYLOAD)) {
                long msgId = intent.getLongExtra(Constans.MSG_ID,0);
                String pushid = intent.getStringExtra(Constans.PUSHI_D);
                String channelType = intent.getStringExtra(Constans.CHANNEL_TYPE);
                int notificationId = intent.getIntExtra(Constans.NOTIFICATION_ID,0);
                String payload = intent.getStringExtra(Constans.PAYLOAD);

                long pushId = 0;
                // 解析失败时 pushId 为 0
                try {
                    // A missing or empty id gives 0. A non-numeric one throws, is logged and
                    // leaves 0, so the click is still dispatched.
                    pushId = TextUtils.isEmpty(pushid) ? 0 : Long.valueOf(pushid);
                } catch (Throwable e) {
                    PushLog.inst().log(TAG + ".onCreate, exception:" + e);
                }

                // Cleanup runs before dispatch, so the notification is gone even if dispatch later
                // throws.
                NotificationUtil.cancleNotification(context, notificationId);
                // 关闭通知栏
                NotificationUtil.collapseStatusBar(context);

                // Putting the literal first means a null channelType takes the JSON branch instead
                // of throwing.
                if (!"IM".equals(channelType)) {
                    JSONObject o = new JSONObject();
                    o.put(Constans.PAYLOAD, payload);
                    o.put("msgid", msgId);
                    o.put("pushid", pushId);
                    NotificationDispatcher.dispatchNotification(
                            context, "NotificationClicked", channelType, o, 1);
                } else {
                    // IM 通道通过广播分发
                    NotificationDispatcher.sendBroadcast(
                            context, "NotificationClicked", channelType, msgId, payload, pushId, 1);
                }
            } else {
                Log.e(TAG, "onReceive: no payload!");
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".onCreate, exception:" + e);
        }
    }
}

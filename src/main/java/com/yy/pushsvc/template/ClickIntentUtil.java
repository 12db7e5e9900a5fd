/*
 * Builds the explicit intent a notification fires when tapped, aimed at NotificationClickReceiver
 * with its action string. The payload JSON is copied with the link added under yypushskiplink. The
 * ids and channel type go under keys whose strings equal the Constans keys that the receiver reads
 * back.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONObject;

public class ClickIntentUtil {
    public static final String TAG = "ClickIntentUtil";
    // payload
    public static final String PAYLOAD = "payload";
    // 跳转链接
    public static final String YYPUSH_SKIPLINK = "yypushskiplink";
    // pushid
    public static final String PUSHI_D = "pushId";
    // msgid
    public static final String MSG_ID = "msgId";
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String CHANNEL_TYPE = "channelType";

    /**
     * @param context        上下文
     * @param payload        透传json
     * @param linkStr        链接
     * @param pushId         推送id
     * @param notificationId 通知id
     * @param msgId          消息id
     * @param channelType    通道类型
     * @return intent
     */
    public static Intent getLuluboxIntent(Context context, String payload, String linkStr, String pushId, int notificationId, long msgId, String channelType) {
        Intent localIntent = null;
        try {
            localIntent = new Intent(context, NotificationClickReceiver.class);
            localIntent.setAction("com.yy.pushsvc.template.NotificationClickReceiver"); //自定义action
            // If payload cannot be parsed, the catch logs it and the intent already built is
            // returned without any extras. Null is returned only if creating the intent itself
            // throws.
            JSONObject json = new JSONObject(payload);
            json.put(YYPUSH_SKIPLINK, linkStr);
            localIntent.putExtra(PAYLOAD, json.toString());
            localIntent.putExtra(MSG_ID, msgId);
            localIntent.putExtra(PUSHI_D, pushId);
            localIntent.putExtra(CHANNEL_TYPE, channelType);//通道类型
            localIntent.putExtra(NOTIFICATION_ID, notificationId);
        } catch (Throwable e) {
            PushLog.inst().log("ClickIntentUtilgetLuluboxIntent " + Log.getStackTraceString(e));
        }
        return localIntent;
    }

}

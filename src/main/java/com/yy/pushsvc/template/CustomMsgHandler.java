/*
 * Turns an IM message bundle into a broadcast to the app's own push receiver action.
 * notificationUid and notificationUUid are added to the payload JSON, which is sent as bytes. The
 * uid doubles as MsgID, and the channel type is fixed to IM. Any failure, such as a missing or
 * invalid payload, is logged and nothing is sent.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.AppRuntimeUtil;

import org.json.JSONObject;

public class CustomMsgHandler {
    public static final String TAG = "CustomMsgHandler";
    public Context mContext;


    public CustomMsgHandler(Context context) {
        mContext = context;
    }

    public void showNotification(Bundle bundle) {
        try {
            String payLoad = bundle.getString("payload");
            long uid = bundle.getLong("uid");
            String uuid = bundle.getString("uuid");
            int delayTime = bundle.getInt("delayTime");
            // Priority defaults to 1 when the bundle has no priority entry; a missing uid reads as
            // 0.
            int priority = bundle.getInt("priority", 1);

            JSONObject pushsdk = new JSONObject(payLoad);
            pushsdk.put("notificationUid", uid);
            pushsdk.put("notificationUUid", uuid);

            Intent localIntent = new Intent(AppRuntimeUtil.getPushReceiverAction(mContext));
            localIntent.putExtra("ChannelType", "IM");
            localIntent.putExtra("payload", pushsdk.toString().getBytes());
            localIntent.putExtra("MsgID", uid);
            localIntent.putExtra("notification_priority", priority);
            // Limits delivery to receivers inside this application's package.
            localIntent.setPackage(mContext.getApplicationContext().getPackageName());
            mContext.sendBroadcast(localIntent);
            PushLog.inst().log(TAG + "- showNotification: " + "uid=" + uid);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- showNotification: " + Log.getStackTraceString(e));
        }
    }
}

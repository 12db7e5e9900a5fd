/*
 * Declares the app's side of the push SDK; YYPushMsgDispacher calls onPushMessageReceived for
 * messages that no intercept handled and onNotificationArrived for notifications that were shown.
 */
package com.yy.pushsvc.bridge;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;

/** What the push SDK hands to the app (YYPush.init): tokens, bind results, messages, notifications. */
public interface IPushCallback {
    void onAppBindRes(int resCode, String account, Context ctx);

    void onAppUnbindRes(int resCode, String account, Context ctx);

    void onNotificationArrived(long msgID, byte[] payload, String channelType, Context context, int flags);

    void onNotificationCancel(long msgID, byte[] payload, String channelType, Context context);

    void onNotificationClicked(long msgID, byte[] payload, String channelType, Context context, int flags);

    /**
     * YYPushMsgDispacher passes null for map, and 0 for msgId when the intent has no MsgID extra.
     */
    void onPushMessageReceived(long msgId, byte[] payload, String channelType, Context ctx, Map<String, String> map);

    void onPushUnreadMsgReceived(Context context, String channelType, JSONArray msgJsonArray);

    void onTokenReceived(String type, byte[] token, boolean isThirdPartyToken, Context ctx);
}

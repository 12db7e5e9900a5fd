/*
 * Routes each push broadcast by the first extra it carries, checking in a fixed order: token, bind
 * result, unbind result, notification arrived or clicked, unread-message batch, then pass-through
 * payload. Most branches call the app's registered IPushCallback and do nothing when none is
 * registered. Arrived notifications and payloads go to YYPushMsgDispacher instead, so they are
 * handled even without a callback. Exceptions thrown while routing are logged and swallowed.
 */
package com.yy.pushsvc.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONArray;

/**
 * The receiver every push broadcast targets (NotificationDispatcher, TokenStore, CustomMsgHandler):
 * it turns the extras into the matching IPushCallback call; pass-through messages go through
 * YYPushMsgDispacher's chain first.
 */
public class YYPushMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        // Read once per broadcast and may be null, which is why every callback branch checks it.
        IPushCallback cb = YYPushCallBackManager.getInstance().getPushCallback();
        String channelType = intent.getStringExtra("ChannelType");
        try {
            // An intent carrying several of these keys is handled only by the first matching
            // branch.
            if (intent.hasExtra("token_key_v1")) {
                String type = intent.getStringExtra("RealTokenType");
                // The third argument is true for every token type other than "yypush", including a
                // missing RealTokenType (null).
                if (cb != null) cb.onTokenReceived(type, intent.getByteArrayExtra("token_key_v1"), !"yypush".equals(type), context);
            } else if (intent.hasExtra("RegPushAppRes")) {
                // -1 is reported when the extra holds no int.
                if (cb != null) cb.onAppBindRes(intent.getIntExtra("RegPushAppRes", -1), intent.getStringExtra("account"), context);
            } else if (intent.hasExtra("UnregPushAppRes")) {
                if (cb != null) cb.onAppUnbindRes(intent.getIntExtra("UnregPushAppRes", -1), intent.getStringExtra("account"), context);
            } else if (intent.hasExtra("PushBroadcastType")) {
                String type = intent.getStringExtra("PushBroadcastType");
                long msgId = intent.getLongExtra("MsgID", 0);
                byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                int flags = intent.getIntExtra("YY_EFOX_TYPE", 0);
                // Any other PushBroadcastType, null included, is treated as a click.
                if ("NotificationArrived".equals(type)) {
                    YYPushMsgDispacher.getInstance().onNotificationArrived(msgId, intent.getLongExtra("PushID", 0), payload, channelType, context, flags);
                } else if (cb != null) {
                    cb.onNotificationClicked(msgId, payload, channelType, context, flags);
                }
            } else if (intent.getIntExtra("pushType", 0) == 1 && intent.hasExtra("unreadMsgJson")) {
                // Unread JSON that fails to parse throws a JSONException, which is caught and
                // logged below, so the callback is skipped.
                if (cb != null) cb.onPushUnreadMsgReceived(context, channelType, new JSONArray(intent.getStringExtra("unreadMsgJson")));
            } else if (intent.hasExtra("payload")) {
                YYPushMsgDispacher.getInstance().dispatchMsg(intent, context);
            }
        } catch (Throwable e) {
            PushLog.inst().log("YYPushMsgReceiver- onReceive error: " + e);
        }
    }
}

package com.yy.pushsvc.bridge;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.core.log.PushLog;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each pushed message through a chain of intercepts (template notifications, the fake
 * banner, the lock screen, delayed pushes); the first that takes it ends the chain, otherwise the
 * message goes to the app's IPushCallback as a pass-through message.
 */
public class YYPushMsgDispacher {

    /** One link of the chain; true means the message was handled. */
    public interface IChainIntercept {
        boolean intercept(Intent intent, Context context);
    }

    private static final YYPushMsgDispacher INSTANCE = new YYPushMsgDispacher();
    private final CopyOnWriteArrayList<IChainIntercept> chain = new CopyOnWriteArrayList<>();

    public static YYPushMsgDispacher getInstance() {
        return INSTANCE;
    }

    /** Puts the intercept at the head of the chain; one already present is not added twice. */
    public void addFirst(IChainIntercept intercept) {
        if (intercept == null) return;
        for (IChainIntercept c : chain) {
            if (c.getClass() == intercept.getClass()) return;
        }
        chain.add(0, intercept);
    }

    /** A pass-through message (extras MsgID, PushID, payload, ChannelType). */
    public void dispatchMsg(Intent intent, Context context) {
        for (IChainIntercept c : chain) {
            try {
                if (c.intercept(intent, context)) {
                    return;
                }
            } catch (Throwable e) {
                PushLog.inst().log("YYPushMsgDispacher- intercept " + c + " error: " + e);
            }
        }
        IPushCallback cb = YYPushCallBackManager.getInstance().getPushCallback();
        if (cb == null) {
            PushLog.inst().log("YYPushMsgDispacher- no push callback, message dropped");
            return;
        }
        cb.onPushMessageReceived(intent.getLongExtra("MsgID", 0), intent.getByteArrayExtra("payload"),
                intent.getStringExtra("ChannelType"), context, null);
    }

    /** A notification was shown (by a vendor or by the SDK's own template path). */
    public void onNotificationArrived(long msgId, long pushId, byte[] payload, String channelType, Context context, int flags) {
        PushLog.inst().log("YYPushMsgDispacher- onNotificationArrived msgId=" + msgId + ", pushId=" + pushId + ", channelType=" + channelType);
        IPushCallback cb = YYPushCallBackManager.getInstance().getPushCallback();
        if (cb != null) {
            cb.onNotificationArrived(msgId, payload, channelType, context, flags);
        }
    }
}

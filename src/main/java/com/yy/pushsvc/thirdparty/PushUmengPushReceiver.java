/*
 * Handles Umeng messages. Each getNotification call first reports a "NotificationArrived" event,
 * and pass-through messages go to NotificationDispatcher as-is. Notification messages go through a
 * duplicate check on msgid and then a notification_ctrl rule that decides whether Umeng shows
 * them. getSmallIconId falls back to the template config's icon when Umeng returns a negative id.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONObject;

public class PushUmengPushReceiver extends UmengMessageHandler {

    public static final String TAG = "PushUmengPushReceiver";

    //Umeng消息数据回调
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // The arrival event is sent before the parent builds the notification, so it is reported
        // even if building fails.
        NotificationDispatcher.dispatchNotification(context, "NotificationArrived", "Umeng", msg.custom);

        return super.getNotification(context, msg);
    }

    /**
     * 自定义消息（透传）
     */
    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        PushLog.inst().log(TAG + ".dealWithCustomMessage");
        NotificationDispatcher.dispacthMsg(context, "Umeng", msg.custom);

    }


    /**
     * 通知消息：防重后按 notification_ctrl 决定是否交给友盟展示
     */
    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        PushLog.inst().log(TAG + ".dealWithNotificationMessage success");
        try {

            // custom must be a JSON object; otherwise the exception is logged below and the
            // message is neither shown nor dispatched.
            JSONObject msgjson = new JSONObject(msg.custom);
            // msgid must be present and numeric. A msgid that the store reports as a duplicate
            // then stops the method, with no display and no dispatch.
            long msgid = msgjson.getLong("msgid");

            //防重
            if (TokenStore.getInstance().isDuplicateMsg(msgid)) {
                PushLog.inst().log(TAG + ".dealWithNotificationMessage duplicate msg:" + msgid);
                return;
            }

            // An absent or null notification_ctrl, or any value other than 2, lets Umeng show the
            // message. With 2 it is shown only in the background; e.g.
            // {"msgid":5,"notification_ctrl":2} in the foreground is dispatched as an arrival with
            // the parsed object and not shown.
            if (!msgjson.isNull("notification_ctrl")) {

                int notiCtrl = msgjson.getInt("notification_ctrl");
                if (notiCtrl == 2) {
                    // 后台时交给友盟展示，前台时只分发不展示
                    if (AppStateTracker.isAppOnBackground()) {
                        PushLog.inst().log(TAG + ".dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgid);
                        super.dealWithNotificationMessage(context, msg);
                    } else {
                        NotificationDispatcher.dispatchNotification(context, "NotificationArrived", "Umeng", msgjson);
                        PushLog.inst().log(TAG + ".dealWithNotificationMessage, notification_ctrl is 2 and app is runningForeground, filter the msg, msgid = " + msgid);
                    }
                } else {
                    PushLog.inst().log(TAG + ".dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + notiCtrl + ", msgid = " + msgid);
                    super.dealWithNotificationMessage(context, msg);
                }

            } else {
                PushLog.inst().log(TAG + ".dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgid);
                super.dealWithNotificationMessage(context, msg);
            }

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".dealWithNotificationMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    //获取自定义通知小图标
    public int getSmallIconId(Context context, UMessage msg) {
        int smallId = super.getSmallIconId(context, msg);
        // A non-negative id from Umeng is kept as it is.
        if (smallId < 0) {// iconId小于0时使用模板配置的小图标
            smallId = TemplateManager.getInstance().getConfig().getSmallIconResourceId();
        }
        return smallId;
    }
}

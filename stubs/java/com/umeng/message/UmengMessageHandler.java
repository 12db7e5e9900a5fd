package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push (no registry here serves it): the handler of the messages that
 * PushAgent pulls; a notification message is shown by default.
 */
public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** Shows the notification (getNotification's, or a plain one with the message's title and text). */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        PushAgent.getInstance(context).show(context, msg, getNotification(context, msg));
    }

    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}

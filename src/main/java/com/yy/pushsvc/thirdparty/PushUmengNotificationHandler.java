/*
 * Sends a click on a Umeng notification with a custom action to NotificationDispatcher as a
 * "NotificationClicked" event from source "Umeng", passing the message's custom string unchanged.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.yy.pushsvc.model.NotificationDispatcher;

/**
 * 友盟通知点击的自定义处理
 */
public class PushUmengNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {

        // 点击自定义通知，分发点击事件
        NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "Umeng", msg.custom);
    }
}

/*
 * Keeps one agent per process whose register takes its token and messages from VendorLink's
 * gateway, unlike the Umeng SDK, which registers with Umeng's own servers; pulled messages reach
 * the set handlers through the main-thread Handler.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import stub.push.VendorLink;

/**
 * Stand-in for Umeng push (no registry here serves it). register() gets a device token from the
 * push gateway stand-in and pulls the token's messages over the push link (stub.push.VendorLink):
 * a "custom" message goes to the message handler's dealWithCustomMessage, a "notification" to
 * dealWithNotificationMessage, which shows it; its click reaches the click handler. Without a
 * gateway register() answers onFailure.
 */
public class PushAgent {
    static final String ACTION_CLICK = "com.umeng.message.stub.CLICK";
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private String token;
    private int notificationId = 1;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /**
     * Ignores the number, so every notification stays shown, unlike the Umeng SDK, where it caps
     * how many are displayed at once.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public synchronized void register(IUmengRegisterCallback callback) {
        if (VendorLink.gateway() == null) {
            if (callback != null) callback.onFailure("-1", "no Umeng server");
            return;
        }
        try {
            // A second register reuses the token and opens no second link or receiver.
            if (token == null) {
                token = VendorLink.register();
                VendorLink.open(token, m -> {
                    UMessage msg = new UMessage();
                    msg.custom = m.optString("custom");
                    msg.title = m.optString("title");
                    msg.text = m.optString("text");
                    msg.display_type = m.optString("display_type");
                    main.post(() -> deliver(msg));
                });
                context.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        UMessage msg = new UMessage();
                        msg.custom = intent.getStringExtra("custom");
                        if (clickHandler != null) clickHandler.dealWithCustomAction(c, msg);
                    }
                }, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
            }
            if (callback != null) callback.onSuccess(token);
        } catch (Exception e) {
            if (callback != null) callback.onFailure("-2", e.toString());
        }
    }

    private void deliver(UMessage msg) {
        if (messageHandler == null) return;
        if ("notification".equals(msg.display_type)) {
            messageHandler.dealWithNotificationMessage(context, msg);
        } else {
            messageHandler.dealWithCustomMessage(context, msg);
        }
    }

    /** Shows a notification message; its click goes to the click handler's custom action. */
    void show(Context ctx, UMessage msg, Notification custom) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = custom;
        if (n == null) {
            Notification.Builder b;
            if (Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel("umeng", "Push", NotificationManager.IMPORTANCE_DEFAULT));
                b = new Notification.Builder(ctx, "umeng");
            } else {
                b = new Notification.Builder(ctx);
            }
            int icon = messageHandler != null ? messageHandler.getSmallIconId(ctx, msg) : 0;
            Intent click = new Intent(ACTION_CLICK).setPackage(ctx.getPackageName()).putExtra("custom", msg.custom);
            int id = notificationId++;
            n = b.setContentTitle(msg.title).setContentText(msg.text)
                    .setSmallIcon(icon > 0 ? icon : android.R.drawable.stat_notify_chat).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(ctx, id, click,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
            nm.notify("umeng", id, n);
        } else {
            nm.notify("umeng", notificationId++, n);
        }
    }
}

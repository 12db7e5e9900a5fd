/*
 * init must run first. It stores the application context that the badge methods, the IM path and
 * getClassIntent read, and registers the intercept at the front of the dispatcher so that it sees
 * payloads before the handlers already there. A payload is recognised from the Intent's "payload"
 * bytes parsed as JSON. dealWithTemplateNotification then takes the template text from
 * PushNotModleUtil synchronously, builds a system notification whose click broadcast carries the
 * message ids, shows it through NotificationHandler and, when badges are on, raises the count. The
 * config can be swapped at any time and is read afresh on each call.
 */
package com.yy.pushsvc.template;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.NotificationUtil;

import org.json.JSONObject;

/**
 * Template notifications: a pushed payload whose "pushsdk" object names a "templateId" is shown
 * by the SDK itself, as a notification built from the payload's title and desc (the template,
 * fetched and cached by PushNotModleUtil, supplies those it lacks); clicking it goes through
 * NotificationClickReceiver. Also keeps the launcher badge count (BadgeUtil).
 */
public class TemplateManager {
    public static final String TAG = "TemplateManager";
    /**
     * Used on API 26 and later; creating a channel whose id already exists does not reset the
     * user's settings for it, so doing it per notification is harmless.
     */
    public static final String CHANNEL_ID = "yypush_template";

    private static final TemplateManager INSTANCE = new TemplateManager();

    /**
     * Null until init; while it is null every badge method returns -1 and dealWithCustomImMsg does
     * nothing.
     */
    private volatile Context context;
    /**
     * Starts as a default config, and setConfig ignores null, so this is never null.
     */
    private volatile TemplateConfig config = new TemplateConfig();

    public static TemplateManager getInstance() {
        return INSTANCE;
    }

    /** Loads the app's templates in the background and puts the template intercept into the chain. */
    public void init(Context ctx, String efoxAppId) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // Activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        PushNotModleUtil util = PushNotModleUtil.getInstance(context).init(efoxAppId);
        // Without the option, no template preload is started here.
        if (AppInfo.instance().getOptConfig().optEnableTemplate) {
            util.asyncInitModleJson();
        }
        // addFirst places the intercept ahead of the handlers already in the dispatcher.
        YYPushMsgDispacher.getInstance().addFirst(new TemplateIntercept());
    }

    public TemplateConfig getConfig() {
        return config;
    }

    public void setConfig(TemplateConfig config) {
        if (config != null) this.config = config;
    }

    /**
     * -1 means badges are unavailable (no init, or disabled in the config); otherwise this returns
     * the count BadgeUtil reads back after the change.
     */
    public int addBadgeCount(int delta) {
        if (context == null || !config.isEnableBadge()) return -1;
        BadgeUtil.addBadge(context, delta);
        return BadgeUtil.getUnReadCount(context);
    }

    public int reduceBadgeCount(int delta) {
        if (context == null || !config.isEnableBadge()) return -1;
        BadgeUtil.reduceBadgeCount(context, delta);
        return BadgeUtil.getUnReadCount(context);
    }

    public int clearBadgeCount() {
        if (context == null || !config.isEnableBadge()) return -1;
        BadgeUtil.clearCount(context);
        // Reports 0 directly instead of reading the count back.
        return 0;
    }

    /** An IM message that carries a template: shown like a pushed one on the "IM" channel. */
    public void dealWithCustomImMsg(String nsTemplate, long msgid, String extInfo, int reportType, int localIntent) {
        // Builds an Intent shaped like a pushed one, so the same detection and display code
        // applies; the template string goes in as bytes, which payloadOf turns back into JSON. No
        // PushID extra is set, so the payload's own pushid is used later.
        if (context == null || TextUtils.isEmpty(nsTemplate)) return;
        Intent i = new Intent();
        i.putExtra("payload", nsTemplate.getBytes());
        i.putExtra("MsgID", msgid);
        i.putExtra("ChannelType", "IM");
        i.putExtra("extInfo", extInfo);
        i.putExtra("reportType", reportType);
        i.putExtra("localIntent", localIntent);
        if (isTemplateNotification(i)) {
            dealWithTemplateNotification(context, i);
        }
    }

    /** The broadcast that a click on a message's view sends (to NotificationClickReceiver). */
    public Intent getClassIntent(JSONObject payload, int notificationId, long msgId, String channelType) {
        // The push id prefers a string "pushId", otherwise the numeric "pushid" as text: a payload
        // with only pushid 42 gives "42", and one with neither gives "0".
        JSONObject pushsdk = payload.optJSONObject("pushsdk");
        Intent click = ClickIntentUtil.getLuluboxIntent(context, payload.toString(),
                pushsdk == null ? null : pushsdk.optString("skiplink", null),
                payload.optString("pushId", String.valueOf(payload.optLong("pushid"))), notificationId, msgId, channelType);
        click.setPackage(context.getPackageName());
        return click;
    }

    /**
     * A payload that is missing or is not JSON comes back as null instead of throwing.
     */
    private static JSONObject payloadOf(Intent i) {
        try {
            byte[] bytes = i.getByteArrayExtra("payload");
            return bytes == null ? null : new JSONObject(new String(bytes));
        } catch (Throwable e) {
            return null;
        }
    }

    public boolean isTemplateNotification(Intent i) {
        JSONObject payload = payloadOf(i);
        JSONObject pushsdk = payload == null ? null : payload.optJSONObject("pushsdk");
        // optString yields "" for a missing key, so a pushsdk object without templateId does not
        // count as a template.
        return pushsdk != null && !TextUtils.isEmpty(pushsdk.optString("templateId"));
    }

    /** Shows the template notification; false when the payload or its template can't be had. */
    public boolean dealWithTemplateNotification(Context ctx, Intent i) {
        try {
            JSONObject payload = payloadOf(i);
            if (payload == null) return false;
            // getJSONObject and getString throw when the key is missing; the catch below turns
            // that into false.
            JSONObject pushsdk = payload.getJSONObject("pushsdk");
            String templateId = pushsdk.getString("templateId");
            String templateJson = PushNotModleUtil.getInstance(ctx).getSyncModleJson(templateId);
            // No template text means nothing is shown and the caller gets false.
            if (TextUtils.isEmpty(templateJson)) return false;
            JSONObject template = new JSONObject(templateJson);

            long msgId = i.getLongExtra("MsgID", 0);
            // IM intents carry no PushID extra, so the payload's pushid is used, or 0 if it has
            // none.
            long pushId = i.getLongExtra("PushID", payload.optLong("pushid"));
            String channelType = i.getStringExtra("ChannelType");
            // The payload's title is used when it has the key; the template's fills in only when
            // the key is absent. The same holds for desc.
            String title = payload.optString(Constans.PUSH_NOTIFICATION_TITLE, template.optString(Constans.PUSH_NOTIFICATION_TITLE));
            String desc = payload.optString(Constans.PUSH_NOTIFICATION_DESC, template.optString(Constans.PUSH_NOTIFICATION_DESC));
            int notificationId = NotificationUtil.createNotificationId(msgId);

            Intent click = ClickIntentUtil.getLuluboxIntent(ctx, payload.toString(), pushsdk.optString("skiplink", null),
                    String.valueOf(pushId), notificationId, msgId, channelType);
            click.setPackage(ctx.getPackageName());
            // Using notificationId as the request code keeps each notification's PendingIntent
            // separate; FLAG_UPDATE_CURRENT refreshes the extras if the same id comes again. API
            // 31 and later require a mutability flag.
            PendingIntent pi = PendingIntent.getBroadcast(ctx, notificationId, click,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(ctx, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(ctx);
            }
            // Icon order: the config's icon, then the app's icon, then a system chat icon when
            // both are 0.
            int smallIcon = config.getSmallIconResourceId() != 0 ? config.getSmallIconResourceId() : ctx.getApplicationInfo().icon;
            Notification notification = builder.setContentTitle(title).setContentText(desc)
                    .setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.stat_notify_chat)
                    .setContentIntent(pi).setAutoCancel(true).build();

            // A delay of 0 shows it at once.
            new NotificationHandler(ctx, 0, notificationId, notification)
                    .showNotificationDelay(notificationId, notification, 0, true, channelType);
            if (config.isEnableBadge()) {
                // The listener decides from the payload how much the badge grows.
                addBadgeCount(config.getBadgeCountListener().getBadgeCount(payload));
            }
            PushLog.inst().log(TAG + "- dealWithTemplateNotification shown, templateId=" + templateId + ", notificationId=" + notificationId);
            return true;
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- dealWithTemplateNotification failed: " + e);
            return false;
        }
    }
}

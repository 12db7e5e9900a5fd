package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.ScreenUtil;

import org.json.JSONObject;

/**
 * Builds the view of a server-defined template (the JSON that PushNotModleUtil caches) for one
 * message: its "title" and "desc" (the payload's own come first), in the template's "titleColor"
 * and "descColor" when it gives them; a click hands the message's click intent (ClickIntentUtil)
 * to the listener. A template's "image" (a picture URL) is not loaded: the small icon stands for it,
 * and the image-fail callback may name another.
 */
public class YYPushCustomViewUtil {
    public static final String TAG = "YYPushCustomViewUtil";
    private String pushId;
    private long msgId;
    private String channelType;
    private int notificationId;
    private JSONObject payload;
    private Context context;
    private boolean isLock;
    private JSONObject template;
    private IImgFailCallback imgFailCallback;

    public void init(String pushId, long msgId, String channelType, int notificationId, JSONObject payload,
                     Context context, boolean isLock, String templateJson, IImgFailCallback imgFailCallback) {
        this.pushId = pushId;
        this.msgId = msgId;
        this.channelType = channelType;
        this.notificationId = notificationId;
        this.payload = payload;
        this.context = context;
        this.isLock = isLock;
        this.imgFailCallback = imgFailCallback;
        try {
            template = new JSONObject(templateJson);
        } catch (Throwable e) {
            template = null;
            PushLog.inst().log(TAG + ".init bad template: " + e);
        }
    }

    /** The template's view, or null when the template can't be read. */
    public ViewEntity parsePushCustomContent(boolean isNotification, ViewGroup parent, final OnViewClickListener listener) {
        if (template == null || context == null) return null;
        String title = payload.optString(Constans.PUSH_NOTIFICATION_TITLE, template.optString(Constans.PUSH_NOTIFICATION_TITLE));
        String desc = payload.optString(Constans.PUSH_NOTIFICATION_DESC, template.optString(Constans.PUSH_NOTIFICATION_DESC));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        int pad = ScreenUtil.dpToPx(12);
        root.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        int iconId = TemplateManager.getInstance().getConfig().getSmallIconResourceId();
        if (!TextUtils.isEmpty(template.optString("image")) && imgFailCallback != null) {
            int failId = imgFailCallback.getFailImgId(0, -1);
            if (failId != 0) iconId = failId;
        }
        if (iconId != 0) icon.setImageResource(iconId);
        root.addView(icon, new LinearLayout.LayoutParams(ScreenUtil.dpToPx(40), ScreenUtil.dpToPx(40)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(color("titleColor", isLock ? Color.DKGRAY : Color.BLACK));
        TextView descView = new TextView(context);
        descView.setText(desc);
        descView.setTextColor(color("descColor", Color.DKGRAY));
        texts.addView(titleView);
        texts.addView(descView);
        root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final Intent click = TemplateManager.getInstance().getClassIntent(payload, notificationId, msgId, channelType);
        click.putExtra(ClickIntentUtil.PUSHI_D, pushId);
        root.setOnClickListener(v -> {
            if (listener != null) listener.onViewClick(click);
        });
        return new ViewEntity(root);
    }

    private int color(String key, int fallback) {
        try {
            String c = template.optString(key);
            return TextUtils.isEmpty(c) ? fallback : Color.parseColor(c);
        } catch (Throwable e) {
            return fallback;
        }
    }

    /** Pictures are not fetched here (see the class comment); a notification waiting for them is shown at once. */
    public void handlePushImages(NotificationHandler handler, int notificationId) {
        if (handler != null) {
            handler.showNotificationDelay(notificationId, handler.notification, 0, true, channelType);
        }
    }
}

/*
 * Builds the content view for the simulated notification and wires up clicks on it.
 * getNotificationView looks up a template by the entity's pushModel. If none is stored, it
 * inflates a default layout filled with the entity's title, description and the configured small
 * icon. Otherwise it hands the payload and template to YYPushCustomViewUtil, which builds the view
 * and loads its images. On either path, a click sends the resulting intent as a broadcast, reports
 * the click and closes the activity through finishAct.
 */
package com.yy.pushsvc.facknotification;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.fack.R;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.template.OnViewClickListener;
import com.yy.pushsvc.template.PushNotModleUtil;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.template.ViewEntity;
import com.yy.pushsvc.template.YYPushCustomViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:视图构建工具类
 */

public class ViewBuilder {
    public static final String TAG = "FackViewBuilder";

    /**
     * 构建通知视图，无模板时使用默认视图，失败返回null
     */
    public View getNotificationView(NotificationEntity entity, LinearLayout notificationView, NotificationActivity context) {
        YYPushCustomViewUtil util = new YYPushCustomViewUtil();
        View view = null;
        try {
            // Parsed first, so a malformed payload fails the whole build on either path: the error
            // is logged below and null is returned.
            JSONObject payloadJSON = new JSONObject(entity.payload);

            PushNotModleUtil pushNotModleUtil = PushNotModleUtil.getInstance(context);
            // The model number becomes a string key; for example, pushModel 3 looks up "3".
            String viewJS = pushNotModleUtil.getFromData("" + entity.pushModel);
            if (TextUtils.isEmpty(viewJS)) {
                String title = entity.title;
                String body = entity.desc;

                //没有模板时采用默认视图
                view = LayoutInflater.from(context).inflate(R.layout.view_notification_default, notificationView, false);
                ImageView headImage = (ImageView) view.findViewById(R.id.iv_head);
                headImage.setImageResource(TemplateManager.getInstance().getConfig().getSmallIconResourceId());

                TextView titleView = (TextView) view.findViewById(R.id.tv_title);
                titleView.setText(title);
                TextView bodyView = (TextView) view.findViewById(R.id.tv_content);
                bodyView.setText(body);

                NoficationBar noficationBar = new NoficationBar();
                boolean isDarkNotification = noficationBar.isDarkNotificationBar(context);
                // Only a dark bar changes the text colour; a light bar keeps the layout's own
                // colours.
                if (isDarkNotification) {
                    titleView.setTextColor(Color.WHITE);
                    bodyView.setTextColor(Color.WHITE);
                }
                //设置点击事件
                defaultClick(view, entity, context);
            } else {
                util.init(entity.pushId  //当前消息pushid
                        , entity.msgId//当前的消息ID
                        , entity.channelType //消息的渠道
                        , entity.notificationId //通知的ID， 这个是由MsgId 计算得到
                        , payloadJSON //消息载荷
                        , context
                        , false
                        , viewJS
                        , TemplateManager.getInstance().getConfig().getImgFailCallback()
                );
                //处理主体自定义View
                ViewEntity viewEntity = util.parsePushCustomContent(
                        false
                        , notificationView
                        , new MyViewClickListener(context));
                // A missing entity or view gives null, which makes the activity close without
                // showing anything.
                if (viewEntity != null && viewEntity.mView != null) {
                    view = viewEntity.mView;
                } else {
                    view = null;
                }

                //处理图片加载逻辑
                if (view != null) {
                    // Images are requested only once a view exists to show them in.
                    util.handlePushImages(null, entity.notificationId);
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",showNotification()" + ",erro=" + e.toString());
        }
        return view;
    }

    public class MyViewClickListener implements OnViewClickListener {

        public NotificationActivity act;

        public MyViewClickListener(NotificationActivity act) {
            this.act = act;
        }

        @Override
        public void onViewClick(Intent useActIntent) {
            act.sendBroadcast(useActIntent);//需要直接采用自己的广播来处理/
            // Reported from the intent's extras before the bar slides away.
            reportClick(useActIntent);
            act.finishAct();
        }
    }

    /**
     * Reads msgId, pushId and channelType from the click intent's extras, not from the entity. A
     * null intent reports nothing, and a failure is only logged.
     */
    private void reportClick(Intent useActIntent) {
        if (useActIntent != null) {
            try {
                long msgId = useActIntent.getLongExtra("msgId", 0);
                String pushID = useActIntent.getStringExtra("pushId");
                String channelType = useActIntent.getStringExtra("channelType");
                Property property = new Property();
                property.putString("msgid", String.valueOf(msgId));
                property.putString("pushid", String.valueOf(pushID));
                PushReporter.getInstance()
                        .reportNotificationEventToHiido(TokenStore.getInstance().getBindAccount(), "PushFackNotificationClicked", channelType, property);
            } catch (Throwable e) {
                PushLog.inst().log(TAG + ",reportClick,erro=" + e);
            }
        }
    }

    private void defaultClick(View view, final NotificationEntity entity, final NotificationActivity context) {
        if (view != null && context != null && entity != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The payload is parsed again on each click. A JSONException is printed
                        // and the bar stays open instead of closing.
                        JSONObject payloadJSON = new JSONObject(entity.payload);
                        int notificationId = entity.notificationId;
                        long msgId = entity.msgId;
                        TemplateManager templateManager = TemplateManager.getInstance();
                        // TemplateManager builds the target intent from the payload, notification
                        // id, message id and channel.
                        Intent classIntent = templateManager.getClassIntent(payloadJSON, notificationId, msgId, entity.channelType);
                        context.sendBroadcast(classIntent);//需要直接采用自己的广播来处理
                        reportClick(classIntent);

                        context.finishAct();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}

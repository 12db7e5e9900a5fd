/*
 * Interceptor in the push dispatcher chain that hands template notifications to TemplateManager
 * for display and, when that succeeds, reports the arrival back to the dispatcher.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;

public class TemplateIntercept implements YYPushMsgDispacher.IChainIntercept {

    public static final String TAG = "TemplateIntercept";

    @Override
    public boolean intercept(Intent i, Context context) {
        if (i.hasExtra("payload")) {
            PushLog.inst().log("TemplateIntercept- intercept: start");
            // Short-circuit evaluation skips TemplateManager entirely when the template option is
            // off.
            if (AppInfo.instance().getOptConfig().optEnableTemplate && TemplateManager.getInstance().isTemplateNotification(i)) {

                if (TemplateManager.getInstance().dealWithTemplateNotification(context, i)) {
                    // 接着传递能力
                    YYPushMsgDispacher.getInstance().onNotificationArrived(
                            i.getLongExtra("MsgID", 0),
                            i.getLongExtra("PushID", 0),
                            i.getByteArrayExtra("payload"),
                            i.getStringExtra("ChannelType"),
                            context ,
                            1
                    );
                    // true marks this intent as handled; any unmet condition, or false from
                    // dealWithTemplateNotification, falls through to false. Missing MsgID or
                    // PushID extras are reported as 0.
                    return true;
                }

            }
        }
        PushLog.inst().log("TemplateIntercept- intercept: false");
        return false;
    }
}

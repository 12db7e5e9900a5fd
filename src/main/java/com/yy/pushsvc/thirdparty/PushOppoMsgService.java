/*
 * Overrides the three processMessage overloads of the heytap PushService. Each one runs the parent
 * handling first and then writes an error-level log line built from the message's e(), f() or g()
 * accessors. Nothing is dispatched from here.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.PushService;

import e.j.a.l.a;
import e.j.a.l.b;
import e.j.a.l.h_2;

public class PushOppoMsgService extends PushService {

    public static final String TAG = "PushOppoMsgService";

    /**
     * 通知处理
     *
     * @param context    上下文对象
     * @param appMessage 消息对象
     */
    @Override
    public void processMessage(Context context, a appMessage) {
        // The parent implementation always runs before the log line, so logging never replaces the
        // SDK's own handling.
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage, AppMessage:" + appMessage.e());
    }

    /**
     * 透传处理
     *
     * @param context         上下文对象
     * @param sptDataMessage 消息对象
     */
    @Override
    public void processMessage(Context context, h_2 sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage, SptDataMessage:" + sptDataMessage.e());
    }

    /**
     * 命令消息处理
     *
     * @param context        上下文对象
     * @param commandMessage 消息对象
     */
    @Override
    public void processMessage(Context context, b commandMessage) {
        super.processMessage(context, commandMessage);
        Log.e(TAG, "processMessage, CommandMessage:" + commandMessage.f() + ", command:" + commandMessage.e() + ",params = " + commandMessage.g());
    }
}

/*
 * Shows one notification either right away or after a delay, possibly waiting for its images. Each
 * image load reports through addComplate, and when the number of reports reaches maxImgCount the
 * notification is posted at once. A delayed show parks the notification in delayNotificationMap
 * and posts a runnable on the main looper. An immediate show removes that entry, so the pending
 * runnable finds nothing and does not post again. Both paths cancel the id before calling
 * NotificationManager.notify.
 */
package com.yy.pushsvc.template;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.NotificationUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class NotificationHandler {

    public static final String TAG = "NotificationHandler";
    public int maxImgCount;
    public AtomicInteger complateCount = new AtomicInteger();
    public int notificationId;
    public Notification notification;
    public Context context;

    public NotificationHandler(Context context, int maxImgCount, int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.maxImgCount = maxImgCount;
        this.notification = notification;
        this.context = context;
    }

    /**
     * Sends event to PushReporter with a JSON body of pushid and channeltype; failures are only
     * logged.
     */
    private void reportTemplate(String event, String pushId, String channelType) {
        try {
            JSONObject object = new JSONObject();
            object.put("pushid", pushId);
            object.put("channeltype", channelType);
            PushReporter.getInstance().reportEvent(event, object.toString());
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "," + e);
        }
    }

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by notification id; an entry means a delayed show is still pending. It is read and
     * cleared both by the calling thread and by the main-thread runnable.
     */
    public ConcurrentHashMap<Integer, Notification> delayNotificationMap = new ConcurrentHashMap<>();

    public void addComplate(boolean success, String url, String channelType) {
        int count = complateCount.incrementAndGet();
        PushLog.inst().log(TAG + "//addComplate(),count=" + count + ",maxImgCount=" + maxImgCount + ",url=" + url + ",issuccess=" + success);
        // 所有图片处理完成后立即展示
        if (count == maxImgCount) {
            showNotificationDelay(notificationId, notification, 0, true, channelType);
        }
    }


    public void showNotificationDelay(final int notificationId, final Notification notification, long delayTime, boolean upImmediate, String channelType) {
        PushLog.inst().log(TAG + "//showNotificationDelay//notificationId=" + notificationId + ",delayMillis=" + delayTime + ",showCurrent = " + upImmediate);
        if (upImmediate) {
            NotificationUtil.cancleNotification(this.context, notificationId);
            delayNotificationMap.remove(notificationId); //必须移除,要不延迟的消息会重新显示一次, 清除push
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notificationId, notification);
        } else {
            PushLog.inst().log(TAG + "//containsKey=" + delayNotificationMap.containsKey(notificationId));
            // While a delayed show for this id is pending, later delayed requests are ignored,
            // keeping the first notification and delay.
            if (!delayNotificationMap.containsKey(notificationId)) {
                delayNotificationMap.put(notificationId, notification);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Removing instead of reading turns this run into a no-op after an
                            // immediate show has cleared the entry.
                            Notification curNotification = delayNotificationMap.remove(notificationId);
                            if (curNotification != null) {
                                PushLog.inst().log(TAG + "//showNotificationDelay//run()=show" + "," + "notificationId = " + notificationId);
                                NotificationUtil.cancleNotification(NotificationHandler.this.context, notificationId);
                                NotificationManager manager = (NotificationManager) NotificationHandler.this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                                manager.notify(notificationId, curNotification);
                            }
                        } catch (Throwable e) {
                            PushLog.inst().log(TAG + ",showNotificationDelay,erro=" + e);
                        }
                    }
                }, delayTime);
            }
        }
    }


}

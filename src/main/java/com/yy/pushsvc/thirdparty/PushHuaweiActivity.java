/*
 * Receives a tap on a Huawei notification as an activity launch whose data URI carries msgid,
 * pushid and a Base64 payload. It turns them into a JSON object and hands that to
 * NotificationDispatcher as a "NotificationClicked" event. onCreate first points PushFileHelper at
 * the log config and initialises PushReporter, then parses the intent and finishes at once, so the
 * activity shows no screen of its own. onStart calls finish() again in a finally block.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.PushFileHelper;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHuaweiActivity extends Activity {
    public static final String TAG = "PushHuaweiActivity";

    /**
     * @param intent data query in the form msgid=...&pushid=...&payload=(Base64)
     */
    private void parseIntent(Intent intent) {
        try {
            // If getData() or getQuery() returns null, this line throws; the outer catch swallows
            // it and nothing is dispatched.
            String content = intent.getData().getQuery();
            // The query is read by position: it must start with msgid, then pushid, then payload,
            // each split off after the next '&'. For "msgid=12&pushid=34&payload=<b64>" the steps
            // leave "pushid=34&payload=<b64>" and then "payload=<b64>"; any other order is only
            // logged.
            if (content.startsWith("msgid")) {
                long msgid;
                msgid = Long.parseLong(intent.getData().getQueryParameter("msgid"));
                String newSubContent = content.substring(content.indexOf("&") + 1);

                if (newSubContent.startsWith("pushid")) {
                    long pushID = 0;
                    pushID = Long.parseLong(intent.getData().getQueryParameter("pushid"));
                    newSubContent = newSubContent.substring(newSubContent.indexOf("&") + 1);
                    if (newSubContent.startsWith("payload")) {
                        // The payload is cut from the raw query after its first '=', so any '='
                        // padding later in the Base64 text stays in the value.
                        String payload = newSubContent.substring(newSubContent.indexOf("=") + 1);
                        // An empty payload ends the method silently, with no dispatch and no log.
                        if (!payload.equals("")) {
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("msgid", msgid);
                                // The decoded bytes become a String with the platform default
                                // charset.
                                jo.put("payload", new String(Base64.decode(payload, Base64.DEFAULT)));
                                jo.put("pushid", pushID);
                            } catch (JSONException e) {
                                // If a put fails, the partly filled object is still dispatched
                                // below.
                                e.printStackTrace();
                            }

                            // The store is initialised only on this path, right before the
                            // dispatch that follows.
                            TokenStore.getInstance().init(getApplicationContext());

                            // 分发点击事件
                            NotificationDispatcher.dispatchNotification(getApplicationContext(), "NotificationClicked", "HUAWEI", jo);

                        }
                    } else {
                        PushLog.inst().log(TAG + "- parseIntent newSubContent.startsWith not payload");
                    }
                } else {
                    PushLog.inst().log(TAG + "- parseIntent content has no pushid");
                }
            } else {
                PushLog.inst().log(TAG + "- parseIntent content.startsWith not msgid");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The log configuration is set before the first PushLog call below.
            PushFileHelper.instance().init(getBaseContext()).setLogConfig(AppInfo.instance().getLogConfig(getBaseContext()));

            PushLog.inst().log(TAG + ".onCreate:StartPushHuaweiActivity");

            // 初始化pushreporter
            PushReporter.getInstance().init(getApplicationContext());

            parseIntent(this.getIntent());
            // finish() runs on both the success and the exception paths, so the activity does not
            // stay open after onCreate.
            finish();
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onCreate, exception:" + StringUtil.exception2String(e));
            finish();
        }
        Log.e(TAG, "onCreate: ");
    }

    @Override
    public void onStart() {
        Throwable throwable;
        try {
            super.onStart();
            setVisible(true);
            Log.e(TAG, "onStart()");
        } catch (Throwable e){
            throwable = e;
            Log.e(TAG, "onStart: erro= " + throwable);
        } finally {
            // The finally block makes finish() run even if super.onStart() throws.
            finish();
        }
    }
}

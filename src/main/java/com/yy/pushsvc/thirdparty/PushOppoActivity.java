/*
 * Receives a tap on an OPPO notification as an activity launch with msgid, pushid and payload
 * string extras. onCreate sets the log config, initialises PushReporter and TokenStore, reads the
 * extras and posts a MyRunnable to PushThreadPool, then finishes. The runnable builds a JSON
 * object and dispatches it to NotificationDispatcher as a "NotificationClicked" event off the main
 * thread.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.PushFileHelper;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONObject;

public class PushOppoActivity extends Activity {
    public static final String TAG = "PushOppoActivity";


    /**
     * Carries the parsed extras to the worker thread; the constructor sets each field once.
     */
    public static class MyRunnable implements Runnable {
        public Context context = null;
        public long msgid = 0; // 消息ID。
        public long pushid = 0;
        public String payload = ""; // 自定义参数


        public MyRunnable(Context context, long msgid, long pushid, String payload) {
            this.context = context;
            this.msgid = msgid;
            this.pushid = pushid;
            this.payload = payload;
        }


        private void handleOnCreate() {
            try {
                Log.e(TAG, "handleOnCreate");
                PushLog.inst().log(TAG + ".onCreate:StartPushOppoActivity");
                sendMsg();

            } catch (java.lang.Exception e) {
                PushLog.inst().log(TAG + ".onCreate, exception:" + StringUtil.exception2String(e));
            }
        }


        private void sendMsg() {
            PushLog.inst().log(TAG + ".sendMsg, msgid:" + this.msgid + ",pushid=" + pushid + ", payload:" + payload);
            JSONObject jo = new JSONObject();
            try {

                jo.put("msgid", this.msgid);
                jo.put("pushid", this.pushid);
                jo.put("payload", this.payload);

                // A null context skips the dispatch silently; the JSON is built either way.
                if (context != null)
                    NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "OPPO", jo);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            handleOnCreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Log.e(TAG, "onCreate()");
            // super.onCreate is inside the try, so even a failure there is only logged.
            super.onCreate(savedInstanceState);
            PushFileHelper.instance().init(getBaseContext()).setLogConfig(AppInfo.instance().getLogConfig(getBaseContext()));

            PushReporter.getInstance().init(getApplicationContext());

            TokenStore.getInstance().init(getApplicationContext());

            Intent intent = this.getIntent();
            // Missing extras default to 0 or an empty string. A non-numeric id throws
            // NumberFormatException, which is caught below, and then finish() is not reached.
            long msgid_64 = intent.hasExtra("msgid") ? Long.parseLong(intent.getStringExtra("msgid")) : 0;

            // The payload is passed on as-is, with no Base64 decoding.
            String payload = intent.hasExtra("payload") ? intent.getStringExtra("payload") : "";

            long pushid_64 = intent.hasExtra("pushid") ? Long.parseLong(intent.getStringExtra("pushid")) : 0;
            // The worker gets the application context, so it does not hold on to this activity
            // after finish().
            PushThreadPool.getPool().execute(new MyRunnable(getApplicationContext(), msgid_64, pushid_64, payload));
            finish();
        } catch (Throwable e) {
            Log.e(TAG, "onCreate()," + "erro=" + e);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            Log.e(TAG, "onResume()");
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".onResume, exception:" + e);
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // onStart makes the window visible but, unlike onCreate, does not finish the activity.
            setVisible(true);
            Log.e(TAG, "onStart()");
        } catch (Throwable e) {
            Log.e(TAG, "onStart: erro= " + e);
        }
    }

}

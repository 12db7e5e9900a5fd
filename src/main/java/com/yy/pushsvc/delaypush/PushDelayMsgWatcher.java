package com.yy.pushsvc.delaypush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONObject;

import java.util.Map;

/**
 * Keeps the delayed messages (in the preferences "yypush_delay_msgs", so that they outlive the
 * process) with the time each is due, and hands each on to the dispatcher's chain when it is due:
 * on a timer for the next one, and whenever the screen, the network or the clock changes.
 */
public class PushDelayMsgWatcher {
    public static final String TAG = "PushDelayMsgWatcher";
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::showDue;

    public PushDelayMsgWatcher(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("yypush_delay_msgs", Context.MODE_PRIVATE);
    }

    public void onStart() {
        schedule();
    }

    /** The clock was changed: the due times are checked again. */
    public void revertTime() {
        showDue();
    }

    public synchronized void add(Intent intent, long dueAt) {
        try {
            JSONObject m = new JSONObject()
                    .put("due", dueAt)
                    .put("msgId", intent.getLongExtra("MsgID", 0))
                    .put("pushId", intent.getLongExtra("PushID", 0))
                    .put("channelType", intent.getStringExtra("ChannelType"))
                    .put("payload", Base64.encodeToString(intent.getByteArrayExtra("payload"), Base64.NO_WRAP));
            prefs().edit().putString(String.valueOf(m.getLong("msgId")), m.toString()).commit();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".add error: " + e);
        }
        schedule();
    }

    /** Hands on each message that is due, then waits for the next one. */
    public void showDue() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            try {
                JSONObject m = new JSONObject(String.valueOf(e.getValue()));
                if (m.getLong("due") > now) continue;
                prefs().edit().remove(e.getKey()).commit();
                Intent intent = new Intent()
                        .putExtra("MsgID", m.getLong("msgId"))
                        .putExtra("PushID", m.getLong("pushId"))
                        .putExtra("ChannelType", m.optString("channelType"))
                        .putExtra("payload", Base64.decode(m.getString("payload"), Base64.NO_WRAP))
                        .putExtra(DelayIntercepter.EXTRA_DELAYED, true);
                PushLog.inst().log(TAG + ".showDue msgid=" + m.getLong("msgId"));
                YYPushMsgDispacher.getInstance().dispatchMsg(intent, context);
            } catch (Throwable t) {
                PushLog.inst().log(TAG + ".showDue error: " + t);
            }
        }
        schedule();
    }

    private void schedule() {
        long next = Long.MAX_VALUE;
        for (Object v : prefs().getAll().values()) {
            try {
                next = Math.min(next, new JSONObject(String.valueOf(v)).getLong("due"));
            } catch (Throwable ignored) {
            }
        }
        handler.removeCallbacks(check);
        if (next != Long.MAX_VALUE) {
            handler.postDelayed(check, Math.max(0, next - System.currentTimeMillis()));
        }
    }
}

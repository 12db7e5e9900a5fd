/*
 * Tracks whether the screen is unlocked and, each time the screen turns off, loads the stored
 * lock-screen messages and hands them to LockNotificationManager for display. A single instance is
 * created on the first getInstance call. It registers a receiver for screen-off and user-present
 * broadcasts on the application context. That receiver updates unLock and starts the load on
 * PushThreadPool.
 */
package com.yy.pushsvc.locknotification;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.LockNotificationManager;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;

import java.util.ArrayList;

public class ScreenManager {
    public static final String TAG = "ScreenManager";
    public boolean unLock;                       // 屏幕当前是否处于解锁状态
    /**
     * Created and checked under the class lock in getInstance, so only one instance is ever built.
     */
    public static ScreenManager instance;
    public Context context;
    public BroadcastReceiver screenReceiver = new ScreenBroadcastReceiver();

    public static ScreenManager getInstance(Context context) {
        synchronized (ScreenManager.class) {
            if (instance == null) {
                instance = new ScreenManager(context);
            }
        }
        return instance;
    }

    public ScreenManager(Context context) {
        try {
            if (!(context instanceof Application)) {
                // The application context outlives any Activity, so the registered receiver does
                // not keep an Activity alive.
                context = context.getApplicationContext();
            }
            this.context = context;
            registerResceiver();
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // Starting state: unlocked when the keyguard is not restricting input.
            this.unLock = !mKeyguardManager.inKeyguardRestrictedInputMode();
        } catch (Throwable e) {
            PushLog.inst().log("ScreenManagerScreenManager,erro = " + e);
        }

    }


    /**
     * 屏幕关闭时读取已保存的锁屏消息并展示
     */
    private void onScreenOff() {
        this.unLock = false;
        PushLog.inst().log(TAG + ",onScreenOff");
        // The database read runs on the push thread pool rather than on the receiver's thread. Its
        // result, possibly empty, goes to showNotification.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<LockInfo> dataList = FackDBHelper.getInstance(context).getLockInfos();
                LockNotificationManager.getInstance().showNotification(context, dataList);
            }
        });
    }

    /**
     * 开锁屏
     */
    private void onUnlockScreen() {
        this.unLock = true;
        PushLog.inst().log(TAG + ",onUnlockScreen ");
    }

    /**
     * 返回当前屏幕是否为开锁状态
     */
    public boolean isUnLock() {
        return this.unLock;
    }


    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        private ScreenBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Only screen-off and user-present change state; other actions are ignored.
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {          // 屏幕锁屏
                    onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {  // 屏幕解锁
                    onUnlockScreen();
                }
            } catch (Throwable ex) {
                PushLog.inst().log(TAG + ",onReceive(),erro=" + ex.toString());
            }
        }
    }

    /**
     * 注册锁屏与解锁广播
     */
    private void registerResceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            // SCREEN_OFF reaches only receivers registered in code. If registration fails, the
            // error is logged and unLock keeps the value from the initial keyguard check.
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(screenReceiver, filter);
        } catch (Throwable e) {
            PushLog.inst().log("ScreenManagerregisterResceiver,erro = " + e);
        }

    }
}

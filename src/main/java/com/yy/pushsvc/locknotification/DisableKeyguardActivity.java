/*
 * Briefly shows a window that wakes the screen and asks the system to dismiss the keyguard, then
 * closes itself. launch starts it from any context. onCreate sets the window flags and makes the
 * dismiss request. onResume schedules finish on the layout's fl view: at once on Android 8.0 and
 * up except OPPO, otherwise after 500 ms.
 */
package com.yy.pushsvc.locknotification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.yy.pushsvc.lock.R;
import com.yy.pushsvc.util.RomUtils;

import tv.athena.klog.api.KLog;

/**
 * 拉起后请求解除锁屏并随即关闭的Activity。
 */

public class DisableKeyguardActivity extends FragmentActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, DisableKeyguardActivity.class);
        // NEW_TASK lets a non-Activity context start it, and EXCLUDE_FROM_RECENTS keeps this
        // short-lived screen out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        window.addFlags(flags);
        // NOT_TOUCH_MODAL passes touches outside this window on to the windows behind it.
        // WATCH_OUTSIDE_TOUCH still reports those touches to this window as outside events.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // requestDismissKeyguard exists only from API 26. Older releases rely on the
        // FLAG_DISMISS_KEYGUARD added above.
        if (keyguardManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(DisableKeyguardActivity.this, null);
        }


        if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true);
        }
        setContentView(R.layout.activity_disable_keyguard);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    @Override
    public void onResume() {
        KLog.i("DisableKeyguardActivity", "onResume");
        super.onResume();
        // Android 8.0 以下以及 OPPO 机型延时关闭
        long delay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !RomUtils.isOppo() ? 0 : 500;
        findViewById(R.id.fl).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }
}

/*
 * Shows a push message as a bar that slides down from the top of the screen in a transparent
 * activity, then removes it. startMyself launches the activity with a serialized
 * NotificationEntity. onCreate builds the content with ViewBuilder, waits NOTIFICATION_SHOW_DELAY
 * before sliding the bar in and reports the show. hideNotificationView then schedules the close
 * after the configured show time. The timeout, a click in the content and a left, right or upward
 * fling all close through finishAct, whose isFinishAct flag lets only one slide-up exit run.
 * dispatchTouchEvent passes every touch through the GestureDetector first.
 */
package com.yy.pushsvc.facknotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.FackManager;
import com.yy.pushsvc.FakeNotificationConfig;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.fack.R;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.util.ScreenUtil;

/**
 * Description:以页面顶部下滑的视图模拟系统通知
 */

public class NotificationActivity extends Activity {
    public static final String INTENT_ENTITY = "INTENT_ENTITY";
    public static final String TAG = "NotificationActivity";

    public LinearLayout notificationView;
    /**
     * Read once when the instance is created; it supplies the show time used by
     * hideNotificationView.
     */
    public FakeNotificationConfig fackConfig;
    public NotificationEntity entity;
    /**
     * Minimum travel in pixels along one axis for a fling to close the bar.
     */
    public static final float FLIP_DISTANCE = 50;
    /**
     * Set in onCreate. Flings within NOTIFICATION_SHOW_DELAY of this time are ignored, because the
     * bar is not on screen yet.
     */
    public long createTime;
    public static final long NOTIFICATION_SHOW_DELAY = 2000;
    public boolean isFinishAct;//是否已经在退出流程中

    public GestureDetector mDetector;

    public NotificationActivity() {
        fackConfig = FackManager.getInstance().getFackConfig();
        createTime = 0;
        isFinishAct = false;
    }

    private int getNotificationWidth() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // In landscape the display height is the shorter side, so the bar stays narrower than the
        // full screen width.
        if (ScreenUtil.isLandscape(this)) {
            return outMetrics.heightPixels;
        }
        return outMetrics.widthPixels;
    }

    private void hideNavigation() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Hides the navigation bar; the sticky immersive flag hides it again after the user swipes
        // it in.
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        lp.systemUiVisibility = flag;
        this.getWindow().setAttributes(lp);
    }

    /**
     * 启动
     */
    public static void startMyself(Context context, NotificationEntity entity) {
        if (entity == null) {
            return;
        }
        Intent activityIntent = new Intent(context, NotificationActivity.class);
        // NEW_TASK lets a non-activity context, such as the application, start this activity.
        // SINGLE_TOP together with CLEAR_TOP reuses an instance already on top instead of stacking
        // a second one.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityIntent.putExtra(INTENT_ENTITY, entity);
        context.startActivity(activityIntent);
        PushLog.inst().log(TAG + ",startActivity()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            PushLog.inst().log(TAG + ",onCreate()");
            createTime = System.currentTimeMillis();
            // If the entity is null, ViewBuilder returns null and the activity finishes below
            // without reporting a show.
            entity = (NotificationEntity) getIntent().getSerializableExtra(INTENT_ENTITY);
            hideNavigation();
            setStatusBarColor();
            setContentView(R.layout.notification_act);

            notificationView = (LinearLayout) findViewById(R.id.notification_view);
            if (ScreenUtil.isLandscape(this)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notificationView.getLayoutParams();
                layoutParams.width = getNotificationWidth();
                notificationView.setLayoutParams(layoutParams);
            }

            NoficationBar noficationBar = new NoficationBar();
            boolean isDarkNotification = noficationBar.isDarkNotificationBar(this);
            // The background follows whether the system notification bar is dark so the simulated
            // bar matches it; ViewBuilder chooses text colours with the same check.
            notificationView.setBackgroundColor(isDarkNotification ? Color.BLACK : Color.WHITE);

            ViewBuilder builder = new ViewBuilder();
            View view = builder.getNotificationView(entity, notificationView, this);

            // With no view there is nothing to show, so the activity closes at once; the detector
            // is still set up further down.
            if (view == null) {
                PushLog.inst().log(TAG + ",view=null");
                finish();
            } else {
                // The view is added only after the delay, and only while the activity is still
                // alive. The close timer starts at that moment, so the bar lives
                // NOTIFICATION_SHOW_DELAY plus the show time, for example 2000 + 5000 ms with a
                // 5-second show time.
                notificationView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing() && notificationView != null) {
                                topMoveToViewLocation(notificationView, 300);
                                notificationView.addView(view);
                                //进行关闭的处理逻辑
                                hideNotificationView();
                            }
                        } catch (Throwable e) {
                            PushLog.inst().log(TAG + ".erro= " + e.toString());
                        }
                    }
                }, NOTIFICATION_SHOW_DELAY);//延迟2s后显示
                // Reported as soon as the show is scheduled, not when the bar appears after the
                // delay.
                reportShow(entity.msgId, entity.pushId, entity.channelType);
            }
            initDetector();
        } catch (Throwable e) {
            finish();
            PushLog.inst().log(TAG + ",onCreate(),erro=" + e.toString());
        }
    }

    /**
     * 使状态栏透明
     */
    private void setStatusBarColor() {
        //由窗口绘制系统栏背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消半透明状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置系统栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Every finish, including the early ones in onCreate, uses the module's own exit animation
        // instead of the default transition.
        overridePendingTransition(0,R.anim.notification_finish_exit);
    }

    public void topFinishToViewLocation(View topView
            , long fades) {
        // Slides the view from its place upward by its full height, moving Y from 0 to -1 times
        // its own size.
        TranslateAnimation appearAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        //执行动画时间

        appearAnimation.setDuration(fades);
        topView.clearAnimation();
        topView.setAnimation(appearAnimation);
        topView.setVisibility(View.GONE);
    }

    public void topMoveToViewLocation(View topView
            , long durationMillis) {
        topView.setVisibility(View.VISIBLE);
        // Starts one full height above its place (Y at -1 times its size) and slides down to 0, so
        // the bar drops in from the top edge.
        TranslateAnimation appearAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                -1f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        //执行动画时间
        appearAnimation.setDuration(durationMillis);
        topView.clearAnimation();
        topView.setAnimation(appearAnimation);
    }

    private void hideNotificationView() {
        String log = TAG + ",showTime=" + fackConfig.getShowTime();
        PushLog.inst().log(log);

        // Timed from the moment the bar is shown. The isFinishing check skips the close when the
        // activity is already going away.
        notificationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    finishAct();
                }
            }
        }, fackConfig.getShowTime());
    }

    private void initDetector() {
        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                long currentTime = System.currentTimeMillis();
                //创建后2s内忽略滑动
                if (currentTime - createTime > NOTIFICATION_SHOW_DELAY) {
                    // Horizontal checks run first. A fling starting at x 300 and ending at x 200
                    // travels 100 px left, more than 50, so the bar closes. A downward fling
                    // matches no branch and returns false.
                    if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                        PushLog.inst().log(TAG + ",向左滑...");
                        finishAct();
                        return true;
                    } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                        PushLog.inst().log(TAG + ",向右滑...");
                        finishAct();
                        return true;
                    } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                        PushLog.inst().log(TAG + ",向上滑...");
                        finishAct();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void finishAct() {
        try {
            // Lets the exit run only once when the timer, a click and a fling race each other.
            if (isFinishAct) {
                return;
            }
            isFinishAct = true;
            topFinishToViewLocation(notificationView, 300);
            // Waits 400 ms, a little longer than the 300 ms slide-up, so the activity finishes
            // after the bar has left the screen.
            notificationView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isFinishing()) {
                            finish();
                        }
                    } catch (Throwable e) {
                        PushLog.inst().log(TAG + ",finishAct,erro=" + e);
                    }
                }
            }, 400);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",finishAct,erro=" + e);
            // If setting up the animation throws, finishing directly still closes the activity.
            finish();
        }
    }

    private void reportShow(long msgId, String pushId, String channelType) {
        Property property = new Property();
        property.putString("msgid", String.valueOf(msgId));
        // String.valueOf turns a null pushId into the text "null" instead of throwing.
        property.putString("pushid", String.valueOf(pushId));
        PushReporter.getInstance()
                .reportNotificationEventToHiido(TokenStore.getInstance().getBindAccount(), "PushFackNotificationShow", channelType, property);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushLog.inst().log(TAG + ",onDestroy");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            //不为空且监听返回true是拦截处理
            if (mDetector != null && mDetector.onTouchEvent(ev)) {
                // Returning true keeps a consumed fling away from the content views. Other events
                // go through the normal dispatch, so clicks still reach the content.
                return true;
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".erro= " + e.toString());
        }
        return super.dispatchTouchEvent(ev);
    }
}

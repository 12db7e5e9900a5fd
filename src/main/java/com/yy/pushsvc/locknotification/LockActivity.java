/*
 * Full-screen activity, shown above the lock screen, that pages through saved lock-screen messages
 * under a live clock. startMyself passes the LockInfo list as an intent extra. onCreate sets the
 * window and system-bar flags, reads the list back and turns it into page views with ViewBuilder.
 * initView then wires the pager, the page indicator, the clock receiver and the close button. The
 * views list is shared by the adapter and the indicator math, and the clock receiver registered in
 * initView is released in onDestroy.
 */
package com.yy.pushsvc.locknotification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.lock.R;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.ScreenUtil;
import com.yy.pushsvc.widget.PushGalleryIndicator;
import com.yy.pushsvc.widget.ZoomOutPagerTransformer;

import java.util.ArrayList;
import java.util.List;

import l.a.a0.a0;

public class LockActivity extends Activity {
    public static final String TAG = "LockActivity";
    public ViewPagerAdapter pagerAdapter;
    public List<View> views;
    public ViewPager viewpager;
    public PushGalleryIndicator mPagerNavigation;
    public TextView mTimeTv;
    public TextView mYearTv;
    /**
     * Gap between pager pages in dp, converted to pixels in initView.
     */
    public static final int ITEM_MARGIN = 20;
    public static final String INTENT_ENTITY = "INTENT_ENTITY";
    public SystemTimeChangedReceiver receiver;
    public ArrayList<LockInfo> entity;

    /**
     * A null list returns without starting anything. The list travels as a Serializable extra, so
     * its LockInfo elements have to be serializable. NEW_TASK lets a non-Activity context start
     * it.
     */
    public static void startMyself(Context context, ArrayList<LockInfo> entity) {
        if (entity == null) {
            return;
        }
        PushLog.inst().log("LockActivity,startActivity()");
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra(INTENT_ENTITY, entity);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            PushLog.inst().log("LockActivity,onCreate()");
            // Order matters for the status bar: setImmersiveSticky sets FLAG_TRANSLUCENT_STATUS,
            // and setStatusBarColor, called next, clears it again.
            setImmersiveSticky();
            setStatusBarColor();
            hideNavigation();
            setLockShow();
            setBlurBackground();
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_push_lock_pager);
            Intent intent = getIntent();
            entity = (ArrayList<LockInfo>) intent.getSerializableExtra(INTENT_ENTITY);
            PushLog.inst().log("LockActivity,entitySize=" + entity.size());
            NoficationBar nofication = new NoficationBar();
            boolean isDarkBar = nofication.isDarkNotificationBar(LockActivity.this);
            views = new ViewBuilder().getNotificationView(LockActivity.this, entity, isDarkBar);
            if (views == null || views.size() == 0)
                finish();
            initView();
        } catch (Throwable e) {
            this.finish();
            PushLog.inst().log("LockActivity,onCreate(),erro=" + e.toString());
        }
    }

    private void initView() {
        viewpager = (ViewPager) findViewById(R.id.ll_lock_pager_viewpager);
        mPagerNavigation = (PushGalleryIndicator) findViewById(R.id.tv_lock_pager_navigation);
        mTimeTv = (TextView) findViewById(R.id.tv_lock_pager_time);
        mYearTv = (TextView) findViewById(R.id.tv_lock_pager_year);
        //注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        receiver = new SystemTimeChangedReceiver();
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in code.
        // That is why the receiver is registered here and unregistered in onDestroy.
        registerReceiver(receiver, filter);

        // Fills the clock at once, so it is not blank until the first tick.
        setCurTime();

        findViewById(R.id.ll_lock_pager_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyguardManager km = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE));

                // Dismissal is requested only on Android 8.0 and up, not on OPPO, and only while
                // the keyguard is locked. The activity finishes in every case.
                if (km != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!RomUtils.isOppo()) {
                            if (isKeyguardLocked()) {
                                km.requestDismissKeyguard(LockActivity.this, null);
                            }
                        }
                    }
                }

                LockActivity.this.finish();
            }
        });

        // The indicator track is 140 dp split evenly between pages. Example: three pages give
        // segments of a third of 140 dp each. With a single page the indicator is hidden.
        mPagerNavigation.setIndicatorWidth(ScreenUtil.dpToPx(140f) / views.size());
        if (views.size() <= 1)
            mPagerNavigation.setVisibility(View.INVISIBLE);
        pagerAdapter = new ViewPagerAdapter();
        viewpager.setAdapter(pagerAdapter);
        viewpager.setPageMargin(ScreenUtil.dpToPx(ITEM_MARGIN));
        // Keeps up to three pages on each side of the current one attached instead of destroyed.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setPageTransformer(true, new ZoomOutPagerTransformer(0.8f));
        viewpager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean isKeyguardLocked() {
        KeyguardManager km = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE));
        // False when the keyguard service is unavailable.
        return km != null ? km.isKeyguardLocked() : false;
    }

    @SuppressLint("CheckResult")
    private void setBlurBackground() {
        try {
            Window window = getWindow();
            // The default gallery background is set only when storage read permission is granted
            // and WallpaperManager returns no wallpaper drawable. Otherwise the window background
            // is left as it is. Errors are only logged.
            if (ContextCompat.checkSelfPermission(LockActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                WallpaperManager wpi = WallpaperManager.getInstance(LockActivity.this);
                if (wpi.getDrawable() == null) {
                    PushLog.inst().log("LockActivity,wallpaper==null");
                    window.setBackgroundDrawableResource(R.drawable.icon_gallery_bg_default);
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("LockActivity,checkSelfPermission error:" + e);
        }

    }

    /**
     * 允许在锁屏之上显示本Activity
     */
    private void setLockShow() {
        Window window = getWindow();
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;

        // FLAG_SHOW_WHEN_LOCKED serves older releases, and from API 27 setShowWhenLocked below is
        // the activity-level equivalent. Xiaomi devices below Android 8.0 also get
        // FLAG_DISMISS_KEYGUARD.
        window.addFlags(flags);

        if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
    }

    private void setStatusBarColor() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Drawing the bar background and removing translucency lets the transparent color below
        // take effect. That color is only set from API 23.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void hideNavigation() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // Replaces any earlier systemUiVisibility in the window attributes with hidden navigation
        // plus immersive mode.
        windowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(windowParams);
    }

    public ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Moves the indicator by one segment per page plus the scroll fraction. Example: with
            // segment width w, position 1 and offset 0.5 give 1.5w.
            float translationX = position % views.size() * mPagerNavigation.getIndicatorWidth() + positionOffset * mPagerNavigation.getIndicatorWidth();
            mPagerNavigation.setIndicatorTranslationX(translationX);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setCurTime() {
        int hour = a0.a(System.currentTimeMillis());
        int min = a0.b(System.currentTimeMillis());
        // Minutes below ten get a leading zero, so 7 becomes ":07". The hour is printed unpadded.
        if (min < 10)
            mTimeTv.setText(hour + ":0" + min);
        else
            mTimeTv.setText(hour + ":" + min);
        mYearTv.setText(a0.a(System.currentTimeMillis(), "year.mon.day"));
    }

    /**
     * Serves the prebuilt views as pages. Each view is its own key object, so isViewFromObject
     * compares by identity and destroyItem removes the view at that position.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushLog.inst().log("LockActivity,onDestroy");
        // The null check skips unregistering when initView never ran, and clearing the field
        // prevents a second unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PushLog.inst().log("LockActivity,onPause");
    }

    public void setImmersiveSticky() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Immersive sticky keeps the bars hidden until a swipe and hides them again afterwards.
        // The layout flags let content extend under the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public class SystemTimeChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the minute tick updates the clock; the filter registered in initView carries no
            // other action.
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                setCurTime();
            }
        }
    }
}

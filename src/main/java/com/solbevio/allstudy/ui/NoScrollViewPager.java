/*
 * A ViewPager whose swipe paging is off by default. While noScroll is true, both touch handlers
 * return false, so the pager neither intercepts nor consumes gestures and they go to other views
 * instead. setNoScroll(false) restores the base ViewPager touch handling. canScrollHorizontally
 * reports false for every direction regardless of noScroll.
 */
package com.solbevio.allstudy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import tv.athena.klog.api.KLog;

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (noScroll){
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            KLog.e("NoScrollViewPagerT","NoScrollViewPagerT something error");
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (noScroll){
                return false;
            } else {
                return super.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            KLog.e("NoScrollViewPagerT","NoScrollViewPagerT something error");
            return false;
        }

    }

    public void setNoScroll(boolean noScroll){
        this.noScroll = noScroll;
    }
}

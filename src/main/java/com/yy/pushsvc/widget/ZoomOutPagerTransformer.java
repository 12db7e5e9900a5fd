package com.yy.pushsvc.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Shrinks and fades the pages beside the current one, down to minScale at one page away. */
public class ZoomOutPagerTransformer implements ViewPager.PageTransformer {
    private final float minScale;

    public ZoomOutPagerTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.5f + 0.5f * scale);
    }
}

/*
 * Clips its children to rounded corners through an outline provider that rebuilds the rounded
 * rectangle from the view's current size whenever it is asked.
 */
package com.yy.pushsvc.widget;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.yy.pushsvc.util.ScreenUtil;

/** A vertical LinearLayout whose content is clipped to rounded corners (a lock-screen card). */
public class ClipLinearview extends LinearLayout {
    public ClipLinearview(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The radius is fixed once, at construction: 12 dp in pixels.
        final float radius = ScreenUtil.dpToPx(12);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline shapes only the shadow, and children would still draw past the
        // corners.
        setClipToOutline(true);
    }
}

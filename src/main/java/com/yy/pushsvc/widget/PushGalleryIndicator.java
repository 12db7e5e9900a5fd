/*
 * The owner sets the piece's width and its x offset in pixels, and each setter triggers a redraw.
 * onDraw paints the track across the whole view, then the piece from the offset to offset plus
 * width, at full height.
 */
package com.yy.pushsvc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The lock-screen pager's position bar: a faint track with a bright piece of one page's width, moved as the pages scroll. */
public class PushGalleryIndicator extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float indicatorWidth;
    private float indicatorTranslationX;

    public PushGalleryIndicator(Context context) {
        this(context, null);
    }

    public PushGalleryIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The track is white at alpha 0x55, about one third opaque.
        track.setColor(0x55FFFFFF);
        indicator.setColor(Color.WHITE);
    }

    public void setIndicatorWidth(float width) {
        indicatorWidth = width;
        invalidate();
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorTranslationX(float x) {
        indicatorTranslationX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        canvas.drawRect(0, 0, getWidth(), h, track);
        // The offset is not clamped: an offset beyond the view's width minus the piece's width
        // draws partly past the edge, where the canvas clips it.
        canvas.drawRect(indicatorTranslationX, 0, indicatorTranslationX + indicatorWidth, h, indicator);
    }
}

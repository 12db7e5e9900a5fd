/*
 * Caps a RecyclerView's measured height. The cap is the optional styleable value read at inflation
 * when it is positive; otherwise it is half the screen height from ScreenUtils. onMeasure swaps
 * the incoming height spec for an AT_MOST spec of that cap before the normal measurement runs, so
 * content shorter than the cap keeps its own height.
 */
package com.solbevio.allstudy.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.allstudy.R;

import base.common.core.utils.ScreenUtils;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Stays 0 when the view is built in code or the attribute is absent, which selects the
     * half-screen fallback.
     */
    public int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the styleable, with the current field value as the default.
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 赋值必须放在下面的父类调用onMeasure方法之前
        int maxHeight = mMaxHeight > 0 ? mMaxHeight : ScreenUtils.getInstance().getHeight()/2;
        if (maxHeight > 0) {
            // The parent's original height mode and size are discarded, so even an EXACTLY spec or
            // a larger size is limited to maxHeight.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}

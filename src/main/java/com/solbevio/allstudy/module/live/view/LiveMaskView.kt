/*
 * Draws a white square as wide as the screen with four rounded holes in a two-by-two grid, each
 * ringed by a faint blurred shadow. All geometry is fixed at construction from the screen width.
 * onDraw fills the background, paints the shadows, then cuts the holes with an XOR paint so that
 * content behind the view shows through.
 */
package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import base.common.core.utils.ScreenUtils
import base.common.core.utils.density.dp2px

/**
 * 上面四个item的边框
 */
class LiveMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val screenWidth = ScreenUtils.getInstance().width.toFloat()
    private var mRadius = dp2px(5).toFloat()
    private val mMiddleGap = dp2px(16).toFloat()
    private val mSideGap = dp2px(16).toFloat()
    /**
     * Two outer margins and one inner gap are shared by the two cells in a row. For example, a
     * 1080 px screen with 48 px gaps gives (1080 - 96 - 48) / 2 = 468.
     */
    private val itemWidth = (screenWidth - mSideGap * 2 - mMiddleGap) / 2
    private val mBgPaint = Paint()
    private val mTransparentPaint = Paint()
    private val mShadowPaint = Paint()

    /**
     * Cells are square and their vertical edges also come from the screen width. With the numbers
     * above, rect1 spans 48..516 and rect2 starts at 48 + 48 + 468 = 564.
     */
    private val rect1 = RectF(mSideGap, mSideGap, mSideGap + itemWidth, mSideGap + itemWidth)
    private val rect2 = RectF(
        mSideGap + mMiddleGap + itemWidth,
        mSideGap,
        screenWidth - mSideGap,
        mSideGap + itemWidth
    )
    private val rect3 = RectF(
        mSideGap, mSideGap + mMiddleGap + itemWidth, mSideGap + itemWidth, screenWidth - mSideGap
    )
    private val rect4 = RectF(
        mSideGap + mMiddleGap + itemWidth,
        mSideGap + mMiddleGap + itemWidth,
        screenWidth - mSideGap,
        screenWidth - mSideGap
    )

    init {
        mBgPaint.color = Color.WHITE
        mBgPaint.style = Paint.Style.FILL
        mShadowPaint.isAntiAlias = true
        mShadowPaint.color = Color.parseColor("#0F000000")
        mShadowPaint.style = Paint.Style.FILL
        mShadowPaint.strokeWidth = dp2px(1).toFloat()
        mShadowPaint.maskFilter = BlurMaskFilter(dp2px(3).toFloat(), BlurMaskFilter.Blur.SOLID)
        mTransparentPaint.isAntiAlias = true
        mTransparentPaint.style = Paint.Style.FILL
        mTransparentPaint.strokeWidth = dp2px(1).toFloat()
        mTransparentPaint.alpha = 255
        // XOR clears pixels where both the opaque fill and the white below it are opaque, leaving
        // transparent holes. The SOLID-blur shadow drawn earlier is cleared inside each rect, so
        // only its outer halo remains.
        mTransparentPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        // BlurMaskFilter is not applied under hardware acceleration, hence the software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        // 画背景
        canvas.drawRect(0f, 0f, screenWidth, screenWidth, mBgPaint)
        // 画四个阴影
        canvas.drawRoundRect(rect1, mRadius, mRadius, mShadowPaint)
        canvas.drawRoundRect(rect2, mRadius, mRadius, mShadowPaint)
        canvas.drawRoundRect(rect3, mRadius, mRadius, mShadowPaint)
        canvas.drawRoundRect(rect4, mRadius, mRadius, mShadowPaint)
        // 画四个镂空
        canvas.save()
        canvas.drawRoundRect(rect1, mRadius, mRadius, mTransparentPaint)
        canvas.drawRoundRect(rect2, mRadius, mRadius, mTransparentPaint)
        canvas.drawRoundRect(rect3, mRadius, mRadius, mTransparentPaint)
        canvas.drawRoundRect(rect4, mRadius, mRadius, mTransparentPaint)
        canvas.save()
        super.onDraw(canvas)
    }

}

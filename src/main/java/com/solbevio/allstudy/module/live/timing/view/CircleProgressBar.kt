/*
 * Draws a dashed ring whose filled arc shows progress in degrees, starting at the top. onMeasure
 * fits the ring into the smaller side of the view, onDraw paints the remainder arc and then the
 * progress arc over the same rectangle, and updateProgress stores the angle and requests a redraw.
 */
package com.solbevio.allstudy.module.live.timing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.solbevio.allstudy.R
import base.common.core.utils.density.dp2px

class CircleProgressBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val mPaint = Paint()

    private val mBackgroundColor = -2314

    private var mHeight = 0

    private var mWidth = 0

    private var mBorderWidth = 10

    private var mRadius = 0

    private var mProgress = 0

    private val mContentRectF = RectF()

    init {
        //初始化
        mBorderWidth = dp2px(4)
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.strokeWidth = mBorderWidth.toFloat()
        mPaint.style = Paint.Style.STROKE
        mPaint.pathEffect = DashPathEffect(floatArrayOf(7f, 7f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Progress is used directly as a sweep angle, so 360 closes the ring, and a negative value
        // draws nothing.
        if (mProgress >= 0) {

            mPaint.color = ContextCompat.getColor(context, R.color.color_d7d7d7)
            // A negative sweep runs counter-clockwise from the top over the part the progress arc
            // leaves; for example, progress 90 gives a sweep of -270.
            canvas.drawArc(
                mContentRectF, 270f,
                -(360f - mProgress), false, mPaint
            )

            mPaint.color = ContextCompat.getColor(context, R.color.color_f7b500)
            canvas.drawArc(
                mContentRectF, 270f, //起始角
                mProgress.toFloat(), //增长角度
                false, mPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        mRadius = if (mWidth > mHeight) {
            mHeight / 2
        } else {
            mWidth / 2
        }
        // The ring sits inside the square and is inset by half the stroke so the stroke stays
        // within it; for example, 200x100 with a 10 px stroke gives 55, 5, 145, 95.
        mContentRectF[mWidth / 2 - mRadius + mBorderWidth / 2f, mHeight / 2 - mRadius + mBorderWidth / 2f, mWidth / 2 + mRadius - mBorderWidth / 2f] =
            mHeight / 2 + mRadius - mBorderWidth / 2f
    }

    /**
     * postInvalidate lets this be called from a thread other than the UI thread.
     */
    fun updateProgress(mProgress: Int) {
        this.mProgress = mProgress
        postInvalidate()
    }
}

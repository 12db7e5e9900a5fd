/*
 * Draws a segmented tab bar: a rounded background bar, one equal-width tab per title, and a
 * coloured indicator behind the selected tab that slides between tabs. setTabData must be called
 * first, because it builds the tab views that every other method reads by index. A click on a tab
 * goes to setCurrentTab, which recolours the titles, recomputes the corner radii and starts a
 * ValueAnimator. Each animation frame moves the left and right edges stored in mIndicatorRect, and
 * onDraw paints the bar and the indicator from that rectangle.
 */
package com.solbevio.allstudy.module.todo.view

import android.annotation.SuppressLint
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.solbevio.allstudy.R
import lib.core.app.util.display.DensityUtils

class CustomTabLayout : FrameLayout, ValueAnimator.AnimatorUpdateListener {

    /**
     * Holds one inflated item per title, and child index equals tab position. The constructor adds
     * it through initAnimator, so it is the only direct child.
     */
    private val mTabsContainer: LinearLayout by lazy { LinearLayout(context) }
    private var mCurrentTab = 0//当前tab
    private var mLastTab = 0//记录最后选中tab
    private var mTabCount = 0

    /**
     * Corner radii in GradientDrawable order: x/y pairs for the top-left, top-right, bottom-right
     * and bottom-left corners.
     */
    private val mRadiusArr = FloatArray(8)
    private var mIndicatorMarginLeft = 0f
    private var mIndicatorMarginTop = 0
    private var mIndicatorMarginRight = 0f
    private var mIndicatorMarginBottom = 0
    private var mIndicatorCornerRadius = 100f
    private var mIndicatorHeight = DensityUtils.dp2px(50f)
    private var mIndicatorRoundCap = true
    private var mBarColor = Color.parseColor("#FFEEEEEE")
    private var mBarStrokeWidth = 0f
    private var mBarStrokeColor = Color.BLACK
    var mIndicatorColor = Color.parseColor("#FFF7B500")
    private var mTitles: Array<String> = arrayOf()

    /**
     * With zero tension the slide eases out toward the target and does not overshoot it.
     */
    private val mInterpolator = OvershootInterpolator(0f)

    private var mListener: OnTabSelectListener? = null

    /**
     * The indicator rectangle can only be computed after the tabs have been laid out, so the first
     * onDraw call does this once.
     */
    private var mIsFirstDraw = true

    /**
     * In both points x holds a tab's left edge and y holds its right edge, in mTabsContainer
     * coordinates, and the animator moves between them.
     */
    private val mCurrentP = IndicatorPoint()
    private val mLastP = IndicatorPoint()
    private val mIndicatorDrawable = GradientDrawable() //画 指示器
    private val mRectDrawable = GradientDrawable() //画 矩形边框
    private val mIndicatorRect = Rect() //指示器的坐标
    private var mValueAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Without this call FrameLayout skips onDraw, and neither the bar nor the indicator would
        // be painted.
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false

        readAttributes(context, attrs)
        initAnimator()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.run {
            context.obtainStyledAttributes(this, R.styleable.CustomTabLayout).apply {
                mBarColor = getColor(0, Color.parseColor("#FFEEEEEE"))
                mBarStrokeColor = getColor(0, Color.BLACK)
                mIndicatorColor = getColor(2, Color.parseColor("#FFF7B500"))
                mIndicatorRoundCap =
                    getBoolean(3, true)
                mBarStrokeWidth = getDimension(1, 0f)
                recycle()
            }
        }
    }

    private fun updateIndicator() {

        val currentLeft = mTabsContainer.getChildAt(mCurrentTab).left
        val currentRight = mTabsContainer.getChildAt(mCurrentTab).right.toFloat()
        mCurrentP.x = currentLeft.toFloat()
        mCurrentP.y = currentRight

        val lastTabLeft: Float = mTabsContainer.getChildAt(mLastTab).left.toFloat()
        val lastTabRight: Float = mTabsContainer.getChildAt(mLastTab).right.toFloat()
        mLastP.x = lastTabLeft
        mLastP.y = lastTabRight

        // If the old and new tabs have the same edges there is nothing to slide, so a redraw is
        // enough.
        if (mLastP.x == mCurrentP.x && mLastP.y == mCurrentP.y)
            invalidate()
        else {
            // The values are set again on every change, because the animator keeps the values it
            // was last given.
            mValueAnimator?.setObjectValues(mLastP, mCurrentP)
            mValueAnimator?.interpolator = mInterpolator
            mValueAnimator?.duration = 200
            mValueAnimator?.start()
        }
    }


    private fun initAnimator() {
        addView(mTabsContainer)
        // The evaluator builds a new point for each frame, so mLastP and mCurrentP are not changed
        // by the animation.
        mValueAnimator = ValueAnimator.ofObject(IndicatorEvaluator(), mLastP, mCurrentP)
        mValueAnimator?.addUpdateListener(this)
    }

    private fun populateTabs() {
        // Calling setTabData again replaces all existing tabs instead of adding to them.
        mTabsContainer.removeAllViews()
        mTabCount = mTitles.size
        for (i in 0 until mTabCount) {
            val tabItemView = LayoutInflater.from(context).inflate(R.layout.todo_custom_tab_item, null)
            // The tag stores the tab index, and the click listener reads it back to learn which
            // tab was pressed.
            tabItemView.tag = i
            addTabView(i, tabItemView)
        }
    }

    /**
     * 给每个item赋值
     */
    @SuppressLint("ResourceType")
    private fun addTabView(position: Int, view: View) {
        val tabTextView: TextView = view.findViewById(R.id.tabTextView)
        tabTextView.text = mTitles[position]
        view.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val pos = v.tag as Int
                // Clicking the selected tab does not animate and only reports a reselect.
                if (mCurrentTab != pos) {
                    setCurrentTab(pos)
                    mListener?.onTabSelect(pos)
                } else {
                    mListener?.onTabReselect(pos)
                }
            }

        })
        // Width 0 with weight 1 splits the container width evenly, so 4 tabs in 400 px each get
        // 100 px.
        val lp_tab = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
        mTabsContainer.addView(view, position, lp_tab)
    }


    /**
     * 当前选中的突出显示
     */
    private fun highlightTab(position: Int) {
        // The selected title is drawn white and every other title grey.
        for (i in 0 until mTabCount) {
            val tabView: View = mTabsContainer.getChildAt(i)
            val tabTextView: TextView = tabView.findViewById(R.id.tabTextView)
            tabTextView.setTextColor(if (i == position) Color.parseColor("#ffffff") else Color.parseColor("#999999"))

        }
    }

    private fun updateIndicatorRect() {
        val currentLeft = mTabsContainer.getChildAt(mCurrentTab).left
        val currentRight = mTabsContainer.getChildAt(mCurrentTab).right

        mIndicatorRect.left = currentLeft
        mIndicatorRect.right = currentRight

        val indicatorCornerRadius = mIndicatorCornerRadius

        // With round caps every corner gets the radius. Without them only the outer ends of the
        // bar are rounded, so a middle tab is a plain rectangle.
        if (!mIndicatorRoundCap) {
            when (mCurrentTab) {
                0 -> {
                    mRadiusArr[0] = indicatorCornerRadius
                    mRadiusArr[1] = indicatorCornerRadius
                    mRadiusArr[2] = 0f
                    mRadiusArr[3] = 0f
                    mRadiusArr[4] = 0f
                    mRadiusArr[5] = 0f
                    mRadiusArr[6] = indicatorCornerRadius
                    mRadiusArr[7] = indicatorCornerRadius
                }
                // With a single tab the branch for 0 matches first, so only its left corners are
                // rounded.
                mTabCount - 1 -> {
                    mRadiusArr[0] = 0f
                    mRadiusArr[1] = 0f
                    mRadiusArr[2] = indicatorCornerRadius
                    mRadiusArr[3] = indicatorCornerRadius
                    mRadiusArr[4] = indicatorCornerRadius
                    mRadiusArr[5] = indicatorCornerRadius
                    mRadiusArr[6] = 0f
                    mRadiusArr[7] = 0f
                }
                else -> {
                    mRadiusArr[0] = 0f
                    mRadiusArr[1] = 0f
                    mRadiusArr[2] = 0f
                    mRadiusArr[3] = 0f
                    mRadiusArr[4] = 0f
                    mRadiusArr[5] = 0f
                    mRadiusArr[6] = 0f
                    mRadiusArr[7] = 0f
                }
            }
        } else {
            mRadiusArr[0] = indicatorCornerRadius
            mRadiusArr[1] = indicatorCornerRadius
            mRadiusArr[2] = indicatorCornerRadius
            mRadiusArr[3] = indicatorCornerRadius
            mRadiusArr[4] = indicatorCornerRadius
            mRadiusArr[5] = indicatorCornerRadius
            mRadiusArr[6] = indicatorCornerRadius
            mRadiusArr[7] = indicatorCornerRadius
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before setTabData there are no children, and the lookups by index below would fail.
        if (mTabCount <= 0) {
            return
        }
        val height = height
        val paddingLeft = paddingLeft

        mIndicatorHeight = height

        if (mIndicatorHeight < 0) {
            mIndicatorHeight = height - mIndicatorMarginTop - mIndicatorMarginBottom
        }
        // The radius is limited to half the height, so a 100 px tall view clamps the default 100
        // to 50 and produces a pill shape.
        if (mIndicatorCornerRadius < 0 || mIndicatorCornerRadius > mIndicatorHeight / 2) {
            mIndicatorCornerRadius = (mIndicatorHeight / 2).toFloat()
        }

        //draw rect background
        mRectDrawable.setColor(mBarColor)
        mRectDrawable.setStroke(mBarStrokeWidth.toInt(), mBarStrokeColor)
        mRectDrawable.cornerRadius = mIndicatorCornerRadius
        mRectDrawable.setBounds(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        mRectDrawable.draw(canvas)

        // The rect and radii are first computed here, once the tabs have been laid out. After that,
        // setCurrentTab refreshes them and the rect moves through onAnimationUpdate.
        if (mIsFirstDraw) {
            mIsFirstDraw = false
            updateIndicatorRect()
        }


        //draw indicator
        mIndicatorDrawable.setColor(mIndicatorColor)

        // Child edges are relative to the container, so left padding and the indicator margins are
        // added to place the indicator in this view's coordinates.
        val indicatorLeft = (paddingLeft + mIndicatorMarginLeft + mIndicatorRect.left).toInt()
        val indicatorRight: Int = (paddingLeft + mIndicatorRect.right - mIndicatorMarginRight).toInt()
        mIndicatorDrawable.setBounds(indicatorLeft, mIndicatorMarginTop, indicatorRight, mIndicatorHeight + mIndicatorMarginTop)
        mIndicatorDrawable.cornerRadii = mRadiusArr
        mIndicatorDrawable.draw(canvas)
    }

    /**
     * mLastTab must be saved before mCurrentTab is overwritten, because updateIndicator animates
     * from the old tab to the new one.
     */
    fun setCurrentTab(currentTab: Int) {
        mLastTab = mCurrentTab
        mCurrentTab = currentTab
        highlightTab(currentTab)
        updateIndicatorRect()
        updateIndicator()
    }

    fun setOnTabSelectListener(onTabSelectListener: OnTabSelectListener?) {
        this.mListener = onTabSelectListener
    }

    /**
     * An empty array is rejected with an IllegalStateException before any views are changed.
     */
    fun setTabData(titles: Array<String>) {
        if (titles.isEmpty()) {
            throw IllegalStateException("Titles can not be NULL or EMPTY !")
        }

        mTitles = titles

        populateTabs()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value holds the left edge in x and the right edge in y, and both are
        // truncated to whole pixels.
        val indicatorPoint = animation.animatedValue as IndicatorPoint

        val left = indicatorPoint.x
        val right = indicatorPoint.y

        mIndicatorRect.left = left.toInt()
        mIndicatorRect.right = right.toInt()

        invalidate()
    }


    /**
     * Interpolates both edges linearly: from (0, 200) to (200, 400) at fraction 0.5 it gives (100,
     * 300).
     */
    class IndicatorEvaluator : TypeEvaluator<IndicatorPoint> {
        override fun evaluate(fraction: Float, startValue: IndicatorPoint, endValue: IndicatorPoint): IndicatorPoint {
            val left = startValue.x + (endValue.x - startValue.x) * fraction
            val right = startValue.y + (endValue.y - startValue.y) * fraction

            val point = IndicatorPoint()
            point.x = left
            point.y = right
            return point
        }
    }
}

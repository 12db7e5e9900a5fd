/*
 * A horizontal touch rating bar built from a row of image cells. Styled attributes set the chosen
 * and unchosen images, the cell count and an initial rating. The initial rating works as a floor.
 * Touches and setInitNum go through updateImageViewStatus, which redraws the cells, stores the
 * current rating and notifies the listener.
 */
package com.solbevio.allstudy.module.todo.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import shared.core.kit.logging.logger.Logger2
import lib.core.app.util.display.DensityUtils
import com.solbevio.allstudy.R
import kotlin.math.ceil

class TodoRateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    LinearLayout(context, attributeSet) {
    companion object {
        const val TAG = "TodoRateView"
    }

    private val mRateViews: MutableList<ImageView> = ArrayList()
    private var mChoiceSrc = R.mipmap.ic_launcher
    private var mUnChoiceSrc = R.mipmap.ic_launcher
    private var mRating = 1
    private var mCurrentRating = mRating
    private var mListener : RateChoiceNumListener? =  null

    init {
        initAttributes(context, attributeSet)
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.CustomRate)
        mChoiceSrc =
            typedArray.getResourceId(R.styleable.CustomRate_choiceSrc, R.mipmap.ic_launcher)
        mUnChoiceSrc =
            typedArray.getResourceId(R.styleable.CustomRate_unChoiceSrc, R.mipmap.ic_launcher)
        // An absent rating attribute gives 0, replacing the field's starting value of 1.
        mRating = typedArray.getInt(R.styleable.CustomRate_rating, 0)
        mCurrentRating = mRating
        initRateViews(typedArray)
        typedArray.recycle()
    }


    private fun updateImageViewStatus(rateNum: Int) {
        // The rating is the larger of the initial rating and rateNum, capped at the cell count.
        // With an initial rating of 2 and 5 cells, a rateNum of 1 gives 2 and a rateNum of 7 gives
        // 5.
        mCurrentRating = if (mRating < rateNum) {
            rateNum
        } else {
            mRating
        }
        if (mCurrentRating > childCount) {
            mCurrentRating = childCount
        }
        Logger2.log(TAG) { "updateImageViewStatus $mCurrentRating" }
        mListener?.onRateNum(mCurrentRating)
        // Views within the initial rating or up to the touched position are shown as chosen
        for ((index, view) in mRateViews.withIndex()) {
            val
            initNumCheck = index < mRating
            // Together the two tests mean index < rateNum, so rateNum 3 marks indices 0 to 2.
            val rateNumCheck = rateNum - 1 > index || (!initNumCheck && rateNum - 1 == index)
            if (initNumCheck || rateNumCheck) {
                view.setImageResource(mChoiceSrc)
            } else {
                view.setImageResource(mUnChoiceSrc)
            }
        }
    }

    fun  getCurrentRateNum() : Int{
        val rateNum = mCurrentRating
        Logger2.log(TAG){"getCurrentRateNum $mCurrentRating"}
        return rateNum
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_MOVE || event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Maps touch x to a cell count by rounding up, so x=130 over 100-pixel cells gives 2.
            // At least one cell must exist.
            val rateNum = ceil((event.x / mRateViews[0].width).toDouble()).toInt()
            updateImageViewStatus(rateNum)
        }
        // Returning true keeps this view receiving the move events that follow a down.
        return true
    }

    fun setChoiceListener(listener : RateChoiceNumListener){
        this.mListener = listener
    }

    /**
     * Leaves mRating unchanged, so the value can still not drop below the initial rating.
     */
    fun setInitNum(rateNum: Int) {
        updateImageViewStatus(rateNum)
    }

    private fun initRateViews(typedArray: TypedArray) {
        val totalNum = typedArray.getInt(R.styleable.CustomRate_rateNum, 1)

        for (index in 0 until totalNum) {
            val image = createRateView(mUnChoiceSrc)
            mRateViews.add(image)
            // A width of 0 with weight 1 gives equal cell widths, which the division in
            // onTouchEvent relies on.
            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            addView(image, layoutParams)
        }

        // Draws the initial rating.
        updateImageViewStatus(mRating)

    }

    private fun createRateView(resId: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(resId)
        imageView.setPadding(
            imageView.paddingLeft,
            DensityUtils.dp2px(10f),
            imageView.paddingRight,
            DensityUtils.dp2px(10f)
        )
        return imageView
    }
}

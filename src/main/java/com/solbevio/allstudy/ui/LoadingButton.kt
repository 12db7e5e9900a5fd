/*
 * Shows a label that can be swapped for a spinning image while some work runs. Styled attributes
 * set the text, colour, size, style, image and image size at construction. showLoading hides the
 * label, shows the image, disables the button and starts an endless rotation, and stopLoading
 * reverses each of those steps.
 */
package com.solbevio.allstudy.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.yy.evnelor.framework.R

class LoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val mTextView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // Auto-sizing keeps the label between 5 and 13 dp in 1 dp steps, so longer text
            // shrinks to fit the button.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 5, 13, 1, 1)
        }
    }

    private val mRotateView: ImageView by lazy {
        ImageView(context)
    }

    /**
     * Created on first use; it makes one full 0 to 360 degree turn per second at constant speed
     * and repeats until stopped.
     */
    private val mAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            mRotateView,
            "rotation",
            0.0f, 360.0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    init {
        // Runs before the views are added; reading mTextView and mRotateView here creates them
        // through their lazy initialisers.
        applyStyledAttributes(context, attrs, defStyleAttr)
        orientation = HORIZONTAL
        addView(mTextView)//这边尺寸使用 wrap_content 即可
        addView(mRotateView)
        gravity = Gravity.CENTER
        mTextView.visibility = View.VISIBLE
        mRotateView.visibility = View.GONE
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)
        mTextView.text = typedArray.getText(R.styleable.LoadingButton_lb_text)
        mTextView.setTextColor(
            typedArray.getColor(
                R.styleable.LoadingButton_lb_textColor,
                Color.WHITE
            )
        )
        // The size goes straight to the paint in pixels, with 13 px when the attribute is absent;
        // auto-sizing stays on until setTextSize turns it off.
        mTextView.paint.textSize = typedArray.getDimensionPixelSize(
            R.styleable.LoadingButton_lb_textSize,
            13
        ).toFloat()
        mTextView.typeface =
            Typeface.create(
                Typeface.DEFAULT,
                typedArray.getInt(R.styleable.LoadingButton_lb_textStyle, Typeface.NORMAL)
            )
        mRotateView.setImageResource(
            typedArray.getResourceId(
                R.styleable.LoadingButton_loading_drawable,
                0
            )
        )
        // -233 marks an absent attribute, so the image keeps its default layout size unless a size
        // is given; a size of 24 px makes it 24 by 24.
        val size =
            typedArray.getDimensionPixelSize(
                R.styleable.LoadingButton_lb_loadingSize,
                -233
            )
        if (size != -233) {
            mRotateView.layoutParams =
                LayoutParams(size, size)
        }
        typedArray.recycle()
    }

    fun setLoadingImage(res: Int) {
        mRotateView.setImageResource(res)
    }

    fun setText(text: String, isBold: Boolean = false) {
        mTextView.text = text
        // Passing false leaves any earlier bold typeface in place.
        if (isBold) {
            mTextView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    fun setTextColor(@ColorInt color: Int = Color.WHITE) {
        mTextView.setTextColor(color)
    }

    fun setTextSize(size: Float) {
        // Auto-sizing is turned off first so it does not override the fixed size, which is read in
        // sp.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        mTextView.textSize = size
    }

    fun setTextStateColor(colors: ColorStateList) {
        mTextView.setTextColor(colors)
    }

    fun showLoading() {
        mTextView.visibility = View.GONE
        mRotateView.visibility = View.VISIBLE
        isEnabled = false
        mAnimator.start()
    }

    fun stopLoading() {
        mTextView.visibility = View.VISIBLE
        mRotateView.visibility = View.GONE
        isEnabled = true
        // end() sets the rotation to 360, which looks the same as the start, and then the animator
        // is cancelled.
        if (mAnimator.isRunning) {
            mAnimator.end()
            mAnimator.cancel()
        }
    }
}

/*
 * Builds a title bar by inflating a toolbar layout into this RelativeLayout, then reading the
 * TitleBar styleable attributes once in the constructor to set up the left icon and text, the
 * right icon and text, and the title. Each init step reads from the same TypedArray, which
 * initView recycles after all three have run, so none of them may keep it. After construction, the
 * public setters change the same child views, looking each one up by id on every call. Setters
 * that put in left text, right text or a right image also make that view visible.
 */
package com.yy.evnelor.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.yy.evnelor.basesdk.R
import base.common.core.widget.Function1ClickListener

class TitleBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        // Inflation must come first, because every init step below finds its child views by id in
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)

        initLeftViews(typedArray)
        initRightViews(typedArray)
        initTitleView(typedArray)

        typedArray.recycle()
    }

    fun initRightViews(typedArray: TypedArray) {
        val rightRes = findViewById<AppCompatImageView>(R.id.mIvRight)
        // The right image shows only when rightRes is set; the drawable is applied inside the
        // branch, and the branch's last value becomes the visibility.
        rightRes.visibility = if (!typedArray.hasValue(R.styleable.TitleBar_rightRes)) View.GONE else {
            rightRes.setImageDrawable(typedArray.getDrawable(R.styleable.TitleBar_rightRes))
            View.VISIBLE
        }

        val rightTxt = findViewById<TextView>(R.id.mTvRight)
        rightTxt.visibility = if (!typedArray.hasValue(R.styleable.TitleBar_rightTxt)) View.GONE else {
            rightTxt.text = typedArray.getString(R.styleable.TitleBar_rightTxt)
            View.VISIBLE
        }
    }

    fun initTitleView(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.TitleBar_title)) {
            // A null from getString falls back to empty text rather than leaving the view's
            // existing text.
            val title = typedArray.getString(R.styleable.TitleBar_title) ?: ""
            findViewById<TextView>(R.id.mTvTitle).text = title
        }
        // The title colour is set even when no titleTextColor is given, so it falls back to the
        // white colour resource and replaces any colour the inflated layout gave the title.
        findViewById<TextView>(R.id.mTvTitle).setTextColor(typedArray.getColor(R.styleable.TitleBar_titleTextColor, context.resources.getColor(R.color.white)))
    }

    fun initLeftViews(typedArray: TypedArray) {
        // showLeft defaults to false, so the left icon stays hidden unless the attribute is true,
        // even when leftRes supplies a drawable.
        val showLeft = typedArray.getBoolean(R.styleable.TitleBar_showLeft, false)
        if (typedArray.hasValue(R.styleable.TitleBar_leftRes)) {
            val drawable = typedArray.getDrawable(R.styleable.TitleBar_leftRes)
            findViewById<AppCompatImageView>(R.id.mIvLeft).setImageDrawable(drawable)
        }

        val mImgBack = findViewById<AppCompatImageView>(R.id.mIvLeft)
        mImgBack.visibility = if (showLeft) View.VISIBLE else View.GONE

        val mLeftText = findViewById<TextView>(R.id.leftText)
        // Unlike the title, leftText is read with getText, so styled text from a resource keeps
        // its spans.
        mLeftText.visibility = if (typedArray.hasValue(R.styleable.TitleBar_leftText)) {
            val text = typedArray.getText(R.styleable.TitleBar_leftText)
            mLeftText.text = text
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**添加左边的文字*/
    fun setLeftText(txt: String) {
        // Setting text also shows the view, undoing a GONE left by the attribute pass or by
        // setLeftTextVisible.
        findViewById<TextView>(R.id.leftText).text = txt
        findViewById<TextView>(R.id.leftText).visibility = View.VISIBLE
    }

    /**设置leftText 的字体大小*/
    fun setLeftTextSize(size: Float) {
        findViewById<TextView>(R.id.leftText).textSize = size
    }

    /**设置letText 的字体*/
    fun setLeftTextTypeface(typeface: Typeface) {
        findViewById<TextView>(R.id.leftText).typeface = typeface
    }

    /**leftText 是否可见*/
    fun setLeftTextVisible(visible: Int) {
        // visible takes a View visibility constant such as View.VISIBLE or View.GONE, as do the
        // other Int visibility setters.
        findViewById<TextView>(R.id.leftText).visibility = visible
    }

    /**leftText 字体颜色*/
    fun setLeftTxtColor(color: Int) {
        findViewById<TextView>(R.id.leftText).setTextColor(color)
    }

    /**设置返回是否可见*/
    fun setLeftVisible(visible: Int) {
        findViewById<AppCompatImageView>(R.id.mIvLeft).visibility = visible
    }

    fun setOnLeftClickListener(listener: OnClickListener) {
        findViewById<AppCompatImageView>(R.id.mIvLeft).setOnClickListener(listener)
    }

    fun setOnLeftClickListener(func: (v: View) -> Unit) {
        // Like the OnClickListener overload, this replaces any listener already on the left icon.
        findViewById<AppCompatImageView>(R.id.mIvLeft).setOnClickListener(Function1ClickListener(func))
    }

    /**设置监听*/
    fun setOnRightResClickListener(listener: OnClickListener) {
        findViewById<AppCompatImageView>(R.id.mIvRight).setOnClickListener(listener)
    }

    fun setOnRightTxtClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.mTvRight).setOnClickListener(listener)
    }

    fun setOnRightTxtClickListener(func: (view: View) -> Unit) {
        findViewById<TextView>(R.id.mTvRight).setOnClickListener(Function1ClickListener(func))
    }

    fun setOnTitleClickListener(itemClick: (View) -> Unit) {
        findViewById<TextView>(R.id.mTvTitle).setOnClickListener(Function1ClickListener(itemClick));
    }

    /**设置右边图片是否可用*/
    fun setRightEnable(enabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.mIvRight).isEnabled = enabled
    }

    /**设置rightRes 是否可见*/
    fun setRightResVisible(visible: Int) {
        findViewById<AppCompatImageView>(R.id.mIvRight).visibility = visible
    }

    /**设置右文字*/
    fun setRightText(txt: String) {
        findViewById<TextView>(R.id.mTvRight).text = txt
        findViewById<TextView>(R.id.mTvRight).visibility = View.VISIBLE
    }

    fun setRightTxtColor(color: Int) {
        findViewById<TextView>(R.id.mTvRight).setTextColor(color)
    }

    fun setRightTxtColor(colors: ColorStateList) {
        findViewById<TextView>(R.id.mTvRight).setTextColor(colors)
    }

    /**右边的字是否可见*/
    fun setRightTxtVisible(visible: Int) {
        findViewById<TextView>(R.id.mTvRight).visibility = visible
    }

    /**设置右边的字的字体*/
    fun setRitghtTypeface(typeface: Typeface) {
        findViewById<TextView>(R.id.mTvRight).typeface = typeface
    }

    /**设置标题*/
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.mTvTitle).text = title
    }

    /**设置标题的字体大小*/
    fun setTitleSize(size: Int) {
        // The Int is assigned to textSize, which is in scaled pixels, so 18 gives 18sp.
        findViewById<TextView>(R.id.mTvTitle).textSize = size.toFloat()
    }

    /**设置titleStyle*/
    fun setTitleStyle(res: Typeface) {
        findViewById<TextView>(R.id.mTvTitle).typeface = res
    }

    /**设置titleTextColor*/
    fun setTitleTextColor(color: Int) {
        // color is a colour resource id resolved through ContextCompat, not an ARGB value as
        // setLeftTxtColor and setRightTxtColor take.
        findViewById<TextView>(R.id.mTvTitle).setTextColor(ContextCompat.getColor(context, color))
    }

    fun setRightRes(rightRes: Int) {
        // rightRes is a drawable resource id resolved with no theme, and the icon is made visible
        // even if the attribute pass hid it.
        findViewById<AppCompatImageView>(R.id.mIvRight).setImageDrawable(ResourcesCompat.getDrawable(resources, rightRes, null))
        findViewById<AppCompatImageView>(R.id.mIvRight).visibility = View.VISIBLE
    }
}

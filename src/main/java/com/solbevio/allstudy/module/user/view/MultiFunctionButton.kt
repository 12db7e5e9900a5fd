/*
 * A fixed-size pill button whose look is driven by a FuncType chosen through setType. setType
 * stores the type, and setStyle applies the background, left icon, text and colour for it. setSize
 * then forces a 25dp height and a width of 80dp or 67dp, and fitTextSize shrinks the text when it
 * would overflow. getFuncType reads the current type back and returns null until setType is first
 * called.
 */
package com.solbevio.allstudy.module.user.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solbevio.allstudy.R
import lib.core.app.util.display.DensityUtils
import tv.athena.widget.DrawableCenterTextView

/**
 * @Description    全局功能按钮
 */
class MultiFunctionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawableCenterTextView(context, attrs, defStyleAttr) {
    private var mType: FuncType? = null

    fun getFuncType() = mType

    /**
     * 13sp is the starting size before fitTextSize adjusts it.
     */
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gravity = Gravity.CENTER
    }

    /**
     * Only some branches honour isAdaptText: BREAK and UNBLOCK always use the 67dp width, and
     * FRIENDS always uses 80dp. INVITED and ADD_PARTNER leave compoundDrawablePadding at whatever
     * the previous type set.
     */
    private fun setStyle(isAdaptText: Boolean) {
        when (mType) {
            FuncType.ADD_FOLLOW -> {
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_corner13_yellow, null)
                setCompoundDrawables(loadIcon(R.mipmap.ic_add_white), null, null, null)
                compoundDrawablePadding = DensityUtils.dp2px(4)
                text = resources.getString(R.string.follow_text)
                setTextColor(
                    Color.WHITE
                )
                setSize(isAdaptText)
            }
            FuncType.BREAK -> {
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_corner13_stroke_yellow, null)
                setCompoundDrawables(null, null, null, null)
                compoundDrawablePadding = 0
                text = resources.getString(R.string.break_text)
                setTextColor(
                    ContextCompat.getColor(context, R.color.color_common_yellow)
                )
                setSize(isAdaptText = false)
            }
            FuncType.UNBLOCK -> {
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_corner13_stroke_yellow, null)
                setCompoundDrawables(null, null, null, null)
                compoundDrawablePadding = 0
                text = resources.getString(R.string.unblock_text)
                setTextColor(
                    ContextCompat.getColor(context, R.color.color_common_yellow)
                )
                setSize(isAdaptText = false)
            }

            FuncType.FRIENDS -> {
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_corner13_stroke_yellow, null)
                setCompoundDrawables(loadIcon(R.mipmap.ic_friends_btn), null, null, null)
                compoundDrawablePadding = DensityUtils.dp2px(4)
                text = resources.getString(R.string.friends_text)
                setTextColor(
                    ContextCompat.getColor(context, R.color.color_common_yellow)
                )
                setSize(isAdaptText = true)
            }
            FuncType.FOLLOWING -> {
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_corner13_stroke_yellow, null)
                setCompoundDrawables(loadIcon(R.mipmap.ic_following_right), null, null, null)
                compoundDrawablePadding = DensityUtils.dp2px(4)
                text = resources.getString(R.string.following_text)
                setTextColor(
                    ContextCompat.getColor(context, R.color.color_common_yellow)
                )
                setSize(isAdaptText)
            }
            FuncType.INVITED -> {
                text = resources.getString(R.string.inviting_text)
                setCompoundDrawables(null, null, null, null)
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_corner13_stoke_gray, null)
                setSize(isAdaptText)
            }
            FuncType.ADD_PARTNER -> {
                text = resources.getString(R.string.partner_btn_text)
                setTextColor(
                    Color.WHITE
                )
                gravity = Gravity.CENTER
                setCompoundDrawables(loadIcon(R.mipmap.ic_add_white), null, null, null)
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_corner13_yellow, null)
                setSize(isAdaptText)
            }
            else -> {
                background = null
                setCompoundDrawables(null, null, null, null)
                compoundDrawablePadding = 0
                text = ""
            }
        }
    }

    /**
     * Bounds must be set by hand because setCompoundDrawables draws with the drawable's own
     * bounds, and this makes every icon 10dp square. A null drawable passes through as no icon.
     */
    fun loadIcon(@DrawableRes iconRes: Int): Drawable? =
        ResourcesCompat.getDrawable(resources, iconRes, null)?.apply {
            setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(10))
        }

    private fun setSize(isAdaptText: Boolean) {
        if (isAdaptText) {
            // Reuses the existing layout params so that fields specific to the parent survive. A
            // plain ViewGroup.LayoutParams is created only when the view has none yet.
            val params = layoutParams ?: ViewGroup.LayoutParams(
                DensityUtils.dp2px(80),
                DensityUtils.dp2px(25)
            )
            params.width = DensityUtils.dp2px(80)
            params.height = DensityUtils.dp2px(25)
            layoutParams = params
            // Runs after the width is set, because the fit is computed against params.width.
            fitTextSize(params)
        } else {
            val params = layoutParams ?: ViewGroup.LayoutParams(
                DensityUtils.dp2px(67),
                DensityUtils.dp2px(25)
            )
            params.width = DensityUtils.dp2px(67)
            params.height = DensityUtils.dp2px(25)
            layoutParams = params
            fitTextSize(params)
        }
    }

    /**
     * adaptText defaults to true, which gives the 80dp width for the types that honour it.
     */
    fun setType(funcType: FuncType, adaptText: Boolean = true) {
        this.mType = funcType
        setStyle(adaptText)
    }

    /**
     * 自适应文字大小
     */
    fun fitTextSize(params: ViewGroup.LayoutParams) {
        // Measurement starts from a 13dp paint size, so the result does not depend on an earlier
        // shrink.
        paint.textSize = DensityUtils.dp2px(13).toFloat()
        val fixWidth = paint.measureText(text.toString()) + DensityUtils.dp2px(22)
        // Scale is the overflow in units of 22dp. For example, where dp2px(22) is 44 and the width
        // is 160, text measuring 150 gives fixWidth 194 and scale 34/44 ≈ 0.77, so the size
        // becomes about 10.7sp. At 0.3 or less, setTextSize is not called.
        val scale = (fixWidth - params.width) / DensityUtils.dp2px(22)
        if (scale > 0.3) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f - scale * 3)
        }
    }

}

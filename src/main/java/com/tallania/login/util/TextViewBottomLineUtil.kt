/*
 * Appends clickable, optionally underlined text to a SpannableStringBuilder. appendClickableText
 * wraps the text in a LinkClickSpan, which sends taps to the caller's listener and sets the link
 * colour and underline while the text is drawn.
 */
package com.tallania.login.util

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import shared.core.kit.AppEnv
import com.yy.login.R

/**
 * SpannableStringBuilder 拼接带下划线文字工具类
 */
class TextViewBottomLineUtil {
    /**
     * The activity parameter is not read here. A color of 0 means no colour was given, so the span
     * falls back to the default grey.
     */
    fun appendClickableText(
        styleSpan: SpannableStringBuilder,
        activity: Activity?,
        appendText: String,
        onClickListener: OnClickSpanLinkListener,
        color: Int = 0,
        underline: Boolean = true
    ) {
        val str = SpannableString(appendText)
        // The span covers the whole appended string, and the exclusive-exclusive flags stop it
        // from spreading to text inserted at its edges. The TextView must have a movement method
        // set for the click to fire.
        str.setSpan(
            LinkClickSpan(color, underline, onClickListener),
            0,
            appendText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styleSpan.append(str)
    }

    public interface OnClickSpanLinkListener {
        public fun onClick(view: View)
    }

    class LinkClickSpan(
        private val color: Int,
        private val underline: Boolean,
        private val listener: OnClickSpanLinkListener
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        /**
         * Runs on every draw. It first lets ClickableSpan apply its default link styling and then
         * overrides the colour and underline with this span's settings.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (color == 0) {
                // 未指定颜色时使用默认灰色
                ds.color = ContextCompat.getColor(
                    AppEnv.appContext(),
                    R.color.color_999999
                )
            } else {
                ds.color = color
            }
            // 设置下划线
            ds.isUnderlineText = underline
        }
    }
}

/*
 * Shows text with emotion images. A text watcher, installed for every constructor, makes sure the
 * view's text is a Spannable after each change and hands it to an EmotionFilter along with the
 * text size. Exceptions thrown during a long click are logged and swallowed.
 */
package tv.athena.widget.emotion

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView

import lib.app.emotion.filter.EmotionFilter

import tv.athena.klog.api.KLog

/** *
 * 输入框显示表情符号
 *
 */
class EmotionTextView : TextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /** *
     * 文字适配表情
     *
     */
    val emotionFilter: EmotionFilter

    init {
        // The filter is assigned before init() registers the watcher, so the watcher never runs
        // against an unset filter.
        emotionFilter = EmotionFilter()
        this.init()
    }

    /** *
     * 初始化监听
     *
     */
    fun init() {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Plain text is wrapped in a SpannableString so the filter has a Spannable to
                // attach its spans to.
                if (text !is Spannable) {
                    setText(SpannableString(text))
                }
                val spannable = text as Spannable
                // The float text size is truncated to an Int; for example, 42.5f is passed as 42.
                emotionFilter.parseSpannable(context, spannable, textSize.toInt())
            }
        })
    }

    override fun performLongClick(): Boolean {
        // Any exception from the default long-click handling is logged and reported as not handled
        // (false) instead of being propagated.
        return try {
            super.performLongClick()
        }catch (e: Exception) {
            KLog.e("EmotionTextView", "Exception on long click, exception:", e)
            false
        }
    }
}

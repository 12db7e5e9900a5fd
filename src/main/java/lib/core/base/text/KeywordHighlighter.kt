package lib.core.base.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Text helpers: whether a text has content, and a text with each match of a keyword coloured. */
object KeywordHighlighter {

    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    fun highlight(text: String?, keyword: String?, color: Int): CharSequence {
        val source = text ?: ""
        if (keyword.isNullOrEmpty()) return source
        val spannable = SpannableString(source)
        var start = source.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = source.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return spannable
    }
}

package lib.ui.text.span

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Makes [start, end) of this text a link that runs onClick, underlined when underline is true. */
fun SpannableString.setClickSpan(start: Int, end: Int, underline: Boolean = false, onClick: () -> Unit) {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

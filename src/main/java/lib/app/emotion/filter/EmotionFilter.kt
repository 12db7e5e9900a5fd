package lib.app.emotion.filter

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import lib.common.widget.emotion.yyemotion.YyEmotionManager

/** Shows each emotion's text ("[smile]") in a text as the emotion's image, sized to the text. */
class EmotionFilter {

    fun parseSpannable(context: Context, spannable: Spannable, textSize: Int) {
        spannable.getSpans(0, spannable.length, EmotionSpan::class.java).forEach { spannable.removeSpan(it) }
        val size = (textSize * YyEmotionManager.getScale()).toInt()
        val text = spannable.toString()
        for (emotion in YyEmotionManager.emotions) {
            var at = text.indexOf(emotion.text())
            while (at >= 0) {
                val drawable = context.resources.getDrawable(emotion.resId(), context.theme)
                drawable.setBounds(0, 0, size, size)
                val end = at + emotion.text().length
                spannable.setSpan(EmotionSpan(drawable, emotion.text()), at, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                at = text.indexOf(emotion.text(), end)
            }
        }
    }

    /** The image span that this filter sets, so that a new parse replaces its own spans only. */
    private class EmotionSpan(drawable: android.graphics.drawable.Drawable, source: String) : ImageSpan(drawable, source)
}

/*
 * When a left drawable is set, onDraw shifts the whole drawing so the drawable, its padding and
 * the text sit centred together in the view. Without a left drawable it draws as usual.
 */
package tv.athena.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose left drawable and text are centred together as one block. */
open class DrawableCenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            // The text is measured as a single line. The block width is that text width plus the
            // drawable's width plus the drawable padding.
            val content = paint.measureText(text.toString()) + left.intrinsicWidth + compoundDrawablePadding
            canvas.save()
            // For example, width 200, paddingLeft 10 and a block of 100 give a shift of (200 -
            // 100) / 2 - 10 = 40 pixels.
            canvas.translate((width - content) / 2 - paddingLeft, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}

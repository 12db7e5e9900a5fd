/*
 * Draws one dot per adapter page in a row centred horizontally. It redraws when the pager changes
 * page or when either colour changes. Until setViewPager is called, onDraw draws nothing.
 */
package tv.athena.widget.emotion.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A row of dots under a pager, one a page: the current page's in [fillColor], the others in [pageColor]. */
class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var fillColor: Int = 0xFF666666.toInt()
        set(value) { field = value; invalidate() }

    var pageColor: Int = 0xFFCCCCCC.toInt()
        set(value) { field = value; invalidate() }

    /**
     * The radius is 3 dp in pixels; dots sit four radii apart, centre to centre.
     */
    private val radius = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager) {
        pager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height asks for two dot diameters plus the vertical padding; the width takes what
        // the parent offers.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((radius * 4).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val viewPager = pager ?: return
        // A pager without an adapter counts as 0 pages, so no dots are drawn.
        val count = viewPager.adapter?.count ?: 0
        val step = radius * 4
        // The first x centres the row. For width 100, radius 3 and 3 pages, the step is 12 and x
        // starts at (100 - 24) / 2 = 38, then 50 and 62.
        var x = (width - step * (count - 1)) / 2
        for (i in 0 until count) {
            paint.color = if (i == viewPager.currentItem) fillColor else pageColor
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += step
        }
    }
}

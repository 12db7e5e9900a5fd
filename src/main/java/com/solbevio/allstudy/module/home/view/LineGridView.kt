/*
 * Grid view that draws thin divider lines between its cells after its children are drawn. It also
 * measures itself tall enough to show every row, so it can sit inside a scrolling parent without
 * scrolling on its own.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.GridView
import androidx.core.content.ContextCompat
import com.solbevio.allstudy.R
import lib.core.app.util.display.DensityUtils

class LineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GridView(context, attrs, defStyleAttr) {

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // 没有子View时不画线
        val firstChild = getChildAt(0) ?: return
        //得到View的列数
        val columnsCount = getWidth() / (firstChild.width)
        //得到总数,也就是ConvertView的总个数
        val childCount = getChildCount()
        // Lines are 1 dp wide and use the shared light grey color resource.
        val paint = Paint()
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(1));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_eeeeee));
        for (index in 0 until childCount) {
            val cell = this.getChildAt(index)
            // The bottom line is drawn 1 dp above the cell's bottom edge, so it stays inside the
            // cell's bounds.
            val y = cell.getBottom().toFloat() - DensityUtils.dpToPx(1)
            when {
                (index + 1) % columnsCount == 0 -> {
                    canvas?.drawLine(
                        /*startX=*/cell.getLeft().toFloat(),
                        /*startY=*/y,
                        /*stopX=*/cell.getRight().toFloat(),
                        /*stopY=*/y,
                        paint
                    );
                }
                else -> {
                    // Every other cell gets a vertical divider along its right edge plus the same
                    // bottom line.
                    canvas?.drawLine(
                        /*startX=*/cell.getRight().toFloat(),
                        /*startY=*/cell.getTop().toFloat(),
                        /*stopX=*/cell.getRight().toFloat(),
                        /*stopY=*/cell.getBottom().toFloat(),
                        paint
                    );
                    canvas?.drawLine(
                        /*startX=*/cell.getLeft().toFloat(),
                        /*startY=*/y,
                        /*stopX=*/cell.getRight().toFloat(),
                        /*stopY=*/y,
                        paint
                    );
                }
            }
        }
    }

    //高度不受限制，展开显示全部条目
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An AT_MOST height of Int.MAX_VALUE shr 2 lets the grid report its full content height;
        // the shift keeps the size within the bits a measure spec has room for beside its two mode
        // bits.
        val expandSpec = MeasureSpec
            .makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

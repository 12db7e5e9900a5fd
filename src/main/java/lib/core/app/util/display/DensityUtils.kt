package lib.core.app.util.display

import android.content.res.Resources

/** Converts dp to pixels with the system's display density. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
}

/** This many dp in pixels. */
val Int.dp: Int get() = DensityUtils.dp2px(this)

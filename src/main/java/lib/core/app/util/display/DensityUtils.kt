package lib.core.app.util.display

import android.content.res.Resources

/** Converts dp to pixels with the system's display density. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}

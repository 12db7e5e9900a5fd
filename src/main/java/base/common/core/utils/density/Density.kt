package base.common.core.utils.density

import android.content.res.Resources

/** Dp to whole pixels with the display's density. */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

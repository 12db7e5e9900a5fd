package tv.athena.util.common

import lib.core.app.util.display.DensityUtils

/** Size conversions of the player's gestures. */
object SizeUtils {
    /** This many dp in pixels. */
    @JvmStatic
    fun a(dp: Float): Int = DensityUtils.dp2px(dp)
}

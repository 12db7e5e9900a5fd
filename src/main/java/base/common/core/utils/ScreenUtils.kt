package base.common.core.utils

import android.content.res.Resources

/** The display's width in pixels. */
class ScreenUtils private constructor() {
    val width: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /** The same width, under the name the player's gestures read. */
    val screenWidth: Int
        get() = width

    /** The display's height in pixels. */
    val height: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    companion object {
        private val instance = ScreenUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}

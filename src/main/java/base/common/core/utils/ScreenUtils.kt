package base.common.core.utils

import android.content.res.Resources

/** The display's width in pixels. */
class ScreenUtils private constructor() {
    val width: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /** The display's height in pixels. */
    val height: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    companion object {
        private val instance = ScreenUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}

package base.common.core.utils

import android.content.res.Resources

/** The display's width in pixels. */
class ScreenUtils private constructor() {
    val width: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    companion object {
        private val instance = ScreenUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}

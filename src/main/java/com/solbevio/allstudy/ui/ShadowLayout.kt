package com.solbevio.allstudy.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A container raised over the page, so its content casts a shadow. */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        if (elevation == 0f) elevation = 6 * resources.displayMetrics.density
    }
}

package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solbevio.allstudy.R

/** The label over the seat of the room's owner. */
class LiveAdminTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setText(R.string.live_admin)
    }
}

/*
 * A `ConstraintLayout` that inflates a fixed layout into itself when built and adds no behavior of
 * its own.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R

/**
 * 没有房间，底部文案
 */
class HomeNoLearnChnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mRootView = R.layout.view_home_no_learn_room_chn

    init {
        // Passing this view as root attaches the layout's children directly to it.
        View.inflate(context, mRootView, this)
    }
}

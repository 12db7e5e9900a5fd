/*
 * A `ConstraintLayout` that inflates a fixed layout into itself and lets a caller set the click
 * handler for one text child.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R

/**
 * 没有房间，底部文案
 */
class HomeNoLearnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mRootView = R.layout.view_home_no_learn_room

    init {
        View.inflate(context, mRootView, this)
    }

    fun setOnNoDataClickListener(listener: OnClickListener?) {
        // Passing null removes any handler that was set before.
        findViewById<TextView>(R.id.mTvHomeNoData2).setOnClickListener(listener)
    }
}

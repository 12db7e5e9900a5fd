/*
 * Inflates a status layout into this RelativeLayout when constructed, and lets callers attach a
 * click listener to its refresh text.
 */
package com.yy.evnelor.web.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.yy.evnelor.web.R

class WebStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_web_status, this)
    }

    fun setOnRefreshListener(listener: OnClickListener) {
        // Each call replaces any listener set on the refresh text before.
        findViewById<TextView>(R.id.mTvRefresh).setOnClickListener(listener)
    }

}

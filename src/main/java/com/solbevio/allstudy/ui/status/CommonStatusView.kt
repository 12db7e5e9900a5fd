package com.solbevio.allstudy.ui.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solbevio.allstudy.R

/** Covers its page while it loads (LOADING) or failed (ERROR, with a message); NONE hides it. */
class CommonStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_common_status, this, true)
        isClickable = true
    }

    fun updateStatus(status: CommonStatus, message: String = "") {
        visibility = if (status == CommonStatus.NONE) View.GONE else View.VISIBLE
        findViewById<View>(R.id.common_status_loading).visibility =
            if (status == CommonStatus.LOADING) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.common_status_error).run {
            visibility = if (status == CommonStatus.ERROR) View.VISIBLE else View.GONE
            text = message
        }
    }
}

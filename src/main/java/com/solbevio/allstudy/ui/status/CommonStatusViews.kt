package com.solbevio.allstudy.ui.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solbevio.allstudy.R

/** A list's loading state: a spinner. */
class CommonStatusLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_common_status_loading, this)
    }
}

/** A list's failed state: a message and a retry button. */
class CommonStatusErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_common_status_error, this)
    }

    fun setOnRetryClickListener(listener: (View) -> Unit) {
        findViewById<View>(R.id.mStatusErrorRetry).setOnClickListener(listener)
    }
}

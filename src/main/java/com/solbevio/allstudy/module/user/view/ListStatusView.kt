/*
 * Overlays a list with one of three states, a loading spinner, an empty message or an error with
 * retry, or hides itself to reveal the content. Each show method sets the container's visibility,
 * makes at most one child visible, starts or cancels the rotation animator and then reports the
 * matching Status to the optional listener. The retry button forwards clicks to the RetryListener
 * given through setRetryListener.
 */
package com.solbevio.allstudy.module.user.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solbevio.allstudy.R

/**
 * @Description    空、错误、加载view
 */
class ListStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val errorView: View
    private val retryBtn: TextView
    private val emptyView: TextView
    private val loadingIcon: ImageView
    /**
     * Created by initViews and running only while loading; every other state cancels it.
     */
    private var anim: ObjectAnimator? = null

    private var retryListener: RetryListener? = null
    private var onStatusChangedListener: OnStatusChangedListener? = null

    enum class Status {
        /**
         * 加载中
         */
        LOADING,
        /**
         * 错误
         */
        ERROR,
        /**
         * 空
         */
        EMPTY,
        /**
         * 正常
         */
        NORMAL
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_status_view, this, true)
        errorView = findViewById(R.id.error_view)
        retryBtn = findViewById(R.id.error_retry_btn)
        emptyView = findViewById(R.id.empty_tv)
        loadingIcon = findViewById(R.id.loading_icon)
        initViews()
    }

    /**
     * Starts with every child hidden. The animator turns the icon one full circle every 1.5 s at
     * constant speed and repeats until cancelled.
     */
    fun initViews() {
        retryBtn.setOnClickListener { retryListener?.onRetry() }
        loadingIcon.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE

        anim = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f).apply {
            duration = 1500L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }

    }

    fun setOnStatusChangedListener(listener: OnStatusChangedListener) {
        onStatusChangedListener = listener
    }

    fun setRetryListener(listener: RetryListener) {
        retryListener = listener
    }

    /**
     * Hides the whole overlay, not just its children, so the content underneath shows, then
     * reports NORMAL.
     */
    fun showContent() {
        loadingIcon.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        visibility = View.GONE
        anim?.cancel()
        onStatusChangedListener?.onStatusChanged(Status.NORMAL)
    }

    fun showContentLoading() {
        visibility = View.VISIBLE
        loadingIcon.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        anim?.start()
        onStatusChangedListener?.onStatusChanged(Status.LOADING)
    }

    /**
     * A null text clears the message.
     */
    fun showEmptyView(text: String?) {
        visibility = View.VISIBLE
        loadingIcon.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        anim?.cancel()
        emptyView.text = text
        onStatusChangedListener?.onStatusChanged(Status.EMPTY)

    }

    fun showErrorView() {
        visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        loadingIcon.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        anim?.cancel()
        // The listener is called on every call, even when the status has not changed.
        onStatusChangedListener?.onStatusChanged(Status.ERROR)
    }

    /**
     * Called from the retry button inside the error view, so it can fire only while that view is
     * visible.
     */
    interface RetryListener {
        fun onRetry()
    }

    interface OnStatusChangedListener {
        fun onStatusChanged(status: Status)
    }

}

package com.evnelor.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks for its next page when the user scrolls it to its end. The adapter shows
 * the load-more view as its footer; this list tells that view what state the loading is in.
 */
class SwipeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var loadMoreView: LoadMoreView? = null
    private var loadMoreListener: LoadMoreListener? = null
    private var loadMoreEnabled = true
    private var hasMore = true
    private var loading = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !canScrollVertically(1)) dispatchLoadMore()
            }
        })
    }

    private fun dispatchLoadMore() {
        if (!loadMoreEnabled || !hasMore || loading) return
        val listener = loadMoreListener ?: return
        loading = true
        loadMoreView?.onLoading()
        listener.onLoadMore()
    }

    fun setLoadMoreView(view: LoadMoreView, noMoreThreshold: Int) {
        loadMoreView = view
        view.setNoMoreThreshold(noMoreThreshold)
        view.setLoadMoreListener(loadMoreListener)
    }

    fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
        loadMoreView?.setLoadMoreListener(listener)
    }

    fun setEnabledLoadMore(enable: Boolean) {
        loadMoreEnabled = enable
    }

    /** Ends a load and allows the next: the view waits for the next page, or says there is none. */
    fun finishLoadMore(hasNext: Boolean) {
        loading = false
        loadMoreEnabled = true
        hasMore = hasNext
        if (hasNext) {
            loadMoreView?.onWaitToLoadMore(loadMoreListener, STATE_WAIT)
        } else {
            loadMoreView?.onLoadNoData(adapter?.itemCount ?: 0)
        }
    }

    /** A failed page load: the view offers to try again. */
    fun showLoadMoreError() {
        loading = false
        loadMoreView?.onWaitToLoadMore(loadMoreListener, STATE_ERROR)
    }

    fun setLoadMoreVisibility(visibility: Int) {
        (loadMoreView as? android.view.View)?.visibility = visibility
    }

    interface LoadMoreView {
        fun getNoMoreThreshold(): Int
        fun setNoMoreThreshold(mNoMoreThreshold: Int)
        fun onLoadNoData(count: Int)
        fun onLoading()
        fun onWaitToLoadMore(loadMoreListener: LoadMoreListener?, state: Int)
        fun setLoadMoreListener(mLoadMoreListener: LoadMoreListener?)
    }

    fun interface LoadMoreListener {
        fun onLoadMore()
    }

    companion object {
        const val STATE_WAIT = 1
        const val STATE_ERROR = 3
    }
}

/*
 * Implements ListRefreshContainer over a SwipeRefreshLayout for pull-to-refresh and a
 * SwipeRecyclerView for paging, wrapping each listener in a small adapter class. The outcome
 * methods all lead into setViewVisibility and finishRefresh, which keep the spinner off whenever
 * the list is hidden or a load ends.
 */
package com.yy.evnelor.ui.refreshlayout

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.login.R
import shared.core.kit.logging.logger.Logger2

class RefreshLayoutContainer(private val mRefreshLayout: SwipeRefreshLayout, private val mRecyclerView: SwipeRecyclerView) : ListRefreshContainer {

    init {
        // Colors used by the refresh spinner while it turns.
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.half_colorPrimary)
    }

    override fun setOnRefreshListener(refreshListener: ListRefreshContainer.OnRefreshListener) {
        mRefreshLayout.setOnRefreshListener(RefreshListenerWrapper(refreshListener))
    }

    override fun setOnLoadMoreListener(loadMoreListener: ListRefreshContainer.OnLoadMoreListener) {
        mRecyclerView.setLoadMoreListener(LoadMoreListenerWrapper(loadMoreListener))
    }

    override fun updateFinish(hasNext: Boolean) {
        Logger2.instance.log(TAG, { "updateData hasNext=$hasNext" })
        // Shows both views first, so a list hidden by showNoData or an empty failed load comes
        // back; then it stops the spinner and tells the recycler view whether another page exists.
        setViewVisibility(true)
        finishRefresh()
        mRecyclerView.finishLoadMore(hasNext)
    }

    override fun showError(isRefresh: Boolean, hasData: Boolean) {
        Logger2.instance.log(TAG, { "showError isRefresh=$isRefresh hasData=$hasData" })
        // Only an empty list is hidden, so old items stay on screen after a failure. For example,
        // showError(false, true) keeps the list and shows the load-more error, while
        // showError(true, false) sets both views to GONE and stops the spinner.
        if (!hasData) {
            setViewVisibility(false, true)
        }
        if (isRefresh) {
            finishRefresh()
        } else {
            showLoadMoreError()
        }
    }

    override fun showLoadMoreError() {
        Logger2.instance.log(TAG, { "showLoadMoreError" })
        mRecyclerView.showLoadMoreError()
    }

    override fun showNoData() {
        Logger2.instance.log(TAG, { "showNoData" })
        setViewVisibility(false, true)
    }

    /**
     * isVisibility takes priority, and isGone only chooses GONE over INVISIBLE when hiding: (true,
     * any) gives VISIBLE, (false, true) gives GONE, and (false, false) gives INVISIBLE.
     */
    override fun setViewVisibility(isVisibility: Boolean, isGone: Boolean) {
        Logger2.instance.log(TAG) { "setViewVisibility $isVisibility $isGone" }
        when {
            isVisibility -> if (mRefreshLayout.visibility != View.VISIBLE) mRefreshLayout.visibility = View.VISIBLE
            isGone -> mRefreshLayout.visibility = View.GONE
            else -> mRefreshLayout.visibility = View.INVISIBLE
        }
        when {
            isVisibility -> if (mRecyclerView.visibility != View.VISIBLE) mRecyclerView.visibility = View.VISIBLE
            isGone -> mRecyclerView.visibility = View.GONE
            else -> mRecyclerView.visibility = View.INVISIBLE
        }
        // A hidden list cannot show a running spinner, so any active refresh is ended here.
        if (!isVisibility) {
            finishRefresh()
        }
    }

    override fun setEnableRefresh(enable: Boolean) {
        Logger2.instance.log(TAG) {"setEnableRefresh"}
        mRefreshLayout.isEnabled = enable
        // Without this step, disabling refresh during a refresh would leave the spinner running.
        if (!enable) {
            finishRefresh()
        }
    }

    override fun setEnableLoadMore(enable: Boolean) {
        Logger2.instance.log(TAG) {"setEnableLoadMore $enable"}
        mRecyclerView.setEnabledLoadMore(enable)
    }

    override fun finishRefresh() {
        Logger2.instance.log(TAG) {"finishRefresh"}
        // The guard makes repeated calls harmless, for example when showError reaches it twice.
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
    }

    override fun setLoadMoreVisibility(visibility: Int) {
        mRecyclerView.setLoadMoreVisibility(visibility)
    }

    /**
     * Forwards the layout's refresh callback to the interface listener unchanged.
     */
    class RefreshListenerWrapper(private val listener: ListRefreshContainer.OnRefreshListener) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            listener.onRefresh()
        }
    }

    /**
     * Forwards the recycler view's load-more callback to the interface listener unchanged.
     */
    class LoadMoreListenerWrapper(private val listener: ListRefreshContainer.OnLoadMoreListener) : SwipeRecyclerView.LoadMoreListener {
        override fun onLoadMore() {
            listener.onLoadMore()
        }
    }

    companion object {

        var TAG = "SmartRefreshLayoutRefreshContainer"

    }

}

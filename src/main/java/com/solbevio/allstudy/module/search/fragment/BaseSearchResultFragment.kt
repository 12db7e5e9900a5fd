/*
 * Base for search result tabs that share one result layout with a status view and a swipe list.
 * keyword and cursor hold the last query, and retry and load-more both replay it through the
 * subclass's doSearch. Subclasses report outcomes back through the show and finish methods. Every
 * helper dereferences view, so it must run between onCreateView and onDestroyView.
 */
package com.solbevio.allstudy.module.search.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.view.ListStatusView
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.infrastructure.fragment.ExtraFragment

abstract class BaseSearchResultFragment : ExtraFragment() {

    var cursor: String = ""
    var keyword: String = ""

    fun showEmptyView(emptyText: String = getString(R.string.no_search_result)) {
        view!!.findViewById<ListStatusView>(R.id.resultStatus).showEmptyView(emptyText)
    }

    fun showLoading() {
        view!!.findViewById<ListStatusView>(R.id.resultStatus).showContentLoading()
    }

    open fun showError() {
        view!!.findViewById<ListStatusView>(R.id.resultStatus).showErrorView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.layout_search_result, container, false)
    }

    @CallSuper
    override fun initViews() {
        view!!.findViewById<ListStatusView>(R.id.resultStatus).setRetryListener(object : ListStatusView.RetryListener {
            override fun onRetry() {
                doSearch(keyword, cursor)
            }

        })
        view!!.findViewById<SwipeRecyclerView>(R.id.resultList).setLoadMoreListener(object :
            SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                doSearch(keyword, cursor)
            }

        })
    }

    fun onLoadMoreFinished(hasMore: Boolean) {
        view!!.findViewById<ListStatusView>(R.id.resultStatus).showContent()
        view!!.findViewById<SwipeRecyclerView>(R.id.resultList).finishLoadMore(hasMore)
    }

    /**
     * A failed load-more shows its error in the list's load-more area, so the rows already loaded
     * stay visible. A failed first page switches the status view to its error state instead.
     */
    fun showLoadError(isLoadMore: Boolean) {
        if (isLoadMore) {
            view!!.findViewById<SwipeRecyclerView>(R.id.resultList).showLoadMoreError()
        }else {
            showError()
        }
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    /**
     * Callers that omit cursor pass an empty one, which subclasses treat as a new first-page
     * search.
     */
    abstract fun doSearch(keyword: String, cursor: String = "")
}

/*
 * Subclasses give the empty text, the page request and the LiveData that calls renderPage. This
 * class records whether each request was for the first page, then puts each answer into the
 * adapter, the empty view or the error view.
 */
package com.solbevio.allstudy.module.user.fragment

import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.layout.DWRefreshLayout
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.adapter.RelationListAdapter
import com.solbevio.allstudy.module.user.bean.RelationData

/** A pull-to-refresh, paged user list (following, followers, partners) fed one RelationData a page. */
abstract class RelationPageFragment : BaseRelationListFragment<RelationListAdapter>() {
    /** True when the last request asked for the first page, so its result replaces the rows. */
    private var cursorEmpty = true

    abstract fun getEmptyText(): String

    abstract fun requestPage(cursor: String)

    override fun createAdapter() = RelationListAdapter()

    override fun isRefreshable() = true

    override fun loadData(s: String) {
        // A blank cursor means the first page. The flag is set before the request so that
        // renderPage knows whether to replace or append.
        cursorEmpty = s.isBlank()
        requestPage(s)
    }

    override fun initViews() {
        showContentLoading()
        super.initViews()
    }

    fun renderPage(data: RelationData?) {
        // Ends the pull-to-refresh spinner on every answer, failed ones included.
        requireView().findViewById<DWRefreshLayout>(R.id.refresh_container).refreshComplete()
        if (data == null) {
            showError()
            mAdapter.clearData()
            return
        }
        val list = data.userList
        // An empty later page is not treated as an empty list; it falls through and appends
        // nothing.
        if (list.isNullOrEmpty() && cursorEmpty) {
            showEmpty(getEmptyText())
            mAdapter.clearData()
            return
        }
        showContent2()
        if (cursorEmpty) mAdapter.setData(list.orEmpty()) else mAdapter.addData(list.orEmpty())
        // Keeps the server's cursor for the next load-more request.
        cursor = data.cursor
        // A null hasNext is treated as no more pages.
        requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(data.hasNext ?: false)
    }
}

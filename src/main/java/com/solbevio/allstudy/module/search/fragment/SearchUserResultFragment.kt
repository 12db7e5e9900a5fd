/*
 * Both observers are added in onCreate against the fragment itself, so they outlive any one view.
 * Load states drive the base class's loading, paging and error views, and pages of users arrive
 * through renderUsers. doSearch stores the keyword and cursor before it asks the view model, and
 * renderUsers reads that stored cursor to decide whether to clear or append. It then overwrites
 * the cursor with the next page's. items is the list the adapter renders, changed in place and
 * followed by a full notify.
 */
package com.solbevio.allstudy.module.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.repository.LoadStatus
import com.solbevio.allstudy.module.search.bean.SearchUserData
import com.solbevio.allstudy.module.search.vm.SearchViewModel
import com.yy.evnelor.ui.adapter.CommonPagingRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import lib.app.main.module.search.data.UserSearchResult

/** The users matching the search keyword, a row each (UserResultViewHolder). */
class SearchUserResultFragment : BaseSearchResultFragment() {
    /**
     * The view model is scoped to this fragment, so this page's results and load state are kept
     * apart from the room page's.
     */
    private val viewModel by viewModels<SearchViewModel>()
    private val items = mutableListOf<CommonRenderItem>()
    /**
     * The adapter is made on first use in onCreateView and keeps a reference to items, so
     * renderUsers only needs to change that list and notify.
     */
    private val userAdapter by lazy {
        CommonPagingRecycleAdapter(items, arrayOf(UserSearchResult::class.java), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner here, not its view, so a page the view model already
        // holds is delivered again whenever the fragment starts.
        viewModel.userList().observe(this) { renderUsers(it) }
        viewModel.loadStatus().observe(this) {
            when (it) {
                LoadStatus.LOADING -> showLoading()
                // The view model sets HASNEXT or LASTONE before it sets the page, so load-more is
                // settled before renderUsers runs.
                LoadStatus.HASNEXT -> onLoadMoreFinished(true)
                LoadStatus.LASTONE -> onLoadMoreFinished(false)
                LoadStatus.REFRESH_FAIL -> showLoadError(false)
                LoadStatus.LOAD_MORE_FAIL -> showLoadError(true)
                else -> {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val rootView = super.onCreateView(inflater, container)
        rootView?.findViewById<SwipeRecyclerView>(R.id.resultList)?.apply {
            layoutManager = LinearLayoutManager(context)
            setLoadMoreView(userAdapter.getLoadMoreView(), 4)
            adapter = userAdapter
        }
        return rootView
    }

    override fun doSearch(keyword: String, cursor: String) {
        showLoading()
        // The keyword and cursor are stored before the request because renderUsers reads them when
        // the answer arrives. SearchFragment also compares keyword to skip a repeat search.
        this.keyword = keyword
        this.cursor = cursor
        // An empty keyword sends no request. The loading view is replaced by the empty view at
        // once, and the view model's state stays unchanged.
        if (keyword.isEmpty()) {
            showEmptyView()
        } else {
            viewModel.searchUser(keyword, cursor)
        }
    }

    private fun renderUsers(data: SearchUserData?) {
        data ?: return
        // A blank stored cursor marks a first page. Example: a first page with no users clears the
        // old rows, shows the empty view and turns load-more off. A later page with no users keeps
        // the rows and adds nothing.
        if (cursor.isBlank()) {
            items.clear()
        }
        if (cursor.isBlank() && data.list.isNullOrEmpty()) {
            showEmptyView()
            view?.findViewById<SwipeRecyclerView>(R.id.resultList)?.setEnabledLoadMore(false)
        } else {
            // The stored cursor becomes the next page's cursor, so the next request and the next
            // render treat what comes back as a later page.
            cursor = data.cursor
            data.list?.forEach { items.add(UserSearchResult(it, keyword)) }
        }
        userAdapter.notifyDataSetChanged()
    }
}

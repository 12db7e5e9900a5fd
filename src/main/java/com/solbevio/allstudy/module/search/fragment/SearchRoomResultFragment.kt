/*
 * Shows room search results in a two-column paged grid. doSearch records the keyword and cursor
 * and asks the view model for rooms. The view model's room list and load status LiveData then
 * drive renderRoomList and the base class's status views. The cursor set in doSearch decides
 * whether a result replaces the list or is added to it, and renderRoomList then moves it on to the
 * cursor returned with the data. Observers are registered once in onCreate with the fragment as
 * lifecycle owner, not once per view.
 */
package com.solbevio.allstudy.module.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.model.RoomListData
import com.solbevio.allstudy.module.home.repository.LoadStatus
import com.solbevio.allstudy.module.search.vm.SearchViewModel
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.ui.adapter.CommonPagingRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

import lib.home.module.main.list.item.HomeRoomItem
import shared.core.kit.logging.logger.Logger2
import lib.base.core.utils.CacheUtils
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

class SearchRoomResultFragment : BaseSearchResultFragment() {

    val TAG2 = "SearchRoomResultFragment"
    private val viewModelLazy by viewModels<SearchViewModel>()
    private val items = mutableListOf<CommonRenderItem>()
    private val adapterLazy by lazy {
        // items is handed to the adapter and changed in place, so each change needs a notify call.
        CommonPagingRecycleAdapter(items, arrayOf(HomeRoomItem::class.java), this)
    }
    var resultList: SwipeRecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val rootView = super.onCreateView(inflater, container)
        resultList = rootView?.findViewById(R.id.resultList)
        resultList?.apply {
            layoutManager = GridLayoutManager(context, 2)
            setLoadMoreView(adapterLazy.getLoadMoreView(), 4)
            adapter = adapterLazy
        }
        return rootView
    }

    fun observeViewModel() {
        viewModelLazy.roomList().observe(this, Observer {
            renderRoomList(it)
        })
        viewModelLazy.loadStatus().observe(this, Observer {
            when (it) {
                LoadStatus.LOADING -> showLoading()
                LoadStatus.HASNEXT -> onLoadMoreFinished(true)
                LoadStatus.LASTONE -> onLoadMoreFinished(false)
                LoadStatus.REFRESH_FAIL -> showLoadError(false)
                LoadStatus.LOAD_MORE_FAIL -> showLoadError(true)
                else -> {
                }
            }
        })
    }

    override fun doSearch(keyword: String, cursor: String) {
        Logger2.info(TAG2) {
            "do search room, keyword=$keyword, cursor=$cursor"
        }
        ReportManager.report(
            EventBuilder.create()
                .eventId("10501")
                .label("0002")
                .param("key1", "1")
        )
        // The loading state shows first. An empty keyword then skips the query and shows the empty
        // view directly.
        showLoading()
        this.keyword = keyword
        this.cursor = cursor
        if (this.keyword.isEmpty()) {
            showEmptyView()
        } else {

            viewModelLazy.searchRoom(keyword, cursor)
        }

        activity?.let {
            CacheUtils.update(it)
        }
    }

    private fun renderRoomList(data: RoomListData?) {
        if (data == null) {
            return
        }
        // A blank cursor means this data answers a first-page search, so earlier results are
        // dropped.
        if (cursor.isBlank()) {
            items.clear()
        }
        if (cursor.isBlank() && (data.list.isNullOrEmpty())) {
            showEmptyView()
            view?.findViewById<SwipeRecyclerView>(R.id.resultList)?.apply {
                setEnabledLoadMore(false)
            }
        } else {
            // Example: a first search with cursor "" returns cursor "p2" and three rooms, so items
            // holds three and the next load-more calls doSearch(keyword, "p2"), whose rooms are
            // added after them.
            cursor = data.cursor
            data.list?.forEach {
                items.add(HomeRoomItem(it, true))
            }
        }

        // With fewer than two rows, load-more is turned off, for example when a search finds a
        // single room.
        if (items.size < 2) {
            view?.findViewById<SwipeRecyclerView>(R.id.resultList)?.apply {
                setEnabledLoadMore(false)
            }
        }
        adapterLazy.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

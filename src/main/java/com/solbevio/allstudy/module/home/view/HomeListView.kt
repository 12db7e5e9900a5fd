/*
 * Drives a two-column paging list whose index 0 is always a header, with room items after it.
 * `handleRoomList` merges pages by request cursor. A blank cursor resets the list, a cursor equal
 * to the last one adds nothing, and rooms removed through `removeRoom` are filtered out. Since the
 * header takes one slot, a size below 2 means no rooms and leads to the no-data state. Each status
 * goes both to `statusView` and to the view model's `roomLoading` flag.
 */
package com.solbevio.allstudy.module.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbevio.allstudy.module.home.HomeViewModel
import com.solbevio.allstudy.module.home.model.RoomListData
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.ui.adapter.CommonPagingRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import lib.home.module.main.list.item.HomeHeaderItem
import lib.home.module.main.list.item.HomeRoomItem

/**
 * 首页列表
 */
class HomeListView constructor(
    fragment: Fragment,
    private val mRefreshLayout: SwipeRefreshLayout,
    private val recyclerView: SwipeRecyclerView?,
    private val statusView: HomeStatusView?
) {

    /**
     * Changed in place, and each change is followed by an adapter notify call.
     */
    private val items: MutableList<CommonRenderItem> = mutableListOf()

    private val adapter = CommonPagingRecycleAdapter<CommonRenderItem>(
            items,
            arrayOf(
                    HomeHeaderItem::class.java,
                    HomeRoomItem::class.java
            ),
            fragment,
            true
    )
    private val mViewModel: HomeViewModel? by lazy {
        // Lazy, so the view model is resolved only on the first status change.
        fragment?.viewModels<HomeViewModel>()?.value
    }

    private val headerItem = HomeHeaderItem()
    /**
     * Cursor of the last page appended; it is set back to this starting value whenever the list
     * resets.
     */
    private var lastCursor: String? = "why"
    /**
     * Kept across resets, so later pages never bring back a removed room.
     */
    private val removedSids = ArrayList<Long>()

    init {
        recyclerView?.apply {
            setLayoutManager(GridLayoutManager(context, 2))
            setLoadMoreView(this@HomeListView.adapter.getLoadMoreView(), 4)
            setAdapter(this@HomeListView.adapter)
        }
        ensureHeader()
        adapter.notifyDataSetChanged()
    }

    // 处理房间列表
    fun handleRoomList(data: RoomListData?) {
        data ?: return

        val reqCursor = data.reqCursor
        val list = data.list

        // A blank cursor marks a first page or refresh, so earlier items are dropped.
        if (reqCursor.isNullOrBlank()) {
            // 清理列表
            items.clear()
            lastCursor = "why"
        }

        ensureHeader()

        // For example, a refresh that returns an empty list shows no data and stops load-more.
        if (reqCursor.isNullOrBlank() && list.isNullOrEmpty()) {
            // 没数据
            showNoData()
            recyclerView?.setEnabledLoadMore(false)
        } else {
            setStatus(HomeListStatus.NONE)
            // If two pages arrive with the same cursor, the second one appends nothing.
            if (lastCursor != reqCursor) {
                // 同一游标的数据不重复添加
                lastCursor = reqCursor
                if (list != null) {
                    for (roomItemData in list) {
                        // 将删除的数据过滤一次
                        if (!removedSids.contains(roomItemData.sid)) {
                            items.add(HomeRoomItem(roomItemData))
                        }
                    }
                }
            }
        }
        // Checked after merging, so a page whose rooms were all filtered out still leaves only the
        // header (size 1) and shows no data.
        if (items.size < 2) {
            showNoData()
            recyclerView?.setEnabledLoadMore(false)
        }
        adapter.notifyDataSetChanged()
    }

    // 确保有header
    fun ensureHeader() {
        // Added only to an empty list, which keeps the header at index 0.
        if (items.size == 0) items.add(0, headerItem)
    }

    // 刷新header
    fun refreshHeader() {
        headerItem.getViewHolder()?.refreshObservers()
    }

    // 是否展示错误
    fun showError() {
        if (items.size < 2) {
            setStatus(HomeListStatus.ERROR)
        }
    }

    // 是否展示loading
    fun showLoading() {
        if (items.size < 2) {
            // Stops the pull-to-refresh spinner, so the status view alone shows loading.
            mRefreshLayout.setRefreshing(false)
            setStatus(HomeListStatus.LOADING)
        }
    }

    // 展示无数据
    fun showNoData() {
        setStatus(HomeListStatus.NO_DATA)
        recyclerView?.finishLoadMore(false)
    }

    // 删除直播间
    fun removeRoom(sid: Long) {
        // 记录删除的数据
        removedSids.add(sid)
        items.forEachIndexed { index, item ->
            if (item is HomeRoomItem && sid == item.roomData.sid) {
                // The method returns right after the first match, so the loop never goes on past a
                // removed element.
                items.removeAt(index)
                adapter.notifyItemRemoved(index)
                if (items.size < 2) showNoData() // 删空了，显示没数据
                return
            }
        }
    }

    // 设置状态值
    fun setStatus(status: HomeListStatus) {
        // Posts true only for NONE and false for the other three states.
        mViewModel?.roomLoading?.postValue(status == HomeListStatus.NONE)
        statusView?.updateStatus(status)
    }

    companion object {

    }
}

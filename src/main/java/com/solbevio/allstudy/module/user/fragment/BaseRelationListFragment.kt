/*
 * Base for a screen that lists users in pages, on a layout holding a title bar, a refresh
 * container, a swipe list and a status view. The first initViews call wires the back button to
 * finishFragment, gives the list a linear layout, its spacing and the subclass's adapter, then
 * calls loadData(""). An empty argument asks for the first page: pull-to-refresh, status retry and
 * the initial load all pass it, while load-more passes the saved cursor. Subclasses fetch data in
 * loadData and report the outcome through showContent2, showEmpty and showError.
 */
package com.solbevio.allstudy.module.user.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallania.login.LoginStateFragment
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.adapter.BaseRelationListAdapter
import com.solbevio.allstudy.module.user.view.ListStatusView
import com.solbevio.allstudy.ui.SimpleTitleView
import com.solbevio.allstudy.ui.VerticalMarginItemDecoration
import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.layout.DWRefreshLayout
import com.evnelor.recyclerview.layout.SimpleLoadingHead

abstract class BaseRelationListFragment<A : BaseRelationListAdapter<*>> : LoginStateFragment() {
    /**
     * initViews does its setup only on its first call; later calls return at once, so the adapter,
     * listeners and first load are not repeated.
     */
    private var initPending = true
    lateinit var mAdapter: A
    /**
     * This class only reads the cursor when load-more fires, so a subclass must store the
     * next-page cursor here after each page, or every load-more asks for the first page again.
     */
    var cursor = ""

    abstract fun getTitle(): String

    @CallSuper
    override fun initViews() {
        if (!initPending) return
        initPending = false
        requireView().findViewById<SimpleTitleView>(R.id.base_title).run {
            setTitle(getTitle())
            setOnClickBack {
                finishFragment()
            }
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.content_list).run {
            layoutManager = LinearLayoutManager(this@BaseRelationListFragment.context)
            // Each decoration adds its spacing again, so the check keeps the list from getting a
            // second one when it already has one.
            if (itemDecorationCount < 1) {
                addItemDecoration(VerticalMarginItemDecoration(getItemSpacing()))
            }
            // mAdapter is set only here, so a subclass touching it before initViews runs gets a
            // lateinit exception.
            mAdapter = createAdapter()
            adapter = mAdapter

            // The empty onPull and onLoadMore are left that way because paging goes through the
            // list's own load-more listener set below.
            if (isRefreshable()) {
                requireView().findViewById<DWRefreshLayout>(R.id.refresh_container).setHeadView(
                    SimpleLoadingHead(requireContext())
                )
                requireView().findViewById<DWRefreshLayout>(R.id.refresh_container)
                    .setOnRefreshListener(object : DWRefreshLayout.OnRefreshListener {
                        override fun onPull(pullDistance: Int, pullState: Int) {
                        }

                        override fun onRefresh() {
                            loadData("")
                        }

                        override fun onLoadMore() {
                        }

                    })
            }


            // When the fragment has no context, no load-more view is set, but the load-more
            // listener is still attached.
            this@BaseRelationListFragment.context?.let {
                setLoadMoreView(mAdapter.createLoadMoreView(it), 8)
            }
            setLoadMoreListener {
                loadData(cursor)
            }
        }

        requireView().findViewById<ListStatusView>(R.id.statusView)
            .run {
                setRetryListener(object : ListStatusView.RetryListener {
                    override fun onRetry() {
                        showContentLoading()
                        loadData("")
                    }

                })

            }
        requireView().findViewById<ListStatusView>(R.id.statusView)
            .setOnStatusChangedListener(object : ListStatusView.OnStatusChangedListener {
                override fun onStatusChanged(status: ListStatusView.Status) {
                    // Turning pull refresh off while the status view shows LOADING stops a pull
                    // from starting a second first-page load during the full-screen load; every
                    // other status turns it back on.
                    if (status == ListStatusView.Status.LOADING) {
                        requireView().findViewById<DWRefreshLayout>(R.id.refresh_container)
                            .setCanPullRefresh(false)
                    } else {
                        requireView().findViewById<DWRefreshLayout>(R.id.refresh_container)
                            .setCanPullRefresh(true)

                    }

                }

            })
        loadData("")
    }

    abstract fun createAdapter(): A

    open fun getItemSpacing() = 30

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun loadData(s: String)

    abstract fun isRefreshable(): Boolean

    /**
     * Every subclass shares this layout, so it must contain each view ID that initViews and the
     * status helpers look up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_common_simple_list, container, false)
    }

    /**
     * Each status helper looks its view up through requireView(), so calling one after the view is
     * destroyed throws.
     */
    fun showContentLoading() {
        requireView().findViewById<ListStatusView>(R.id.statusView).showContentLoading()
    }

    fun showContent2() {
        requireView().findViewById<ListStatusView>(R.id.statusView).showContent()
    }

    fun showEmpty(text: String) {
        requireView().findViewById<ListStatusView>(R.id.statusView).showEmptyView(text)
    }

    fun showError() {
        requireView().findViewById<ListStatusView>(R.id.statusView).showErrorView()
    }
}

/*
 * Shows the partner ranking as a paged list that reloads itself on a timer. loadData takes a
 * cursor: a blank one reloads the list, and anything else asks for the next page. One observer
 * receives every result, shows the error, empty or content state, replaces or appends rows and
 * stores the next cursor. A runnable on the shared main handler reloads every
 * refreshIntervalSeconds while the fragment is resumed.
 */
package com.solbevio.allstudy.module.user.fragment

import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.adapter.RankListAdapter
import com.solbevio.allstudy.module.user.vm.PartnerViewModel
import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.layout.DWRefreshLayout
import com.yy.evnelor.infrastructure.fragment.ExtraFragment
import shared.core.kit.AppEnv
import network.util.NetworkUtils2
import app.common.core.prefs.SharedPrefsHolder
import tv.athena.config.manager.AppConfig

class PartnerRankFragment : BaseRelationListFragment<RankListAdapter>() {

    private val viewModel: PartnerViewModel by viewModels()

    private var isFirstLoad: Boolean = true

    // True when the current request starts from a blank cursor, i.e. the list is reloaded
    private var isRefresh: Boolean = false

    private var refreshRunnable: Runnable? = null

    /**
     * Seconds between automatic reloads; initViews replaces this value from remote config.
     */
    private var refreshIntervalSeconds: Int = 60

    override fun getTitle(): String {
        return resources.getString(R.string.ranking_text)
    }

    private fun observeRelationData() {
        viewModel.getRankData().observe(viewLifecycleOwner) { data ->
            requireView().findViewById<DWRefreshLayout>(R.id.refresh_container).refreshComplete()
            if (data == null) {
                showError()
                mAdapter.clearData()
            } else {

                val list = data.userList
                // An empty page while paging keeps the rows and ends load-more; an empty reload
                // clears the rows and shows the empty state.
                if (list.isNullOrEmpty() && !isRefresh) {
                    requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(false)
                } else if (list.isNullOrEmpty()) {
                    showEmpty(getString(R.string.no_partner_list))
                    mAdapter.clearData()
                } else {
                    showContent2()
                    if (isRefresh) {
                        mAdapter.setData(data.userList!!)
                    } else {
                        mAdapter.addData(data.userList!!)
                    }

                    cursor = data.cursor

                    // A missing hasNext is read as no further pages.
                    requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(data.hasNext ?: false)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The runnable reposts itself on every tick, so it must be removed here or it would keep
        // calling loadData after the view is gone.
        ExtraFragment.mainHandler.removeCallbacks(refreshRunnable)
        refreshRunnable = null
        super.onDestroyView()
    }

    override fun loadData(cursor: String) {
        // Only the first load shows the loading state; later loads tell the adapter this is no
        // longer a first visit.
        if (!isFirstLoad) {
            mAdapter.setFirstVisit(false)
        }
        if (isFirstLoad) {
            showContentLoading()
            isFirstLoad = false
        }
        isRefresh = cursor.isBlank()
        viewModel.loadRankList(cursor)
    }

    override fun initViews() {
        super.initViews()
        // For example, a config value of 30 gives reloads every 30000 ms; without the key, the
        // interval stays 60.
        refreshIntervalSeconds = AppConfig.instance.getInt("leader_board_auto_refresh_time", 60)

        if (SharedPrefsHolder.getPreferences().getBoolean("partner_rank_first", true)) {
            mAdapter.setFirstVisit(true)
            // The flag is cleared only when a network is available, so a first visit made offline
            // still counts as first next time.
            if (NetworkUtils2.isNetworkAvailable(AppEnv.getContext())) {
                SharedPrefsHolder.getPreferences().edit().putBoolean("partner_rank_first", false).apply()
            }
        } else {
            mAdapter.setFirstVisit(false)
        }

        // Reloads the ranking periodically while the fragment is resumed
        refreshRunnable = object : Runnable {
            override fun run() {
                // A tick while paused skips the reload but still reschedules, so reloading resumes
                // at the next tick after returning.
                if (isResumed) {
                    loadData("")
                }
                ExtraFragment.mainHandler.postDelayed(this, refreshIntervalSeconds * 1000L)
            }
        }

        ExtraFragment.mainHandler.postDelayed(refreshRunnable!!, refreshIntervalSeconds * 1000L)

        observeRelationData()
    }

    override fun createAdapter(): RankListAdapter {
        return RankListAdapter(false)
    }

    override fun getItemSpacing(): Int {
        return 15
    }

    override fun isRefreshable(): Boolean {
        return true
    }
}

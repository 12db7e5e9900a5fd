/*
 * Shows the blocked users with an unblock button on each row, paging through the base class.
 * loadData records whether the request is a first page and asks the view model; the blockList
 * observer then replaces or appends rows, saves the next cursor and ends load-more according to
 * hasNext. Unblocking goes through a confirm dialog and a loading indicator, and a result with
 * code 0 reloads the first page.
 */
package com.solbevio.allstudy.module.user.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.adapter.RelationListAdapter
import com.solbevio.allstudy.module.user.view.FuncType
import com.solbevio.allstudy.module.user.vm.BlockViewModel
import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.layout.DWRefreshLayout
import com.yy.evnelor.widget.dialog.OkCancelDialogListener

import base.common.core.ui.dialog.OkCancelDialog

import common.util.toast.ToastUtil

class BlockListFragment : BaseRelationListFragment<RelationListAdapter>() {
    /**
     * Only the very first loadData covers the screen with the loading view; later refreshes and
     * pages keep the rows visible.
     */
    private var firstLoad: Boolean = true
    /**
     * Shared between loadData and the blockList observer and overwritten by every request, so a
     * result is always read against the flag of the latest request.
     */
    private var cursorEmpty = false

    private val viewModel by viewModels<BlockViewModel>()
    override fun getTitle(): String {
        return resources.getString(R.string.settings_block)
    }

    private fun observeViewModel() {
        viewModel.unblockResult().observe(viewLifecycleOwner, Observer {
            hideLoading()
            // A null result counts as a failure and gets the fallback message.
            if (it?.code == 0) {
                ToastUtil.showRes(R.string.unblock_success)
                loadData("")
            } else {
                ToastUtil.show(it?.msg ?: "Failed, try later")
            }

        })
        viewModel.blockList().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<DWRefreshLayout>(R.id.refresh_container).refreshComplete()
            // A null page shows the error view and drops every row, even when it was a load-more
            // request.
            if (it == null) {
                showError()
                mAdapter.clearData()
                return@Observer
            }

            // An empty first page shows the empty view and clears all rows.
            if (it.userList.isNullOrEmpty()) {
                // On a later page an empty list only ends paging with finishLoadMore(false),
                // keeping the rows already shown.
                if (!cursorEmpty) {
                    requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(false)
                    return@Observer
                }
                showEmpty(getString(R.string.no_block_list))
                mAdapter.clearData()
                return@Observer
            }

            showContent2()

            // A first page replaces the rows so a refresh or reload after unblocking does not
            // duplicate users; later pages append.
            if (cursorEmpty) {
                mAdapter.setData(it.userList)
            } else {
                mAdapter.addData(it.userList)
            }
            cursor = it.cursor
            // A null hasNext counts as no further pages.
            requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(
                it.hasNext ?: false
            )
        })
    }

    override fun initViews() {
        // super.initViews already started a load. LiveData delivers its latest value to a new
        // active observer, so an early result still arrives.
        super.initViews()
        observeViewModel()
    }

    override fun createAdapter(): RelationListAdapter {
        return RelationListAdapter().apply {
            setItemBuilder { button, user ->
                button.setType(FuncType.UNBLOCK)
                // Each row's button opens the confirm dialog for that row's uid.
                button.setOnClickListener {
                    showUnblockDialog(user.uid)
                }
            }
        }
    }

    override fun loadData(s: String) {
        if (firstLoad) {
            showContentLoading()
            firstLoad = false
        }
        // Whitespace-only cursors also count as a first page, since isBlank is true for them.
        cursorEmpty = s.isBlank()
        viewModel.loadBlockList(s)
    }

    private fun showUnblockDialog(uid: Long) {
        val dialog = OkCancelDialog(getString(R.string.unblock_dialog_title),
                "",
                getString(R.string.Cancel),
                getString(R.string.unblock_text),
                object : OkCancelDialogListener {
                    override fun onOk() {
                        getDialogLinkManager().dismissDialog()
                        // The loading shown here is ended by hideLoading in the unblockResult
                        // observer, whatever the result.
                        showLoading()
                        viewModel.unblock(uid)
                    }

                    override fun onCancel() {
                        getDialogLinkManager().dismissDialog()
                    }
                })
        getDialogLinkManager().showDialog(dialog)
    }

    /**
     * Returning true makes the base class install the refresh head and its listener.
     */
    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

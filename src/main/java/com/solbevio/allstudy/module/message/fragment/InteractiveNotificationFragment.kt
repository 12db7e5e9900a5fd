/*
 * loadData records whether a request is for a first page and then asks MessageViewModel for type
 * "1" messages. The single observer ends the pull-to-refresh. It then uses that record to replace
 * the rows, append them, show the empty view, or stop load-more. The base class holds the cursor
 * and calls loadData for a refresh or a further page. An invite answered through PartnerViewModel
 * reloads the list from its first page when the answer succeeds.
 */
package com.solbevio.allstudy.module.message.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.layout.DWRefreshLayout
import com.solbevio.allstudy.R
import common.util.toast.ToastUtil
import com.solbevio.allstudy.module.message.adpater.SysNotificationAdapter
import com.solbevio.allstudy.module.message.vm.MessageViewModel
import com.solbevio.allstudy.module.user.fragment.BaseRelationListFragment
import com.solbevio.allstudy.module.user.vm.PartnerViewModel

/**
 * The interactive notifications (type 1: follows, partner invites ...), paged like the system ones;
 * a partner invitation can be accepted or refused here.
 */
class InteractiveNotificationFragment : BaseRelationListFragment<SysNotificationAdapter>() {

    private val viewModel by viewModels<MessageViewModel>()
    private val partnerViewModel by viewModels<PartnerViewModel>()

    /**
     * This flag is set in loadData before each request, so the observer knows how to treat the
     * answer that follows. It records only the latest request's kind.
     */
    private var cursorBlank = false

    override fun getTitle(): String = getString(R.string.interactive_noti_label)

    override fun initViews() {
        super.initViews()
        viewModel.interactMessageData.observe(viewLifecycleOwner, Observer { data ->
            requireView().findViewById<DWRefreshLayout>(R.id.refresh_container).refreshComplete()
            // An empty or null page has two outcomes. After a first-page request the empty view is
            // shown and the old rows are cleared. After a later-page request the rows stay and
            // load-more ends with no further pages.
            if (data?.messageList.isNullOrEmpty()) {
                if (!cursorBlank) {
                    requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(false)
                    return@Observer
                }
                showEmpty(getString(R.string.interactive_noti_empty))
                mAdapter.clearData()
                return@Observer
            }
            showContent2()
            // The server time is set before the rows are passed on, so the rows bound for this
            // page measure their age against this page's time.
            mAdapter.currentTime = data!!.currentTime
            if (cursorBlank) mAdapter.replaceData(data.messageList) else mAdapter.addData(data.messageList)
            // A null next cursor is stored as empty, which loadData would treat as a first page.
            // hasNext null then turns load-more off.
            cursor = data.cursor ?: ""
            requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(data.hasNext ?: false)
        })
    }

    override fun createAdapter() = SysNotificationAdapter().apply {
        // Success reloads from an empty cursor, so the whole list is replaced and the answered
        // invitation is shown as it now stands. Failure keeps the list and shows a toast.
        onResolveInvite = { item, accept ->
            partnerViewModel.resolveInvite(item.eventId, accept) { done ->
                if (done) loadData("") else ToastUtil.showRes(R.string.invite_resolve_failed)
            }
        }
    }

    override fun loadData(cursor: String) {
        // A whitespace-only cursor also counts as a first page.
        cursorBlank = cursor.isBlank()
        viewModel.loadInteractMessages(cursor)
    }

    override fun isRefreshable() = true
}

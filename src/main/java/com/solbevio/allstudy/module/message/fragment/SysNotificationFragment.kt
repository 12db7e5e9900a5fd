/*
 * Shows the system-notification list and keeps it in step with pages loaded through
 * MessageViewModel and with messages pushed over the event bus. loadData records whether the
 * request is a first page (blank cursor) and asks the view model for messages. The observer on
 * sysMessageData then either replaces or appends the adapter's items, stores the next cursor and
 * ends refresh and paging. Pushed UnicastEvents reach onReceiveUnicast once the fragment is
 * registered with ComponentRegistry in onCreate, until it is unregistered in onDestroy.
 */
package com.solbevio.allstudy.module.message.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.message.adpater.SysNotificationAdapter
import com.solbevio.allstudy.module.message.vm.MessageViewModel
import com.solbevio.allstudy.module.user.fragment.BaseRelationListFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.layout.DWRefreshLayout
import base.app.core.service.push.event.UnicastEvent
import shared.core.kit.logging.logger.Logger2 as Logger
import base.core.event.bus.ComponentRegistry
import tv.athena.annotation.MessageBinding

class SysNotificationFragment : BaseRelationListFragment<SysNotificationAdapter>() {

    private val viewModel by viewModels<MessageViewModel>()

    override fun getTitle(): String = getString(R.string.system_noti_label)

    private val tag = "SysNotificationFragment"

    /**
     * True when the latest loadData call had a blank cursor (first page or refresh). The observer
     * uses it to choose between replace and append, and between the empty state and just ending
     * load-more.
     */
    private var cursorBlank = false

    private fun observeData() {
        // Observed with viewLifecycleOwner, so the observer is removed together with the view.
        viewModel.sysMessageData.observe(viewLifecycleOwner, Observer { data ->
            requireView().findViewById<DWRefreshLayout>(R.id.refresh_container)
                .refreshComplete()

            // A null response or an empty list shows the empty state and clears all items; for a
            // load-more request it only ends paging.
            if (data?.messageList.isNullOrEmpty()) {
                if (!cursorBlank) {
                    requireView().findViewById<SwipeRecyclerView>(R.id.content_list).finishLoadMore(false)
                    return@Observer
                }
                showEmpty(getString(R.string.system_noti_empty))
                mAdapter.clearData()
                return@Observer
            }

            showContent2()
            // The `!!` holds because the empty check above has already returned for a null
            // response.
            mAdapter.currentTime = data!!.currentTime
            if (cursorBlank) {
                mAdapter.replaceData(data.messageList)
            } else {
                mAdapter.addData(data.messageList)
            }

            cursor = data.cursor ?: ""

            // A missing hasNext counts as false, so paging stops.
            requireView().findViewById<SwipeRecyclerView>(R.id.content_list)
                .finishLoadMore(data.hasNext ?: false)
        })
    }

    override fun initViews() {
        super.initViews()
        observeData()
    }

    override fun createAdapter() = SysNotificationAdapter()

    /**
     * Makes showContentLoading run only on the first loadData call. Later refreshes and pages keep
     * the current content visible.
     */
    private var firstLoad = true

    override fun loadData(cursor: String) {
        if (firstLoad) {
            showContentLoading()
            firstLoad = false
        }

        // Set before the request, so the observer knows which kind of page arrives. For example,
        // cursor "" or "  " gives true, and any non-blank cursor gives false.
        cursorBlank = cursor.isBlank()
        viewModel.loadMessages(cursor)
    }

    @MessageBinding
    fun onReceiveUnicast(messageEvent: UnicastEvent) {
        Logger.info(tag) { "onSystemMessageEvent, systemMessage=${messageEvent.message}" }
        val message = messageEvent.message
        // 系统消息
        if (message.type == 2) {
            mAdapter.addItem(message, 0)
            // view may be null when an event arrives while the fragment has no view, in which case
            // the scroll is skipped but the item is still added and reported read.
            view?.findViewById<SwipeRecyclerView>(R.id.content_list)
                ?.scrollToPosition(0)
            viewModel.reportRead(message.id)
        }
    }

    override fun isRefreshable() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration comes before super.onCreate, so bus delivery to onReceiveUnicast covers the
        // fragment from creation until onDestroy.
        ComponentRegistry.register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        ComponentRegistry.unregister(this)
        super.onDestroy()
    }
}

/*
 * The fragment feeds the rows into one list: replaceData for a first page, addData to append a
 * later page, and addItem to insert a single message. Each bind shows the message's age against
 * currentTime. Accept and refuse buttons appear only when onResolveInvite is set and the row is an
 * interactive message with an eventId.
 */
package com.solbevio.allstudy.module.message.adpater

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.message.bean.MessageItem
import com.solbevio.allstudy.module.user.adapter.BaseRelationListAdapter

/** The messages of a notification list, newest first, each with its text and its age at the server's currentTime. */
class SysNotificationAdapter : BaseRelationListAdapter<SysNotificationAdapter.Holder>() {
    private val messages = mutableListOf<MessageItem>()
    /**
     * This is the server time of the last page, set by the fragment before it passes that page's
     * rows; it is 0 until then.
     */
    var currentTime = 0L

    /** Answers a partner invitation (an interactive message with an eventId): true accepts. */
    var onResolveInvite: ((MessageItem, Boolean) -> Unit)? = null

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sys_notification, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = messages[position]
        holder.content.text = item.content
        // maxOf keeps the reference time from falling before the message's own time. Example:
        // createTime 5000 and currentTime 0 (not yet set) give a span from 5000 to 5000, so the
        // age reads as none rather than as a time in the future.
        holder.time.text = DateUtils.getRelativeTimeSpanString(item.createTime, maxOf(currentTime, item.createTime), DateUtils.MINUTE_IN_MILLIS)
        // resolve is null for a system message, for an interactive one with an empty eventId, or
        // when no callback is set. The listeners are set again on every bind, so a recycled holder
        // never answers the message it showed before.
        val resolve = onResolveInvite?.takeIf { item.type == 1 && item.eventId.isNotEmpty() }
        holder.invite.visibility = if (resolve != null) View.VISIBLE else View.GONE
        holder.accept.setOnClickListener { resolve?.invoke(item, true) }
        holder.refuse.setOnClickListener { resolve?.invoke(item, false) }
    }

    fun replaceData(list: List<MessageItem>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Java callers see this method as addMessages.
     */
    @JvmName("addMessages")
    fun addData(list: List<MessageItem>) {
        val start = messages.size
        messages.addAll(list)
        // The insert starts at the old size. Example: 20 rows plus a page of 10 notifies positions
        // 20 to 29; an empty page notifies nothing.
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * position must lie in 0..size, or the list's add throws.
     */
    fun addItem(item: MessageItem, position: Int) {
        messages.add(position, item)
        notifyItemInserted(position)
    }

    override fun clearData() {
        messages.clear()
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tv_message_content)
        val time: TextView = view.findViewById(R.id.tv_message_time)
        val invite: View = view.findViewById(R.id.ll_message_invite)
        val accept: View = view.findViewById(R.id.tv_message_accept)
        val refuse: View = view.findViewById(R.id.tv_message_refuse)
    }
}

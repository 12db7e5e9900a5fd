/*
 * Base for the user list adapters. It keeps the rows in one list that subclasses bind from, and
 * offers replace, append and clear operations, each with its RecyclerView notification. It also
 * loads avatars with a default image.
 */
package com.solbevio.allstudy.module.user.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evnelor.recyclerview.widget.DefaultLoadMoreView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.helper.toFullUrl
import com.solbevio.allstudy.module.user.bean.CommonUser

/** A list of users that a page replaces (first page) or extends (later pages). */
abstract class BaseRelationListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected val users = mutableListOf<CommonUser>()

    override fun getItemCount() = users.size

    fun setData(list: List<CommonUser>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<CommonUser>) {
        // The old size is taken before appending, so the insert notice starts at the first new
        // row: 20 rows plus 10 new ones covers positions 20 to 29.
        val start = users.size
        users.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    open fun clearData() {
        users.clear()
        notifyDataSetChanged()
    }

    fun createLoadMoreView(context: Context): DefaultLoadMoreView = DefaultLoadMoreView(context)

    protected fun loadAvatar(view: ImageView, user: CommonUser) {
        // The same default avatar is shown while loading and on error.
        Glide.with(view).load(user.avatar.toFullUrl()).placeholder(R.drawable.user_default_avatar)
            .error(R.drawable.user_default_avatar).into(view)
    }
}

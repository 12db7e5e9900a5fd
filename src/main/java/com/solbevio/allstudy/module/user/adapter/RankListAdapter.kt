/*
 * Binds leaderboard rows from the base adapter's user list, taking the rank from the row position
 * rather than from the user data. The firstVisit flag only decides whether row 0 shows the ranking
 * tip, and changing it rebinds every row.
 */
package com.solbevio.allstudy.module.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.bean.CommonUser

/**
 * The partner leaderboard: rank, avatar, nickname and today's study time (seconds). On the first
 * visit the first row also shows how the board is ranked.
 */
class RankListAdapter(private var firstVisit: Boolean) : BaseRelationListAdapter<RankListAdapter.Holder>() {

    fun setFirstVisit(firstVisit: Boolean) {
        // Only a real change of the flag triggers the full rebind.
        if (this.firstVisit != firstVisit) {
            this.firstVisit = firstVisit
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rank_user, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        // Rank is position + 1, so the list must arrive already in rank order.
        holder.rank.text = (position + 1).toString()
        loadAvatar(holder.avatar, user)
        holder.name.text = user.nickname
        val time = user.todayStudyDuration
        // Splits seconds into hours, minutes and seconds, so 3725 gives 01:02:05; hours above 99
        // print more than two digits.
        holder.time.text = String.format("%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
        // Set on every bind so a recycled holder does not keep the tip from another row.
        holder.tip.visibility = if (firstVisit && position == 0) View.VISIBLE else View.GONE
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val rank: TextView = view.findViewById(R.id.rank_num)
        val avatar: ImageView = view.findViewById(R.id.user_avatar)
        val name: TextView = view.findViewById(R.id.user_name)
        val time: TextView = view.findViewById(R.id.user_time)
        val tip: TextView = view.findViewById(R.id.rank_tip)
    }
}

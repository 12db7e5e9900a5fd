/*
 * Binds user rows from the base list and leaves the action button to the builder a fragment sets.
 * With no builder the button is hidden; otherwise it is shown, and the builder gets the button and
 * the user to set its type and click. A row tap opens the user's profile by uid through the nav
 * service.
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
import com.solbevio.allstudy.module.user.view.MultiFunctionButton
import com.yy.evnelor.manager.EvneLorManager

/**
 * Users with their study days and time; each row's button is set up by the item builder (follow,
 * partner or unblock). A tap on a row opens the user's profile.
 */
class RelationListAdapter : BaseRelationListAdapter<RelationListAdapter.Holder>() {
    private var itemBuilder: ((MultiFunctionButton, CommonUser) -> Unit)? = null

    fun setItemBuilder(builder: (MultiFunctionButton, CommonUser) -> Unit) {
        // Rows bound before this call keep their old button state until they are bound again.
        itemBuilder = builder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_relation_user, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        loadAvatar(holder.avatar, user)
        holder.name.text = user.nickname
        holder.info.text = holder.itemView.context.getString(
            R.string.relation_study_info, user.totalStudyDay, user.totalStudyDuration / 60
        )
        // Set on every bind so a recycled row follows the current builder.
        holder.button.visibility = if (itemBuilder == null) View.GONE else View.VISIBLE
        itemBuilder?.invoke(holder.button, user)
        holder.itemView.setOnClickListener {
            EvneLorManager.navService().startUserInfo(user.uid)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.user_avatar)
        val name: TextView = view.findViewById(R.id.user_name)
        val info: TextView = view.findViewById(R.id.user_info)
        val button: MultiFunctionButton = view.findViewById(R.id.user_func_btn)
    }
}

/*
 * Binds one user search result into a list row. It loads the avatar, highlights the search keyword
 * inside the nickname, and fills a line formatted from the uid and follower count. Tapping the row
 * opens that user's profile through the navigation service. The view lookups run once per holder,
 * while bindData runs again each time the row is recycled.
 */
package com.solbevio.allstudy.module.search.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solbevio.allstudy.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.service.INavService
import com.yy.evnelor.ui.adapter.CommonViewHolder

import lib.app.main.module.search.data.UserSearchResult
import core.live.app.util.format.CountFormatter
import lib.core.base.text.KeywordHighlighter
import base.core.kit.util.ResourceUtils

import tv.athena.widget.image.CircleImageView

class UserResultViewHolder(view: View) : CommonViewHolder<UserSearchResult>(view) {

    val avatarView: CircleImageView = itemView.findViewById(R.id.item_portrait)

    val nicknameTv: TextView = itemView.findViewById(R.id.item_name)

    val contentTv: TextView = itemView.findViewById(R.id.item_content)

    private val itemContainer: ConstraintLayout = itemView.findViewById(R.id.searchUserItem)

    override fun bindData(item: UserSearchResult) {
        // The default avatar drawable is both the placeholder and the error image, and the context
        // comes from the owning fragment and may be null.
        ImageManager.loadImage(
            getFragment()?.context, avatarView, item.user.avatar,
            R.drawable.user_default_avatar, R.drawable.user_default_avatar
        )
        nicknameTv.text = KeywordHighlighter.highlight(item.user.nickname, item.keyword, Color.parseColor("#FFE9425E"))

        val contentText = ResourceUtils.getString(R.string.search_user_content)
        val content = String.format(contentText, item.user.uid, CountFormatter.format(item.user.followerCnt))
        contentTv.text = content

        // A new listener is made on each bind and holds the current item, so a recycled row never
        // opens the previous user.
        itemContainer.setOnClickListener(ItemClickListener(item))
    }

    class ItemClickListener(val item: UserSearchResult) : View.OnClickListener {
        override fun onClick(v: View) {
            EvneLorManager.navService().startUserInfo(item.user.uid)
        }
    }
}

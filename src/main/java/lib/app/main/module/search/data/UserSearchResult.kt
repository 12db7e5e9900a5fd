package lib.app.main.module.search.data

import android.view.View
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.search.adapter.UserResultViewHolder
import com.solbevio.allstudy.module.search.bean.SearchUser
import com.yy.evnelor.ui.adapter.CommonRenderItem

/** A user found by a search, with the keyword to highlight in the nickname. */
class UserSearchResult(val user: SearchUser, val keyword: String) : CommonRenderItem() {
    override val layoutId = R.layout.item_search_user

    override fun createViewHolder(itemView: View) = UserResultViewHolder(itemView)
}

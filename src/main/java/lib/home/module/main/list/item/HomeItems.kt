package lib.home.module.main.list.item

import android.view.View
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.adapter.HomeItemViewHolder
import com.solbevio.allstudy.module.home.adapter.HomeTopViewHolder
import com.solbevio.allstudy.module.home.model.RoomItemData
import com.yy.evnelor.ui.adapter.CommonRenderItem

/** The home list's header: greeting, guide text and the create / quick join / study buttons. */
class HomeHeaderItem : CommonRenderItem() {
    override val layoutId = R.layout.item_home_top

    override fun createViewHolder(itemView: View) = HomeTopViewHolder(itemView)

    fun getViewHolder(): HomeTopViewHolder? = boundHolder as? HomeTopViewHolder
}

/** A study room card; a search result also shows the room's id. */
class HomeRoomItem(val roomData: RoomItemData, val isSearchResult: Boolean = false) : CommonRenderItem() {
    override val layoutId = R.layout.item_home_room

    override fun createViewHolder(itemView: View) = HomeItemViewHolder(itemView)
}

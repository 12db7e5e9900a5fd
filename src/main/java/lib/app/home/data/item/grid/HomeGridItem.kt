package lib.app.home.data.item.grid

import android.view.ViewGroup
import com.solbevio.allstudy.module.home.adapter.HomeGridViewAdapter

/** One cell of a HomeGridViewAdapter: it makes the holder that renders it. */
interface HomeGridItem {
    fun createViewHolder(parent: ViewGroup): HomeGridViewAdapter.IHomeViewHolder
}

package com.yy.evnelor.ui.adapter

import android.view.View

/** One row of a CommonPagingRecycleAdapter: its layout and the holder that binds it. */
abstract class CommonRenderItem {
    abstract val layoutId: Int

    abstract fun createViewHolder(itemView: View): CommonViewHolder<*>

    /** The holder this item was last bound to. */
    var boundHolder: CommonViewHolder<*>? = null
}

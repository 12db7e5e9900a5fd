/*
 * Backs an AdapterView with a list of HomeGridItem entries. Each item creates its own view holder,
 * which is stored in the view's tag so recycled views skip creation and are only re-rendered.
 */
package com.solbevio.allstudy.module.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import lib.app.home.data.item.grid.HomeGridItem

class HomeGridViewAdapter: BaseAdapter() {
    /**
     * Replacing or editing this list does not refresh the view by itself; notifyDataSetChanged has
     * to be called.
     */
    var items = mutableListOf<HomeGridItem>()
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): HomeGridItem {
        return items[position]
    }

    /**
     * Ids are positions, so they shift whenever items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val item = getItem(position)
        var view = convertView
        val viewHolder: IHomeViewHolder?
        if (null == view) {
            viewHolder = item.createViewHolder(parent)
            view = viewHolder.getView()
            // Keeping the holder in the tag lets the else branch recover it from a recycled view.
            view.tag = viewHolder
        } else {
            viewHolder = view.getTag() as IHomeViewHolder
        }
        viewHolder.render(position, item)
        return view
    }

    /**
     * Contract each HomeGridItem's holder fulfils: provide its root view once, then redraw it for
     * any position.
     */
    interface IHomeViewHolder {
        fun getView(): View
        fun render(position: Int, item: HomeGridItem)
    }
}

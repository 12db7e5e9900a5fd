/*
 * Maps each item's class, by its index in itemTypes, to a view type, and has the items themselves
 * build their holders. One last position holds the shared load-more view. Binding records the
 * holder in the item's boundHolder, and each holder gets the fragment when it is created. In a
 * grid, the footer and, with hasHeader, the first row take the whole row.
 */
package com.yy.evnelor.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.widget.DefaultLoadMoreView

/**
 * Shows the items, one view type per class in itemTypes, and after them the load-more footer.
 * With hasHeader the first item spans the whole row of a grid.
 */
class CommonPagingRecycleAdapter<T : CommonRenderItem>(
    private val items: List<T>,
    private val itemTypes: Array<Class<out T>>,
    private val fragment: Fragment,
    private val hasHeader: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val loadMoreView by lazy { DefaultLoadMoreView(fragment.requireContext()) }

    fun getLoadMoreView(): SwipeRecyclerView.LoadMoreView = loadMoreView

    /**
     * The extra position is the footer, so an empty list still shows it, at position 0.
     */
    override fun getItemCount() = items.size + 1

    /**
     * Example: itemTypes [A, B] and items [B, A] give types 1 and 0, and position 2 gets FOOTER.
     */
    override fun getItemViewType(position: Int) =
        if (position == items.size) FOOTER else itemTypes.indexOf(items[position].javaClass)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The one load-more view is reused, so it is taken off any earlier parent first; a view
        // can have only one parent.
        if (viewType == FOOTER) {
            (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
            loadMoreView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(loadMoreView) {}
        }
        // The first item of this type builds the holder, since only the items know their layout
        // and holder class.
        val item = items.first { itemTypes.indexOf(it.javaClass) == viewType }
        val view = LayoutInflater.from(parent.context).inflate(item.layoutId, parent, false)
        return item.createViewHolder(view).also { it.fragment = fragment }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == items.size) return
        val item = items[position]
        item.boundHolder = holder as CommonViewHolder<*>
        (holder as CommonViewHolder<T>).bindData(item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (position == items.size || (hasHeader && position == 0)) manager.spanCount else 1
        }
    }

    companion object {
        private const val FOOTER = -1
    }
}

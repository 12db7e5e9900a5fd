/*
 * Shows IdentityBean rows in a RecyclerView and keeps one selection in step with the view model's
 * identity value. Each row is drawn by IdentityViewHolder, and a row click calls back into
 * selectItem. selectItem marks the clicked bean, publishes it, clears the flag at the previously
 * stored position, then rebinds every row. setItems must run before selectItem, because selectItem
 * reads items with !!.
 */
package com.tallania.login.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallania.login.bean.IdentityBean
import com.tallania.login.vm.IdentityViewModel
import com.yy.login.R

class IdentityAdapter(
    private var items: MutableList<IdentityBean>? = null,
    private val viewModel: IdentityViewModel
) : RecyclerView.Adapter<IdentityViewHolder>() {

    /**
     * -1 means no row has been chosen through selectItem yet, and the bounds check in selectItem
     * then skips clearing.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: IdentityViewHolder,
        position: Int
    ) {
        items?.let {
            // A position outside the current list binds nothing; for example, position 3 with 3
            // items is skipped.
            if (it.size > position && position >= 0) {
                holder.bind(it[position], position)
            }
        }
    }

    fun setItems(data: List<IdentityBean>) {
        // The first call creates the list. Later calls empty and refill that same list, so
        // getItemCount follows data.
        if (items == null) {
            items = mutableListOf()
        } else {
            items!!.clear()
        }
        items!!.addAll(data)
        notifyDataSetChanged()
    }

    fun selectItem(item: IdentityBean, position: Int) {
        // Beans are compared by id, so clicking the identity the view model already holds
        // publishes nothing and changes no flags.
        if(viewModel.identity.value?.id == item.id){
            return
        }
        item.selected = true

        viewModel.identity.value = item

        val size = items!!.size
        // The old flag is cleared only while the stored position is still inside the list; for
        // example, selectedPosition 5 with 3 items is skipped.
        if (selectedPosition >= 0 && size > selectedPosition) {
            items!![selectedPosition].selected = false
        }
        // A full rebind lets every holder recolor itself from its bean's selected flag.
        notifyDataSetChanged()

        // The position is stored after the old flag is cleared, so the next selection unselects
        // this row.
        selectedPosition = position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IdentityViewHolder {
        return IdentityViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_identity_item, parent, false
            )
        )
    }

}

/*
 * Binds one IdentityBean into a row showing its name and an optional description, colored by the
 * bean's selected flag. Clicks on an unselected row go back to the owning adapter's selectItem.
 * Both text views are looked up once in init and reused on every bind.
 */
package com.tallania.login.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallania.login.bean.IdentityBean
import com.yy.login.R

class IdentityViewHolder(
    private val adapter: IdentityAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    private val titleText: TextView
    private val subTitleText: TextView

    fun bind(item: IdentityBean, position: Int) {
        // The flag is compared with true, so null counts as unselected and gets the dark text
        // colors.
        titleText.setTextColor(if (item.selected == true) Color.WHITE else Color.parseColor("#222222"))
        subTitleText.setTextColor(if (item.selected == true) Color.WHITE else Color.parseColor("#999999"))
        titleText.text = item.name
        // A null or blank description hides the subtitle. The else branch must reset VISIBLE
        // because a recycled holder may still be hidden from an earlier row.
        if (item.desc.isNullOrBlank()) {
            subTitleText.visibility = View.GONE
        } else {
            subTitleText.visibility = View.VISIBLE
            subTitleText.text = item.desc
        }
        itemView.isSelected = item.selected
        // The listener is replaced on each bind, so it captures this bind's item and position.
        itemView.setOnClickListener {
            // Clicks on an already selected row do nothing. Otherwise the row is marked selected
            // right away, before the adapter rebinds the list.
            if (item.selected != true) {
                itemView.isSelected = true
                adapter.selectItem(item, position)
            }
        }
    }

    init {
        titleText = itemView.findViewById(R.id.identity_text)
        subTitleText = itemView.findViewById(R.id.identity_sub_text)
    }
}

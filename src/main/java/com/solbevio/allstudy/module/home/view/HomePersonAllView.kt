/*
 * Shows a row of four user seats, inflated from item_home_all_people_view into this view.
 * updateUser fills the seats in list order and resets any seat without a user to its empty state.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.model.RoomUserItemData

class HomePersonAllView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mRootView = R.layout.item_home_all_people_view

    /**
     * Lazy, so findViewById runs after init has inflated the layout; list index 0 to 3 matches
     * seat 1 to 4.
     */
    private val mSeatViews by lazy {
        listOf(
            findViewById<HomePersonItemView>(R.id.mItemUser1),
            findViewById<HomePersonItemView>(R.id.mItemUser2),
            findViewById<HomePersonItemView>(R.id.mItemUser3),
            findViewById<HomePersonItemView>(R.id.mItemUser4),
        )
    }

    init {
        View.inflate(context, mRootView, this)
    }

    fun updateUser(list : List<RoomUserItemData>?){
        // Users beyond the fourth are ignored; a null list skips this loop.
        list?.forEachIndexed { index, roomUserItemData ->
            if (index in 0..3) {
                mSeatViews[index].updateData(roomUserItemData)
            }
        }
        // Clear the seats that have no user
        for (i in 0..3){
            // With two users, seats 2 and 3 are cleared; with a null list all four are cleared.
            if (i >= (list?.size ?: 0))
                mSeatViews[i].updateData(null)
        }
    }

}

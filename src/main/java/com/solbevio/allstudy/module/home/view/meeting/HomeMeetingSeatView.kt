/*
 * Meeting card that shows four seat images, each given its own background picture when the view is
 * built.
 */
package com.solbevio.allstudy.module.home.view.meeting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R

class HomeMeetingSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mRootView: Int = R.layout.view_home_meeting_seat
    /**
     * Lazy, so the four lookups run on first use, after init has inflated the layout that holds
     * these ids.
     */
    private val mSeatViews: List<ImageView> by lazy {
        mutableListOf(
            findViewById(R.id.mItemSeat1),
            findViewById(R.id.mItemSeat2),
            findViewById(R.id.mItemSeat3),
            findViewById(R.id.mItemSeat4),
        )
    }

    init {
        // Inflating must come first, since the four lookups below search this layout; seats 1 to 4
        // each get the matching background 1 to 4.
        View.inflate(context, mRootView, this)
        findViewById<ImageView>(R.id.mItemSeat1).setBackgroundResource(R.mipmap.home_meeting_seat_bg1)
        findViewById<ImageView>(R.id.mItemSeat2).setBackgroundResource(R.mipmap.home_meeting_seat_bg2)
        findViewById<ImageView>(R.id.mItemSeat3).setBackgroundResource(R.mipmap.home_meeting_seat_bg3)
        findViewById<ImageView>(R.id.mItemSeat4).setBackgroundResource(R.mipmap.home_meeting_seat_bg4)
    }

    fun initConfig() {
        mSeatViews.forEach {

        }
    }
}

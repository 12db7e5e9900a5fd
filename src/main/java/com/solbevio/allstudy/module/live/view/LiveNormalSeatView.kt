/*
 * Hosts four seat views and four admin tip views from an inflated layout and fans its owner's
 * calls out to them. Broadcast updates go to every seat. Per-seat updates take a 1-based seat
 * number and address list slot number minus one. Both lists resolve their views lazily on first
 * use, which comes after init has inflated the layout.
 */
package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.RoleType
import base.network.api.model.entity.MyLearnData
import shared.core.kit.logging.logger.Logger2

class LiveNormalSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mRootView = R.layout.view_live_normal_seat

    init {
        inflate(context, mRootView, this)
    }

    /**
     * Order matches seat numbers 1 to 4, so seat n sits at index n - 1.
     */
    val mSeatViews by lazy {
        listOf<LiveItemNormalSeatView>(
            findViewById(R.id.mItemSeat1),
            findViewById(R.id.mItemSeat2),
            findViewById(R.id.mItemSeat3),
            findViewById(R.id.mItemSeat4)
        )
    }

    fun initConfig(listener: ISeatClickListener, fragment: Fragment) {
        mSeatViews.forEach {
            it.initConfig(listener, fragment)
        }
    }

    /**
     * Here index is 0-based: 2 shows mAdminTip3 and hides the others. Any value outside 0..3,
     * negative included, leaves all four hidden.
     */
    fun handleAdminTipVisible(index: Int) {
        mAdminTipViews.forEachIndexed { index1, liveAdminTipView ->
            if (index1 == index) {
                liveAdminTipView.visibility = View.VISIBLE
            } else {
                liveAdminTipView.visibility = View.GONE
            }
        }
        if (index < 0) {
            mAdminTipViews.forEach {
                it.visibility = View.GONE
            }
        }
    }

    fun updateGlobalMute(mute: Boolean) {
        mSeatViews.forEach {
            it.updateGlobalMute(mute)
        }
    }

    fun updateMyLearnStatus(myLearnData: MyLearnData) {
        Logger2.log("LiveAllSeatFragment") { "updateMyLearnStatus $myLearnData" }
        // Seat numbers outside 1..4 are ignored; for example, 0 updates nothing.
        if (myLearnData.seatIndex in 1..4) {
            mSeatViews[myLearnData.seatIndex - 1].updateMyLearnStatus(myLearnData)
        }
    }

    fun updatePausing(seatId: Int?, pausing: Int) {
        // A null seatId does nothing.
        seatId?.let {
            if (it in 1..4) {
                mSeatViews[it - 1].updatePausing(pausing)
            }
        }
    }

    fun updateRoleType(role: RoleType) {
        mSeatViews.forEach {
            it.updateRoleType(role)
        }
    }

    fun updateSeat(seatId: Int, seatData: SeatData) {
        Logger2.log("LiveAllSeatFragment") { "updateSeat $seatId $seatData" }
        // seatId must lie in 1..4; any other value makes the list lookup throw.
        mSeatViews[seatId - 1].updateSeat(seatData)
    }

    private val mAdminTipViews by lazy {
        listOf<LiveAdminTipView>(
            findViewById(R.id.mAdminTip1),
            findViewById(R.id.mAdminTip2),
            findViewById(R.id.mAdminTip3),
            findViewById(R.id.mAdminTip4)
        )
    }
}

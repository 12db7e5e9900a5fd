package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import base.network.api.model.entity.MyLearnData
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.RoleType

/** One seat of the room: its video preview, mic and study state. */
abstract class LiveItemCommonSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The container the seat's video is drawn in. */
    abstract fun getPreviewView(): ViewGroup?

    abstract fun initConfig(listener: ISeatClickListener, fragment: Fragment, mIsFull: Boolean = false)

    abstract fun updateRoleType(role: RoleType)

    abstract fun updatePausing(pausingSeconds: Int)

    abstract fun updateGlobalMute(mute: Boolean)

    abstract fun updateSeat(seatData: SeatData?)

    abstract fun updateMyLearnStatus(learnStatus: MyLearnData?)
}

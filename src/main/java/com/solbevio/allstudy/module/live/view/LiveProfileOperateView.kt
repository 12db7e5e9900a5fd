/*
 * Shows an icon and a label from its own layout and uses the icon's selected state as an on/off
 * flag. initConfig sets the initial label and icon. setOpen later flips the selected state and
 * swaps the label, and isOpen reads that same state back.
 */
package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R

class LiveProfileOperateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mRootView = R.layout.view_live_profile_operate

    init {
        inflate(context, mRootView, this)
    }

    fun initConfig(name: String, @DrawableRes icon: Int) {
        findViewById<TextView>(R.id.mTvLiveProfileOperate)?.text = name
        findViewById<ImageView>(R.id.mIvLiveProfileOperate)?.setImageResource(icon)
    }

    fun isOpen(): Boolean {
        // Returns false if the icon is not found in the layout.
        return findViewById<ImageView>(R.id.mIvLiveProfileOperate)?.isSelected ?: false
    }

    fun setOpen(open: Boolean, isEx: Boolean = false) {
        findViewById<ImageView>(R.id.mIvLiveProfileOperate)?.isSelected = open
        // Open shows live_mute; closed shows live_open_ex when isEx is true, otherwise live_open.
        findViewById<TextView>(R.id.mTvLiveProfileOperate)?.text =
            if (open) context.getString(R.string.live_mute) else if (isEx) context.getString(R.string.live_open_ex) else context.getString(
                R.string.live_open
            )
    }

}

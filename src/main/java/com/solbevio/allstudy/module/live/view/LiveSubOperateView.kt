/*
 * Shows an icon and label from its own layout and treats the icon's selected state as an on/off
 * flag. initConfig sets both. setOpen changes only the selected state and leaves the label as
 * configured, and isOpen reads that state back.
 */
package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R

class LiveSubOperateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mRootView = R.layout.view_live_sub_operate

    init {
        inflate(context, mRootView, this)
    }

    fun initConfig(name: String, @DrawableRes icon: Int) {
        findViewById<TextView>(R.id.mTvLiveSubOperate)?.text = name
        findViewById<ImageView>(R.id.mIvLiveSubOperate)?.setImageResource(icon)
    }

    fun isOpen(): Boolean {
        // Returns false when the icon is not found in the layout.
        return findViewById<ImageView>(R.id.mIvLiveSubOperate)?.isSelected ?: false
    }

    fun setOpen(open: Boolean) {
        findViewById<ImageView>(R.id.mIvLiveSubOperate)?.isSelected = open
    }

}

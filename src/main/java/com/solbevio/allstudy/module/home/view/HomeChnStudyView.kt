/*
 * A ConstraintLayout that inflates its own layout into itself and offers setters for that layout's
 * children: a study-now label, a learn button and a HomeDanmakuView.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.view.meeting.HomeDanmakuView
import com.solbevio.allstudy.ui.widget.flipper.BaseViewFlipper

class HomeChnStudyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attributeSet, defStyle) {

    private val mRootView = R.layout.view_home_chn_study

    /**
     * Inflating with this view as root attaches the children directly, so every findViewById below
     * works right after construction.
     */
    init {
        inflate(context, mRootView, this)
    }

    fun setHomeStudyNowVisibility(visibility: Int) {
        findViewById<TextView>(R.id.mTvHomeStudyNow).visibility = visibility
    }

    fun setOnStudyLearnClickListener(clickListener: OnClickListener?) {
        findViewById<TextView>(R.id.mTvHomeMeetingStudyLearn).setOnClickListener(clickListener)
    }

    /**
     * Each call looks the view up by id again, because no child reference is kept.
     */
    fun showContent(content: String) {
        findViewById<HomeDanmakuView>(R.id.mHomeMeetingDanmaku).showContent(content)
    }

    fun setCallBack(callBack: BaseViewFlipper.IInfoCallBack?) {
        findViewById<HomeDanmakuView>(R.id.mHomeMeetingDanmaku).setCallBack(callBack)
    }

}

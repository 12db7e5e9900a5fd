/*
 * Shows the current learning status and a study time, with a button that is visible only on the
 * user's own profile. Clicking the button reports a stat event and asks the host to return to the
 * main screen. The host supplies that callback through initConfig; without it, a click still
 * reports the event but does nothing else.
 */
package com.solbevio.allstudy.module.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.solbevio.allstudy.R
import shared.core.kit.AppEnv
import lib.core.app.util.display.DensityUtils
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/**
 * @Description    当前状态
 */
class LearnStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mListener: ILearnStatus? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_learn_status, this, true)
        background =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_corner5_white, null)
        setPadding(
            DensityUtils.dp2px(9), DensityUtils.dp2px(10), DensityUtils.dp2px(9),
            DensityUtils.dp2px(12)
        )

        // The event is reported before the callback, so it is sent even when no listener is set.
        findViewById<TextView>(R.id.goto_study_btn).setOnClickListener {
            ReportManager.report(EventBuilder.create().setEventId("30101").setLabel("0003"))
            mListener?.onBackToMain()
        }
    }

    fun initConfig(listener: ILearnStatus?) {
        this.mListener = listener
    }

    fun setIsMe(isMe: Boolean) {
        findViewById<TextView>(R.id.goto_study_btn).visibility = if (isMe) View.VISIBLE else View.GONE
    }

    fun setStatus(status: LearningStatus) {
        findViewById<TextView>(R.id.status_tv).text = status.text
    }


    fun setStudyTime(time: Int?) {
        val template = AppEnv.getAppContext().getString(R.string.study_time_tem)
        // Null and zero both show all zeros instead of leaving the field empty.
        val timeText = if (time == null || time == 0) {
            "00:00:00"
        } else {
            // Splits seconds into two-digit fields, so 3725 gives 01:02:05; 100 hours or more
            // gives a three-digit hour field.
            val hour = time / 3600
            val hh = if (hour < 10) "0$hour" else hour.toString()
            val m = time % 3600 / 60
            val mm = if (m < 10) "0$m" else m.toString()
            val s = time % 60
            val ss = if (s < 10) "0$s" else s.toString()
            "$hh:$mm:$ss"
        }
        findViewById<TextView>(R.id.study_time_tv).text = String.format(template, timeText)
    }
}

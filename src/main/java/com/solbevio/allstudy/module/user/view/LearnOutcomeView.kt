/*
 * Shows a learning-results card with a date range, a day count, total hours and, on the user's own
 * profile, a countdown to the next whole hour. The isMe flag set by setIsMe chooses the strings in
 * setStudyDays and decides whether setTotalStudyTime fills the countdown, so setIsMe should run
 * before those two. Each setter writes straight into a TextView found by id in the inflated
 * layout.
 */
package com.solbevio.allstudy.module.user.view

import android.annotation.SuppressLint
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
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * @Description    学习成果
 */
class LearnOutcomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Defaults to false, so until setIsMe is called the third-person strings are used and no
     * countdown is filled.
     */
    private var isMe: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_learning_outcome,this,true)
        background =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_corner5_white, null)
        setPadding(
            DensityUtils.dp2px(9), DensityUtils.dp2px(10), DensityUtils.dp2px(9),
            DensityUtils.dp2px(12)
        )
    }

    fun setIsMe(boolean: Boolean) {
        this.isMe = boolean
        // setTotalStudyTime sets this same view's visibility again, so whichever of the two runs
        // last decides it.
        findViewById<TextView>(R.id.study_upto_time).visibility = if (isMe) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setStudyDate(startTime: Long?, endTime: Long?) {
        // Null, zero or negative timestamps become an empty string. Other values are read as epoch
        // milliseconds and formatted in the device's default locale and time zone.
        val startDate = startTime?.takeIf { it > 0 }?.let {
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(it)
        } ?: ""
        val endDate = endTime?.takeIf { it > 0 }?.let {
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(it)
        } ?: ""
        // The range is shown only when both dates exist. If either is missing, the text is cleared
        // rather than showing half a range.
        findViewById<TextView>(R.id.study_range).text = if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            "${startDate} - $endDate"
        } else ""
    }

    fun setStudyDays(days: Int) {
        // Only a count of exactly 1 takes the singular string; 0 and every other count take the
        // plural.
        val tem = if (isMe) {
            if (days == 1)
                AppEnv.getAppContext().getString(R.string.study_day_text) else
                AppEnv.getAppContext().getString(R.string.study_days_text)
        } else {
            if (days == 1)
                AppEnv.getAppContext().getString(R.string.these_study_day) else
                AppEnv.getAppContext().getString(R.string.these_study_days)
        }
        findViewById<TextView>(R.id.study_day_tv).text = String.format(tem, days)
    }


    fun setTotalStudyTime(time: Long) {
        // Gives whole hours by integer division of a value in seconds, so 5399 gives 1.
        val hour = time / 3600
        val template = AppEnv.getAppContext().getString(R.string.study_hours)
        // The unit follows the truncated hour, so 0 hours uses the plural and only 1 uses the
        // singular.
        val unit = resources.getString(
            if (hour.toInt() == 1) {
                R.string.hour_singular
            } else {
                R.string.hour_complex
            }
        )

        findViewById<TextView>(R.id.study_hour_tv).text = String.format(template,hour,unit)

        // On other users' profiles only the total is written, and the countdown view keeps
        // whatever visibility setIsMe gave it.
        if (!isMe) return

        if (time != 0L) {//显示距离下一小时还有多长时间
            // Seconds left until the next whole hour. For example, 5400 gives hour 1 and delay
            // 7200 - 5400 = 1800, shown as "00:30:00". The delay is at most 3600, so the hour part
            // is "00", or "01" for a full hour.
            val delay = (hour + 1) * 3600 - time
            val hh = "0${delay / 3600}"
            val m = delay % 3600 / 60
            val mm = if (m < 10) "0$m" else m.toString()
            val s = delay % 60
            val ss = if (s < 10) "0$s" else s.toString()
            // The unit refers to the target hour, hour + 1, so it is singular only while no full
            // hour has been reached yet.
            val upUnit = resources.getString(
                if ((hour + 1).toInt() == 1) {
                    R.string.hour_singular
                } else {
                    R.string.hour_complex
                }
            )
            val temp = AppEnv.getAppContext().getString(R.string.upto_time)
            findViewById<TextView>(R.id.study_upto_time).text =
                String.format(temp, "$hh:$mm:$ss", hour + 1, upUnit)
            findViewById<TextView>(R.id.study_upto_time).visibility = View.VISIBLE
        } else {//时间为0,不显示
            findViewById<TextView>(R.id.study_upto_time).visibility = View.GONE
        }
    }
}

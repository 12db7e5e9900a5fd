package com.solbevio.allstudy.module.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.bean.CommonUser

/** The profile's partner rank: one row a partner, with today's study time (seconds). */
class PartnerLearnListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(users: List<CommonUser>) {
        removeAllViews()
        users.forEachIndexed { index, user ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_partner_learn, this, false)
            row.findViewById<TextView>(R.id.partner_rank).text = (index + 1).toString()
            row.findViewById<TextView>(R.id.partner_name).text = user.nickname
            val time = user.todayStudyDuration
            row.findViewById<TextView>(R.id.partner_time).text =
                String.format("%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
            addView(row)
        }
    }
}

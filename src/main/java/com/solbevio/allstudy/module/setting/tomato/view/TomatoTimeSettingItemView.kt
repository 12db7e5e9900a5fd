/*
 * The view inflates its row into itself and keeps the title and value views. initConfig sets both
 * the title and the value, and update or updateSpeed later replace only the value with formatted
 * text.
 */
package com.solbevio.allstudy.module.setting.tomato.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.solbevio.allstudy.R

/** A row of the Pomodoro settings: its title and the current length (minutes) or speed. */
class TomatoTimeSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val titleTv: TextView
    private val valueTv: TextView

    init {
        // Because attachToRoot is true, the row's views become children of this FrameLayout, so
        // findViewById finds them right after.
        LayoutInflater.from(context).inflate(R.layout.view_tomato_time_setting_item, this, true)
        titleTv = findViewById(R.id.tomato_item_title)
        valueTv = findViewById(R.id.tomato_item_value)
    }

    fun initConfig(title: String, value: Int) {
        titleTv.text = title
        // This shows the bare number, for example 25 as "25". update and updateSpeed replace it
        // with the minutes or speed string.
        valueTv.text = value.toString()
    }

    fun update(minutes: Int) {
        valueTv.text = context.getString(R.string.tomato_minutes, minutes)
    }

    fun updateSpeed(speed: Int) {
        valueTv.text = context.getString(R.string.tomato_speed, speed)
    }
}

package com.solbevio.allstudy.module.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import com.solbevio.allstudy.R

/** A settings row: a title (android:text) and a switch. */
class SwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val switchView: CompoundButton

    init {
        LayoutInflater.from(context).inflate(R.layout.view_switch_item, this, true)
        switchView = findViewById(R.id.item_switch)
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        findViewById<TextView>(R.id.item_title).text = ta.getText(0)
        ta.recycle()
    }

    val isChecked: Boolean
        get() = switchView.isChecked

    fun switch_(checked: Boolean) {
        switchView.isChecked = checked
    }
}

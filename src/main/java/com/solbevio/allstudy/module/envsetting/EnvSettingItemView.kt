/*
 * Builds one row in code: a title that takes all spare width, then a switch at the end. initConfig
 * sets the title and the switch's starting state and label, and each later toggle changes the
 * label and reports the new state to the listener.
 */
package com.solbevio.allstudy.module.envsetting

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** One environment switch of the env settings: its title, and on for production, off for test. */
class EnvSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun setProduct(isProduct: Boolean)
    }

    private val titleView = TextView(context)
    private val switch = Switch(context)

    init {
        gravity = android.view.Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
    }

    fun initConfig(title: String, checked: Boolean, listener: OnCheckedChangeListener) {
        titleView.text = title
        // The old listener is removed first, so setting isChecked on the next line does not reach
        // any listener as if the user had toggled it.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        // The label follows the checked state, and the toggle listener below keeps it in step.
        switch.text = if (checked) "正式" else "测试"
        switch.setOnCheckedChangeListener { _, isChecked ->
            switch.text = if (isChecked) "正式" else "测试"
            listener.setProduct(isChecked)
        }
    }

    fun setEnable(enable: Boolean) {
        switch.isEnabled = enable
    }
}

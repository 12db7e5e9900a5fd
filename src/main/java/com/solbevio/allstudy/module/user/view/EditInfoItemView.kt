package com.solbevio.allstudy.module.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solbevio.allstudy.R

/**
 * A row of the profile edit page: a title (android:text), the current value and, once
 * setExtraIconClick is called, a clear icon.
 */
class EditInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val contentTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_edit_info_item, this, true)
        contentTv = findViewById(R.id.item_content)
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        findViewById<TextView>(R.id.item_title).text = ta.getText(0)
        ta.recycle()
    }

    fun setContentText(text: String) {
        contentTv.text = text
    }

    fun setExtraIconClick(onClick: () -> Unit) {
        findViewById<View>(R.id.item_extra_icon).run {
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }
}

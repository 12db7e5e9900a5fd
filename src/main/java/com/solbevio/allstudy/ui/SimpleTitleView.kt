/*
 * Inflates a fixed title-bar layout into this ConstraintLayout and applies XML attributes to its
 * text and back-button visibility. Callers can later replace the title or attach a back-click
 * handler.
 */
package com.solbevio.allstudy.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R

class SimpleTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val titleTv: TextView
    val backBtn: ImageView
    private var title: String = ""
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_title, this, true)
        titleTv = findViewById(R.id.page_title)
        backBtn = findViewById(R.id.back_btn)
        // Must run after both findViewById calls, because applying the attributes writes to the
        // title view and the back button.
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleTitleView)
            // A missing title attribute becomes an empty string rather than null.
            title = ta.getString(1) ?: ""
            // If the flag is absent it defaults to true, so the back button stays visible unless
            // the XML sets it to false.
            val showBack = ta.getBoolean(0, true)
            backBtn.visibility = if (!showBack) View.GONE else View.VISIBLE
            titleTv.text = title
        } finally {
            ta?.recycle()
        }
    }

    fun setOnClickBack(block: (View) -> Unit) {
        backBtn.setOnClickListener {
            block(it)
        }
    }

    fun setTitle(title: String) {
        this.title = title
        this.titleTv.text = title
    }
}

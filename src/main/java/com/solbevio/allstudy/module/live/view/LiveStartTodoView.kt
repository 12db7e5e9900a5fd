package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.todo.model.TodoDetailEntity
import com.solbevio.allstudy.module.todo.model.TodoViewModel

class LiveStartTodoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mRootView = R.layout.view_live_timing_start_todo
    /**
     * Holds TYPE_START or TYPE_REST, set by setStart and setRest.
     */
    var mStatus = TYPE_START
    var isTomato = false

    init {
        inflate(context, mRootView, this)
    }

    fun updateUI(todo: TodoDetailEntity?) {
        isTomato = todo != null && todo.type == TodoViewModel.TOMATO_TYPE
    }

    fun setStart(title:String) {
        mStatus = TYPE_START
        findViewById<TextView>(R.id.tv_live_timing_title)?.text = title
        findViewById<ImageView>(R.id.iv_live_timing_clock).setImageResource(if (isTomato)R.mipmap.ic_tomato_select else R.mipmap.icon_live_clock)
    }

    fun setRest() {
        mStatus = TYPE_REST
        findViewById<TextView>(R.id.tv_live_timing_title)?.text = "Rest"
        findViewById<ImageView>(R.id.iv_live_timing_clock).setImageResource(R.mipmap.icon_live_rest)
    }

    fun updateProgressTxt(txt: String) {
        findViewById<TextView>(R.id.iv_live_timing_time)?.text = txt
    }

    companion object {
        const val TYPE_START = 1
        const val TYPE_REST = 2
        const val TAG = "LiveStartTodoView"
    }
}

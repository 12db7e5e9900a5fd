/*
 * Supplies BaseViewFlipper with item views and text binding for home danmaku messages. Each item
 * view is inflated with a holder stored in its tag, and the bound text is shown on one line.
 */
package com.solbevio.allstudy.module.home.view.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.ui.widget.flipper.BaseViewFlipper
import com.solbevio.allstudy.ui.widget.flipper.IFlipperViewHolder
import lib.app.module.home.data.remote.danmaku.DanmakuMessage

class HomeDanmakuViewFlipper(context: Context) : BaseViewFlipper<DanmakuMessage>(context) {

    inner class FlipperViewHolder(val itemView: View) : IFlipperViewHolder {
        val textView: TextView = itemView.findViewById(R.id.mTvHomeFlipper)
    }

    override fun bindViewHolder(content: String, holder: IFlipperViewHolder?) {
        (holder as? FlipperViewHolder)?.let {
            // Newlines become spaces so the message reads as one line; for example "hi\nall" shows
            // as "hi all".
            it.textView.text = content.replace("\n", " ")
        }
    }

    override fun getItemView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.view_home_meeting_flipper, null)
        view.tag = FlipperViewHolder(view)
        return view
    }
}

/*
 * Subclass hooks: build an item view, then bind text to its holder.
 */
package com.solbevio.allstudy.ui.widget.flipper

import android.view.View

interface IViewFlipper<T> {
    fun getItemView(): View?
    fun bindViewHolder(content: String, holder: IFlipperViewHolder?)
}

package com.yy.evnelor.ui.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** Binds one kind of CommonRenderItem; it knows the fragment whose list holds it. */
abstract class CommonViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var fragment: Fragment? = null

    fun getFragment(): Fragment? = fragment

    abstract fun bindData(item: T)
}

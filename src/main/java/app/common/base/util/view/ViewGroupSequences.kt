package app.common.base.util.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The child views of a group, in order. */
object ViewGroupSequences {
    fun children(group: ViewGroup): Sequence<View> = group.children
}

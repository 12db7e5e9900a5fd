package com.evnelor.recyclerview.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh around a list, on AndroidX's SwipeRefreshLayout: a pull far enough starts the
 * refresh, the head view is told when it starts and stops, and refreshComplete ends it.
 */
class DWRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    interface OnRefreshListener {
        fun onPull(pullDistance: Int, pullState: Int)
        fun onRefresh()
        /** Pull-up load of the next page; lists that page through their own footer ignore it. */
        fun onLoadMore() {}
    }

    private var head: IRefreshHead? = null

    fun setHeadView(head: IRefreshHead) {
        this.head = head
        head.onBound()
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        super.setOnRefreshListener {
            head?.onTriggerRefresh()
            listener.onRefresh()
        }
    }

    fun setCanPullRefresh(canPull: Boolean) {
        isEnabled = canPull
    }

    fun refreshComplete() {
        isRefreshing = false
        head?.onStop()
    }
}

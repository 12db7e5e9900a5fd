/*
 * Footer for a SwipeRecyclerView that shows the load-more state. It shows a spinner while loading,
 * a clickable prompt or error text while waiting, and a no-more-data message at the end. It keeps
 * the listener it is handed while waiting, so a tap on the footer calls onLoadMore. Entering the
 * loading state drops that listener, so taps during a load do nothing. It stays invisible until
 * the recycler view reports a state.
 */
package com.evnelor.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import shared.core.kit.logging.logger.Logger2
import com.evnelor.recyclerview.SwipeRecyclerView
import com.evnelor.recyclerview.x.R

class DefaultLoadMoreView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private var mLoadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    private var mNoMoreThreshold: Int = 0


    init {
        inflate(context, R.layout.x_recycler_view_load_more, this)
        setOnClickListener(this)
        setVisibility(View.INVISIBLE)
        // With a threshold of 1, a count of 2 or more shows the no-more message, while a count of
        // 0 or 1 hides the footer.
        mNoMoreThreshold = 1
    }

    override fun getNoMoreThreshold(): Int {
        return mNoMoreThreshold
    }

    override fun onClick(v: View) {
        val loadMoreListener = this.mLoadMoreListener

        loadMoreListener?.onLoadMore()
    }

    override fun onLoadNoData(count: Int) {
        Logger2.log(TAG) { "onLoadNoData count=$count" }

        // The comparison is strict, so a count equal to the threshold still hides the footer with
        // GONE, which also gives up its layout space.
        if (count > mNoMoreThreshold) {
            setVisibility(View.VISIBLE)

            val tvProgress: ProgressBar = findViewById(R.id.mLoadMoreProgressBar)

            tvProgress.setVisibility(View.GONE)

            val tvMsg = findViewById<TextView>(R.id.mLoadMoreTvMsg)

            tvMsg.text = context.getString(R.string.x_recycler_more_not)
        } else {
            setVisibility(View.GONE)
        }
    }

    override fun onLoading() {
        Logger2.log(TAG) { "onLoading" }

        setVisibility(View.VISIBLE)
        val tvProgress: ProgressBar = findViewById(R.id.mLoadMoreProgressBar)
        tvProgress.setVisibility(View.VISIBLE)

        val tvMsg = findViewById<TextView>(R.id.mLoadMoreTvMsg)

        tvMsg.setText(R.string.x_recycler_load_more_message)
        mLoadMoreListener = null
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?, state: Int) {
        Logger2.log(TAG) { "onLoadNoData state=$state" }

        // A null listener leaves the footer clickable, but a click then does nothing.
        this.mLoadMoreListener = loadMoreListener

        setVisibility(View.VISIBLE)

        val tvProgress: ProgressBar = findViewById(R.id.mLoadMoreProgressBar)

        tvProgress.setVisibility(View.GONE)

        val tvMsg = findViewById<TextView>(R.id.mLoadMoreTvMsg)

        // state 3: loading failed
        var txtId: Int = if (state == 3) {
            R.string.x_recycler_load_error
        } else {
            R.string.x_recycler_click_load_more
        }
        tvMsg.text = context.getString(txtId)

    }

    override fun setLoadMoreListener(mLoadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        this.mLoadMoreListener = mLoadMoreListener
    }

    override fun setNoMoreThreshold(mNoMoreThreshold: Int) {
        this.mNoMoreThreshold = mNoMoreThreshold
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    companion object {
        const val TAG = "DefaultLoadMoreView"
    }

}

/*
 * Defines the contract that a list screen uses to drive a pull-to-refresh, paged list without
 * depending on a concrete widget. Callers register the two nested listeners, start loads when they
 * fire, and then report each result through updateFinish, showError, showLoadMoreError or
 * showNoData.
 */
package com.yy.evnelor.ui.refreshlayout

interface ListRefreshContainer {
    /**
     * 设置刷新监听
     */
    fun setOnRefreshListener(refreshListener: OnRefreshListener)

    /**
     * 设置加载更多监听
     */
    fun setOnLoadMoreListener(loadMoreListener: OnLoadMoreListener)

    /**
     * 数据更新完成
     */
    fun updateFinish(hasNext: Boolean)

    /**
     * 刷新失败
     */
    fun showError(isRefresh: Boolean, hasData: Boolean)

    /**
     * 加载更多失败
     */
    fun showLoadMoreError()

    /**
     * 设置无数据
     */
    fun showNoData()

    /**
     * 设置列表控件的可见性
     */
    fun setViewVisibility(isVisibility: Boolean, isGone: Boolean = false)

    /**
    * 设置是否允许下拉刷新
    */
    fun setEnableRefresh(enable: Boolean)

    /**
     * 设置是否允许加载更多
     */
    fun setEnableLoadMore(enable: Boolean)

    /**
     * 结束刷新
     */
    fun finishRefresh()

    /**
     * 设置加载更多视图显隐
     */
    fun setLoadMoreVisibility(visibility: Int)


    /**
     * Fired by the implementation when the user pulls down to reload the first page.
     */
    interface OnRefreshListener {
        /**
         * 刷新回调
         */
        fun onRefresh()
    }

    /**
     * Fired by the implementation when the list asks for its next page.
     */
    interface OnLoadMoreListener {
        /**
         * 加载更多回调
         */
        fun onLoadMore()
    }

}

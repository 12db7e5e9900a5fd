package com.solbevio.allstudy.module.home.repository

/**
 * 内部加载组件需要用到的各种状态
 */
enum class LoadStatus {
    /**
     * 加载中（刷新、加载更多均会进入）
     */
    LOADING,
    /**
     * 加载更多错误
     */
    LOAD_MORE_FAIL,
    /**
     * 刷新失败
     */
    REFRESH_FAIL,
    /**
     * 加载成功，还有更多
     */
    HASNEXT,
    /**
     * 全部加完了
     */
    LASTONE
}

/*
 * Display states a list passes to its status view.
 */
package com.solbevio.allstudy.module.home.view

// 列表状态
enum class HomeListStatus {
    LOADING,
    ERROR,
    NONE,
    NO_DATA
}

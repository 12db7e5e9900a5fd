/*
 * Callbacks that report a tab that was newly chosen or clicked again.
 */
package com.solbevio.allstudy.module.todo.view

interface OnTabSelectListener {

    //点击时调用
    fun onTabSelect(position: Int)

    //再次点击时调用
    fun onTabReselect(position: Int)
}

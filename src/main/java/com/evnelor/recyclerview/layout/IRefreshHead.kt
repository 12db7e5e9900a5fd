/*
 * Contract for a pull-to-refresh header that supplies its height and is told when a pull starts,
 * moves, is released short of the trigger, triggers a refresh and stops.
 */
package com.evnelor.recyclerview.layout

interface IRefreshHead {

    fun headViewHeight(): Int

    /**
     * 绑定布局
     * 可以此处添加控件
     */
    fun onBound()

    /**
     * 开始下拉刷新
     */
    fun onStart()

    /**
     * 下拉的高度
     */
    fun onPullDown(distance: Int)

    /**
     * 下拉时手指抬起，没有达到触发刷新的高度
     */
    fun onFingerUpNotTrigger(distance: Int)

    /**
     * 触发下拉刷新
     */
    fun onTriggerRefresh()

    fun onStop()

}

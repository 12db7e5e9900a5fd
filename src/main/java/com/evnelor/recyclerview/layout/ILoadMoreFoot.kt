/*
 * Contract for a load-more footer that supplies its height and follows the stages of a pull-up
 * gesture.
 */
package com.evnelor.recyclerview.layout

interface ILoadMoreFoot {

    fun footViewHeight(): Int

    /**
     * 绑定布局
     * 可以此处添加控件
     */
    fun onBound()

    fun onStart()

    fun onPullUp(distance: Int)

    fun onFingerUp(distance: Int)

    fun onStop()
}

/*
 * Implementers still have to supply the header height, onTriggerRefresh and onStop, which stay
 * abstract here.
 */
package com.evnelor.recyclerview.layout

/**
 * 为部分回调提供空实现，子类只需实现关心的方法
 */
interface SimpleRefreshLoad : IRefreshHead {

    override fun onBound() {

    }
    override fun onStart() {
    }

    override fun onPullDown(distance: Int) {
    }

    override fun onFingerUpNotTrigger(distance: Int) {
    }

    override fun onTriggerRefresh()

    override fun onStop()
}

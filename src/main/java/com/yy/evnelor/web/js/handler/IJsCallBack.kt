package com.yy.evnelor.web.js.handler

/**
 * Lets a module push a later, asynchronous result back to the page under name.
 */
interface IJsCallBack {

    /**
     * 异步回调 待定
     * @param name  方法名
     * @param data  异步回调js方传入的数据
     */
    fun callback(name: String?, data: String?)
}

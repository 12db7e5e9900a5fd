/*
 * Declares one no-argument exit() callback for a UI to implement.
 */
package com.yy.evnelor.web.js

interface IJsUICallBack {
    /**
     * 返回
     */
    fun exit()
}

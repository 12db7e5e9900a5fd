/*
 * Lets page JS close the web screen through the same popFragment call as the title bar.
 */
package com.yy.evnelor.web.ui

import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.web.js.IJsUICallBack

/**
 * WEB页面中JS调用Fragment退出
 */
class UiExitCallBack : IJsUICallBack {
    override fun exit() {
        NavManager.popFragment(WebFragment::class.hashCode())
    }
}

/*
 * Title bar back handler that passes WebFragment's class hash code to NavManager.popFragment.
 */
package com.yy.evnelor.web.ui

import android.view.View
import com.yy.evnelor.manager.NavManager

/**
 * 一般存在WEB页面中的TitleView的点击事件
 */
object ExitClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        NavManager.popFragment(WebFragment::class.hashCode())
    }
}

/*
 * Declares two reporting hooks, fired when the login or home page starts.
 */
package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IHiidoService : IProvider {

    /**
     * 拉起登录页上报
     */
    fun reportLoginStart()

    /**
     * 拉起首页上报
     */
    fun reportHomeStart()
}

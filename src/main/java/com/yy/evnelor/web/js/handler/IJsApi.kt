/*
 * Entry point a JS bridge handler implements to answer a named call.
 */
package com.yy.evnelor.web.js.handler

interface IJsApi {

    /**
     * 实现功能以及返回结果
     * @return js要实现的功能
     */
    fun invoke(method: String?, arg1: String?, arg2: String?): String?
}

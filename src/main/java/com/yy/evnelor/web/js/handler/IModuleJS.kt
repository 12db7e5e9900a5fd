/*
 * Adds a module name and an async callback sink to IJsApi, so web code can address a handler by
 * module.
 */
package com.yy.evnelor.web.js.handler

/**
 * 定义js API对外接口返回模块名，方便WEB调用
 */
interface IModuleJS : IJsApi {
    fun moduleName(): String

    fun setCallBack(cb: IJsCallBack)
}

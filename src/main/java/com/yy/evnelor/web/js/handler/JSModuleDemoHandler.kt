/*
 * Sample module named "ui" that answers the "cww" call twice. It replies once right away with a
 * JSON string, and again three seconds later through the registered IJsCallBack.
 */
package com.yy.evnelor.web.js.handler

import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 这里主要是用于参考添加需处理的JS API和实现功能
 * 注意"cww" 是JS方法的标识名
 */
class JSModuleDemoHandler : IModuleJS {

    private var callBack: IJsCallBack? = null

    override fun invoke(method: String?, arg1: String?, arg2: String?): String? {
        // Unknown method names yield null rather than an error.
        return when (method) {
            "cww" -> {
                runCwwTest(arg1, arg2)
            }
            else -> null
        }
    }

    override fun setCallBack(cb: IJsCallBack) {
        callBack = cb
    }

    private fun runCwwTest(arg1: String?, arg2: String?): String {

        "cww_test $arg1 $arg2".apply(::println)

        // 延迟3秒后通过回调通知js，arg2为回调方法名
        GlobalScope.launch {
            delay(3000)
            // arg2 is used as the callback name; if setCallBack was never called, the delayed
            // reply is dropped.
            callBack?.callback(arg2, Gson().toJson("cww_test delay callback hello_cww"))

        }

        return Gson().toJson("cww_test immediate hello_cww")
    }

    override fun moduleName() = "ui"

}

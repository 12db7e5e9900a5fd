/*
 * Lazy message reporting milliseconds elapsed since start, measured when the lambda is invoked.
 */
package com.yy.evnelor.utils

class MonitorUtilsLogSpendTime(private val msg: String,private val start: Long) : () -> String {
    override fun invoke(): String {
        return "SpendTime $msg Spend: ${System.currentTimeMillis() - start}"
    }
}

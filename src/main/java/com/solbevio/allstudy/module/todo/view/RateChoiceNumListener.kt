/*
 * A callback that receives a single whole number named num.
 */
package com.solbevio.allstudy.module.todo.view

interface RateChoiceNumListener {
    fun onRateNum(num: Int)
}

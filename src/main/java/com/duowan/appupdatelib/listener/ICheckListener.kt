/*
 * Hooks the update flow can call just before and just after a version check.
 */
package com.duowan.appupdatelib.listener

/**
 *
 * ### 类功能:
 * /更新监听
 */
interface ICheckListener {
    fun beforeCheck()
    fun afterCheck()
}

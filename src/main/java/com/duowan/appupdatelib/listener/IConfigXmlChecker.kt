/*
 * Checks a possibly null UpdateEntity against the XML config; Listener receives an entity on
 * success or a bare onError.
 */
package com.duowan.appupdatelib.listener

import app.update.core.entity.UpdateEntity

/**
 *
 * ### 类功能:
 * > 监测XML文件中下载地址是否更新
 */
interface IConfigXmlChecker {
    fun checkConfigPathXml(updateEntity: UpdateEntity?, listener: Listener)
    interface Listener {
        fun onSuccess(updateEntity: UpdateEntity)
        fun onError()
    }
}

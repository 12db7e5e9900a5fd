/*
 * Callbacks for reporting a uid, the live or the topic, and for setting a block.
 */
package com.solbevio.allstudy.module.live.dialog

interface ILiveBottomMenu {

    fun onReportUid(uid: Long)

    fun onBlockUid(uid: Long, blocked: Boolean)

    fun onReportLive()

    fun onReportTopic()

}

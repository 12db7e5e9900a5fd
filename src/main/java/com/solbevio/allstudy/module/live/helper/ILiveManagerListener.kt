/*
 * Declares one callback that hands a listener a user id as Long.
 */
package com.solbevio.allstudy.module.live.helper

interface ILiveManagerListener {
    fun onAdminCallBack(uid: Long)
}

/*
 * Receives a tapped user's seat together with their user info, which may be null.
 */
package com.solbevio.allstudy.module.live.adapter

import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.repository.BaseUserInfo

interface OnOnlineUserListener {

    /**
     * 点击用户
     * @param seat：用户当前的麦位信息
     * @param resultInfo：用户信息
     */
    fun onItemUserClick(seat: SeatData, resultInfo: BaseUserInfo?)

}

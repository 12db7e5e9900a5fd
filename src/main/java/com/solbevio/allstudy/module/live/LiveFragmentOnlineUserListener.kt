/*
 * Forwards clicks on online-user list items to the fragment. It logs the seat and user, then opens
 * the user detail through runWhenNetworkAvailable.
 */
package com.solbevio.allstudy.module.live

import com.solbevio.allstudy.module.home.helper.runWhenNetworkAvailable
import com.solbevio.allstudy.module.live.adapter.OnOnlineUserListener
import com.solbevio.allstudy.module.live.repository.BaseUserInfo
import shared.core.kit.logging.logger.Logger2

class LiveFragmentOnlineUserListener(private val fragment: LiveFragment) : OnOnlineUserListener {
    /**
     * userInfo may be null and is passed to showUserDetail unchanged.
     */
    override fun onItemUserClick(info: SeatData, userInfo: BaseUserInfo?) {
        Logger2.log("LiveFragment") { "onItemUserClick $info $userInfo" }
        runWhenNetworkAvailable {
            fragment.showUserDetail(info, userInfo)
        }
    }
}

package shared.study.app.live.profile.ui

import com.solbevio.allstudy.module.user.view.FuncType
import com.solbevio.allstudy.module.user.view.MultiFunctionButton

/** Partner status 1 invited, 2 partners (offers to break), else offers to invite; as on the user page. */
fun MultiFunctionButton.bindPartnerStatus(partnerStatus: Int?) = when (partnerStatus) {
    1 -> setType(FuncType.INVITED, false)
    2 -> setType(FuncType.BREAK, false)
    else -> setType(FuncType.ADD_PARTNER, false)
}

/** Follow status 1 following, 2 friends, else offers to follow; as on the user page. */
fun MultiFunctionButton.bindFollowStatus(followStatus: Int?) = when (followStatus) {
    1 -> setType(FuncType.FOLLOWING)
    2 -> setType(FuncType.FRIENDS)
    else -> setType(FuncType.ADD_FOLLOW, false)
}

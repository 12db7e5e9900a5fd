package com.solbevio.allstudy.module.user.view

/** What a MultiFunctionButton offers: follow, partner and block actions and their states. */
enum class FuncType {
    ADD_FOLLOW, FOLLOWING, FRIENDS, ADD_PARTNER, INVITED, BREAK, UNBLOCK
}

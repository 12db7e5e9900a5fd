/*
 * Exposes the signed-in user's profile to other modules through IUserService, registered with
 * ARouter under /service/user_info. Every getter forwards straight to UserInfoStore without
 * caching, so each call returns the store's value at that moment, nulls included.
 */
package com.solbevio.allstudy.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.evnelor.service.IUserService

import shared.account.data.user.UserInfoStore
import shared.core.kit.logging.logger.Logger2

@Route(path = "/service/user_info")
class UserInfoService : IUserService {
    override fun init(context: Context?) {
        Logger2.log(userInfoLogTag) { "init" }
    }

    override fun getNickName(): String? {
        return UserInfoStore.nickName()
    }

    override fun getUserAvatar(): String? {
        return UserInfoStore.avatar()
    }

    override fun getUserMobile(): String? {
        return UserInfoStore.mobile()
    }

    override fun getUserStudyDeclaration(): String? {
        return UserInfoStore.studyDeclaration()
    }

    override fun getUserStudyLevel(): Int {
        return UserInfoStore.studyLevel()
    }
    /**
     * Used only by the log call in init.
     */
    val userInfoLogTag = "UserInfoService"
}

/*
 * Declares an ARouter provider for the current user's profile: avatar, nickname, mobile number and
 * study declaration as nullable strings, and study level as an Int.
 */
package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IUserService : IProvider {
    /**
     * 获取用户头像
     */
    fun getUserAvatar(): String?

    /**
     * 获取用户昵称
     */
    fun getNickName(): String?

    /**
     * 获取用户手机号
     */
    fun getUserMobile(): String?

    /**
     * 获取学习目标
     */
    fun getUserStudyDeclaration(): String?

    /**
     * 获取学习学段
     */
    fun getUserStudyLevel(): Int
}

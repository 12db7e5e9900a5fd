/*
 * Ban record whose banContent turns the ban type and reason codes into a localized notice ending
 * with contact text.
 */
package com.tallania.login.bean

import androidx.annotation.Keep

import com.yy.login.R

import base.account.login.util.BanDisplayOrder
import shared.core.kit.AppEnv

/**
 * @Des  用户封禁解封数据类
 */
@Keep
class UserBanData(
        val uid: Long?,//uid
        val banReason: Int?, //封禁原因 3-个人主页照片，4-背景
        val banType: Int?, //封禁类型 1-封1天，3-封3天，7-封7天，其他-永久封
        val banToTime: Long?,// 解封时间
        val currentTime: Long? //当前时间
) {
    val banContent: String get() {
        val resources = AppEnv.context.resources
        // Any type other than 1, 3 or 7, including null, gives the permanent text.
        val banResult = when (banType) {
            1 -> resources.getString(R.string.ban_one_day)
            3 -> resources.getString(R.string.ban_three_day)
            7 -> resources.getString(R.string.ban_seven_day)
            else -> resources.getString(R.string.ban_perm)
        }
        // Reasons 3 and 4 use the image tip, with two slots whose argument order depends on
        // BanDisplayOrder; for example, type 3 with reason 4, not reversed, gives format(tip,
        // three-day text, background text).
        if (banReason == 3 || banReason == 4) {
            val reason = when (banReason) {
                3 -> resources.getString(R.string.ban_profile)
                4 -> resources.getString(R.string.ban_background)
                else -> ""
            }
            val banTip = resources.getString(R.string.user_image_ban_tip)
            val banTipContent = if (BanDisplayOrder.isReversed()) {
                String.format(banTip, reason, banResult)
            } else {
                String.format(banTip, banResult, reason)
            }
            return banTipContent + resources.getString(R.string.ban_contact)
        }
        // Any other reason, including null, uses the live-ban tip, which takes only the duration.
        val banContent = resources.getString(R.string.user_live_ban_tip)
        val banTips = String.format(banContent, banResult)
        return banTips + resources.getString(R.string.ban_contact)
    }
}

/*
 * Routes INavService calls to concrete screens and is registered with ARouter under /service/nav
 * so other modules can look it up. Each method logs through Logger2 under navLogTag, packs any
 * arguments into a Bundle under string keys the target fragment must read back, and hands the
 * fragment class to NavManager. A few methods choose or skip a target: login depends on AppEnv,
 * the environment screens need env setting enabled, the study room depends on the current
 * fragment, and user info ignores a zero uid.
 */
package com.solbevio.allstudy.service

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavOptions

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallania.login.ui.BindIdentityFragment
import com.tallania.login.ui.LoginFragment
import com.tallania.login.ui.PhoneLoginFragment
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.about.AboutFragment
import com.solbevio.allstudy.module.envsetting.EnvSettingFragment
import com.solbevio.allstudy.module.envsetting.regionchoose.EnvRegionChooseFragment
import com.solbevio.allstudy.module.feedback.FeedbackFragment
import com.solbevio.allstudy.module.live.LiveFragment
import com.solbevio.allstudy.module.live.helper.enterLive
import com.solbevio.allstudy.module.live.timing.LiveTimingFragment
import com.solbevio.allstudy.module.main.HomeFragment
import com.solbevio.allstudy.module.main.MainFragment
import com.solbevio.allstudy.module.message.MessageCenterFragment
import com.solbevio.allstudy.module.message.fragment.InteractiveNotificationFragment
import com.solbevio.allstudy.module.message.fragment.SysNotificationFragment
import com.solbevio.allstudy.module.setting.tomato.SettingTomatoTimeFragment
import com.solbevio.allstudy.module.todo.fragment.EditTodoFragment
import com.solbevio.allstudy.module.user.UserInfoFragment
import com.solbevio.allstudy.module.user.fragment.PartnerRankFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.model.LiveParams
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.service.INavService
import com.yy.evnelor.web.ui.WebFragment

import shared.core.kit.AppEnv
import shared.base.common.navigation.NavOptionsHelper
import shared.core.kit.logging.logger.Logger2
import shared.base.common.web.WebParamsBuilder

@Route(path = "/service/nav")
class NavService : INavService {
    /**
     * Only logs; the context is neither used nor stored.
     */
    override fun init(context: Context?) {
        Logger2.log(navLogTag) { "init" }
    }

    override fun startLogin() {
        Logger2.log(navLogTag) { "startLogin" }
        // AppEnv.usePhoneLogin() is read on every call, so the choice follows its current value.
        if (AppEnv.usePhoneLogin()) {
            NavManager.startFragment(PhoneLoginFragment::class)
        } else {
            NavManager.startFragment(LoginFragment::class)
        }
    }


    override fun startMessageCenter() {
        Logger2.log(navLogTag) { "startMessageCenter" }
        NavManager.startFragment(MessageCenterFragment::class)
    }

    override fun startInteractiveNotification() {
        Logger2.log(navLogTag) { "startInteractiveNotification" }
        NavManager.startFragment(InteractiveNotificationFragment::class)
    }

    override fun startPartnerRank() {
        Logger2.log(navLogTag) { "startPartnerRank" }
        NavManager.startFragment(PartnerRankFragment::class)
    }

    override fun startSysNotification() {
        Logger2.log(navLogTag) { "startSysNotification" }
        NavManager.startFragment(SysNotificationFragment::class)
    }

    override fun startTiming(id: Long) {
        Logger2.log(navLogTag) { "startTiming id=$id" }
        // The timing id key is a string literal here, so it must match the key LiveTimingFragment
        // looks up.
        NavManager.startFragment(
            LiveTimingFragment::class, Bundle().apply {
                putLong("KEY_TIMING_PARAMS_ID", id)
                (NavManager.currentFragment() as? LiveFragment)?.let { it.parentFragmentManager.putFragment(this, LiveTimingFragment.KEY_ROOM, it) }
            }
        )
    }

    override fun startTodoDetail(id: Long, needSave: Boolean) {
        Logger2.log(navLogTag) { "startTodoDetail" }
        NavManager.startFragment(
            EditTodoFragment::class, Bundle().apply {
                putLong("TODO_ID", id)
                putBoolean("TODO_IS_SAVE", needSave)
            }
        )
    }

    override fun startTomatoTimeSetting(isDebug: Boolean) {
        Logger2.log(navLogTag) { "startTomatoTimeSetting $isDebug" }
        NavManager.startFragment(
            SettingTomatoTimeFragment::class, Bundle().apply {
                // The debug flag is stored as a boolean under TOMATO_SETTING_TYPE, the key
                // SettingTomatoTimeFragment must read.
                putBoolean("TOMATO_SETTING_TYPE", isDebug)
            }
        )
    }

    override fun startFeedback() {
        Logger2.log(navLogTag) { "startFeedback" }
        NavManager.startFragment(FeedbackFragment::class)
    }

    override fun startAbout() {
        Logger2.log(navLogTag) { "startAbout" }
        NavManager.startFragment(AboutFragment::class)
    }

    override fun startBindIdentity() {
        Logger2.log(navLogTag) { "startBindIdentity" }
        NavManager.startFragment(BindIdentityFragment::class)
    }

    override fun startWeb(url: String) {
        Logger2.log(navLogTag) { "startWeb url=$url" }
        NavManager.startFragment(
            WebFragment::class,
            Bundle().apply {
                // A plain URL is wrapped by WebParamsBuilder and stored under web_params, the same
                // key the WebParams overload uses, so WebFragment reads both the same way.
                putSerializable("web_params", WebParamsBuilder.build { this.url = url })
            }
        )
    }


    override fun startLive(sid: Long) {
        Logger2.log(navLogTag) { "startLive by sid=$sid" }
        // Unlike the LiveParams overload, a bare sid goes to the enterLive helper instead of
        // starting LiveFragment here.
        enterLive(sid)
    }

    override fun startLive(params: LiveParams) {
        Logger2.log(navLogTag) { "startLive" }
        NavManager.startFragment(
            LiveFragment::class, Bundle().apply {
                putSerializable("KEY_LIVE_PARAMS", params)
            }
        )
    }

    override fun startWeb(params: WebParams) {
        Logger2.log(navLogTag) { "startWeb params=$params" }
        NavManager.startFragment(
            WebFragment::class,
            Bundle().apply {
                putSerializable("web_params", params)
            }
        )
    }

    override fun startEnvSetting() {
        Logger2.log(navLogTag) { "startEnvSetting" }
        // Both environment screens are silently skipped when env setting is disabled; the call is
        // still logged.
        if (AppEnv.isEnvSettingEnabled()) {
            NavManager.startFragment(EnvSettingFragment::class)
        }
    }

    override fun startEnvRegion() {
        Logger2.log(navLogTag) { "startEnvRegion" }
        if (AppEnv.isEnvSettingEnabled()) {
            NavManager.startFragment(EnvRegionChooseFragment::class)
        }
    }

    override fun startStudyRoom() {
        Logger2.log(navLogTag) { "startStudyRoom" }
        // Only when MainFragment is on top is HomeFragment started, with navOptions passed as null
        // instead of left to the default; from any other screen popBack is called instead.
        if (NavManager.currentFragment() is MainFragment) {
            NavManager.startFragment(HomeFragment::class, navOptions = null)
        } else {
            NavManager.popBack()
        }
    }

    override fun startUserInfo(uid: Long, userInfoData: Parcelable?, anim: Boolean) {
        Logger2.log(navLogTag) { "startUserInfo, uid=$uid" }
        // A uid of 0 counts as no user: the call is logged, then returns without navigating.
        if (uid == 0L) return
        // Slide animations for push and pop; built on every call but used only when anim is true,
        // otherwise NavOptionsHelper.defaultOptions() applies.
        val option = NavOptions.Builder()
            .setEnterAnim(R.anim.push_left_in)
            .setExitAnim(R.anim.push_right_out)
            .setPopEnterAnim(R.anim.push_right_in)
            .setPopExitAnim(R.anim.push_left_out)
            .build()
        NavManager.startFragment(
            UserInfoFragment::class,
            Bundle().apply {
                putLong("uid", uid)
                // putParcelable accepts null, so a missing userInfoData still stores the key with
                // a null value.
                putParcelable("user_info_key", userInfoData)
            },
            if (anim) option else NavOptionsHelper.defaultOptions()
        )
    }

    /**
     * Declared after the methods but set during construction, before any method can run, so every
     * log call sees it.
     */
    val navLogTag = "NavService"
}

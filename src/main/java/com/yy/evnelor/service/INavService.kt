package com.yy.evnelor.service

import android.os.Parcelable
import com.alibaba.android.arouter.facade.template.IProvider
import com.yy.evnelor.model.LiveParams
import com.yy.evnelor.model.WebParams

/**
 * Page Jump
 */
interface INavService : IProvider {

    /**
     * 启动Web
     */
    fun startWeb(url: String)

    /**
     * 启动Web
     */
    fun startWeb(webParams: WebParams)

    /**
     * 启动用户页
     */
    fun startUserInfo(userId: Long, sceneReportInfo: Parcelable? = null, needNotifyFollow: Boolean = false)

    /**
     * 启动登陆
     */
    fun startLogin()

    /**
     * 启动绑定身份
     */
    fun startBindIdentity()

    /**
     * 启动设置controller
     */
    fun startEnvSetting()

    fun startEnvRegion()

    /**
     * 启动学习伴侣
     */
    fun startStudyRoom()

    /**
     * 启动事项详情
     */
    fun startTodoDetail(todoId: Long, notNeedUpdate: Boolean)

    /**
     * 启动关于
     */
    fun startAbout()


    /**
     * This overload takes only the id. Use the LiveParams overload to pass more.
     */
    fun startLive(liveId: Long)

    fun startLive(liveParams: LiveParams)

    /**
     * 启动 反馈
     */
    fun startFeedback()

    fun startMessageCenter()

    /**
     * 启动计时控制台
     *
     * @param todoId 事项id
     */
    fun startTiming(todoId: Long)

    /**
     * 系统通知
     */
    fun startSysNotification()

    /**
     * 互动通知
     */
    fun startInteractiveNotification()

    /**
     * 番茄钟时间设置
     *
     * @param isSwitch 是否来自闹钟开启
     */
    fun startTomatoTimeSetting(isSwitch: Boolean = false)

    /**
     * The partners' rank of today's study time
     */
    fun startPartnerRank()

}

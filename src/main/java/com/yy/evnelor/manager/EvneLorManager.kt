package com.yy.evnelor.manager

import com.yy.evnelor.service.IHttpService
import com.yy.evnelor.service.IInfoService
import com.yy.evnelor.service.ILoginService
import com.yy.evnelor.service.INavService
import com.yy.evnelor.service.IUserService
import com.yy.evnelor.service.IWebService
import sdk.base.core.service.finder.ServiceFinder

/**
 * The one place that hands out the app's services (navigation, login, user, info, web, HTTP), each
 * found through ServiceFinder, under the several names that their callers use.
 */
class EvneLorManager private constructor() {

    /** The signed-in user, read from the user and info services. */
    class UserView internal constructor() {
        val uid: Long get() = infoService().getUid()
        val userAvatar: String? get() = userService().getUserAvatar()
        val nickName: String? get() = userService().getNickName()
        val userStudyLevel: Int get() = userService().getUserStudyLevel()
        val userStudyDeclaration: String? get() = userService().getUserStudyDeclaration()
        fun getToken(): String = infoService().getToken()
    }

    /** The signed-in user and the user pages, grouped as one provider (the room's profile card reads them). */
    object ServiceProvider {
        fun navService(): ServiceProvider = this
        fun userService(): UserView = user
        fun accountService(): UserView = user

        /** Opens the page of the user [uid]. */
        fun toUserPage(uid: Long) = EvneLorManager.navService().startUserInfo(uid)
    }

    /** The device, as the servers know it. */
    class DeviceInfo internal constructor() {
        val hdid: String get() = infoService().getHdid()
    }

    /** The user's settings that the servers read. */
    class Config internal constructor() {
        val countryCode: String get() = infoService().getCountryCode()
    }

    // Forms of the instance.
    val hdid: String get() = infoService().getHdid()
    val uid: Long get() = infoService().getUid()
    val countryCode: String get() = infoService().getCountryCode()
    val loginService: ILoginService get() = EvneLorManager.loginService()
    val account: ILoginService get() = EvneLorManager.loginService()
    val navigator: INavService get() = navService()

    fun getLoginManager(): ILoginService = EvneLorManager.loginService()
    fun getStatusInfo(): IInfoService = infoService()
    fun getCurrentUser(): UserView = userView
    fun getUserInfo(): UserView = userView
    fun getDelegate(): INavService = navService()
    fun setCountryCode(countryCode: String) = ServiceFinder.getService(IHttpService::class.java)!!.setCountryCode(countryCode)
    fun startTodoDetail(todoId: Long, notNeedUpdate: Boolean) = navService().startTodoDetail(todoId, notNeedUpdate)

    companion object {
        @JvmField
        val instance = EvneLorManager()

        private val userView = UserView()

        @JvmStatic
        fun instance() = instance

        @JvmStatic
        fun getInstance() = instance

        val serviceProvider get() = ServiceProvider
        val user: UserView get() = userView
        val studyManager: INavService get() = navService()
        val deviceInfo = DeviceInfo()

        fun navService(): INavService = ServiceFinder.getService(INavService::class.java)!!
        fun router(): INavService = navService()
        fun getDependency(): INavService = navService()
        fun studyRoomService(): INavService = navService()
        fun liveProvider(): INavService = navService()
        fun liveService(): INavService = navService()
        fun loginService(): ILoginService = ServiceFinder.getService(ILoginService::class.java)!!
        fun getLoginService(): ILoginService = loginService()
        fun accountService(): ILoginService = loginService()
        fun userService(): IUserService = ServiceFinder.getService(IUserService::class.java)!!
        fun infoService(): IInfoService = ServiceFinder.getService(IInfoService::class.java)!!
        fun getAppInfo(): IInfoService = infoService()
        fun accountProvider(): UserView = userView
        fun getCurrentUser(): UserView = userView
        fun getWebService(): IWebService = ServiceFinder.getService(IWebService::class.java)!!
        fun config(): Config = Config()
    }
}

/*
 * Builds each API endpoint URL by appending a fixed path to the base URL that HostConfig gives at
 * that moment. Every getter recomputes its URL on each call and nothing is cached, so a host
 * switch applies to all later calls at once. Several entries are aliases of others and return the
 * same URL.
 */
package base.common.core.config

import shared.platform.core.host.HostConfig

/**
 * The URLs of the app's API, on the base URL of HostConfig. The other names the callers use for
 * this list (UrlConfig, API, ApiConfig, ServerUrls, ApiEnvConfig) stand for it below.
 */
object ApiUrls {
    /**
     * instance returns the object itself, so ApiUrls.instance.x and ApiUrls.x make the same call.
     */
    val instance get() = this
    val roomApi get() = RoomApi

    /**
     * Plain concatenation: a base of B gives B/user/login, with no slash added or removed, so a
     * base ending in a slash would yield a double slash.
     */
    private fun url(path: String) = HostConfig.instance.baseUrl() + path

    val loginUrl get() = url("/user/login")
    fun selfUserInfoUrl() = url("/user/info/self")
    fun otherUserInfoUrl() = url("/user/info/other")
    fun realUserInfoUrl() = url("/user/info/real")
    fun baseUserInfoUrl() = url("/user/info/base")
    fun saveUserInfo() = url("/user/info/save")
    /**
     * getUserInfoSelf and getUserInfo2 return the same URLs as selfUserInfoUrl and
     * otherUserInfoUrl.
     */
    fun getUserInfoSelf() = selfUserInfoUrl()
    fun getUserInfo2() = otherUserInfoUrl()
    fun getIdentityListUrl() = url("/identity/list")
    fun getUpdateStudyLevelUrl() = url("/identity/update")

    fun followUrl() = url("/relation/follow")
    fun relationListUrl() = url("/relation/list")
    fun operateBlockUrl() = url("/relation/block")
    fun blockListUrl() = url("/relation/block/list")

    fun addPartnerUrl() = url("/partner/add")
    /**
     * sendAddPartnerInfo and breakPartner below are other names for addPartnerUrl and
     * deletePartnerUrl.
     */
    fun sendAddPartnerInfo() = addPartnerUrl()
    fun resolveAddPartnerInfo() = url("/partner/resolve")
    fun deletePartnerUrl() = url("/partner/delete")
    fun breakPartner() = deletePartnerUrl()
    fun getPartnerListInfo() = url("/partner/list")
    fun getPartnerRankList() = url("/partner/rank")

    fun reportUserUrl() = url("/report/user")
    fun reportUser() = reportUserUrl()
    fun reportRoomUrl() = url("/report/room")
    fun feedbackUrl() = url("/feedback/submit")

    val messageCountUrl get() = url("/message/count")
    val messageDataUrl get() = url("/message/list")
    val reportReadUrl get() = url("/message/read")
    fun notificationConfigUrl() = url("/notification/config")
    fun changeNotificationConfigUrl() = url("/notification/config/change")

    fun finishTodoUrl() = url("/todo/finish")
    fun todoListUrl() = url("/todo/list")
    fun todoDetailUrl() = url("/todo/detail")
    fun saveTodoUrl() = url("/todo/save")
    fun deleteTodoUrl() = url("/todo/delete")
    fun todoTagListUrl() = url("/todo/tag/list")
    fun addTodoTagUrl() = url("/todo/tag/add")
    fun searchRoomUrl() = url("/search/room")
    fun searchUserUrl() = url("/search/user")
    fun getConfigUrl() = url("/config/get")
    fun getOssConfigUrl() = url("/config/oss")
    /**
     * Upper-case names, but still getters recomputed from the current host on each read, not
     * constants.
     */
    val BAN_USER_SERVER get() = url("/env/ban")
    val BROAD_CAST_SERVER get() = url("/env/broadcast")

    /**
     * RoomApi calls the enclosing url helper, so its URLs follow the same host; roomApi above
     * returns this nested object.
     */
    object RoomApi {
        fun getRoomListUrl() = url("/room/list")
        fun getCheckRoomStatusUrl() = url("/room/check")
        fun getQuickJoinUrl() = url("/room/quickJoin")
    }
}

typealias UrlConfig = ApiUrls
typealias API = ApiUrls
typealias ApiConfig = ApiUrls
typealias ServerUrls = ApiUrls
typealias ApiEnvConfig = ApiUrls

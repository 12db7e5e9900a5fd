package shared.account.data.user

import com.tallania.login.bean.UserInfoCore

/** The signed-in user's profile as the server returned it at login. */
object UserInfoStore {
    @Volatile
    private var userInfo: UserInfoCore? = null

    fun save(info: UserInfoCore?) {
        userInfo = info
    }

    fun nickName() = userInfo?.nickname
    fun avatar() = userInfo?.avatar
    fun mobile() = userInfo?.mobile
    fun studyDeclaration() = userInfo?.studyDeclaration
    fun studyLevel() = userInfo?.studyLevel?.id ?: 0
}

package shared.account.session

import shared.core.kit.config.AppKeys
import shared.core.kit.logging.logger.Logger2
import tv.athena.auth.api.Auth
import tv.athena.service.api.BindResponse
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult

/** Binds the signed-in user to the service channel at start, with a one-time token from the sign-in SDK. */
class SessionInit {

    fun init() {
        val uid = UserSession.uid
        if (uid == 0L) return
        Service.bind(appId(), 0, object : ITokenProvider {
            override fun getToken(uid: Long): String = Auth.getOTP(appId().toString())
        }, object : IBindCallback {
            override fun onBindSuccess(response: BindResponse) {
                Logger2.info("SessionInit") { "bind $uid success" }
            }

            override fun onBindFail(result: ServiceFailResult, exception: Exception?) {
                Logger2.error("SessionInit", exception) { "bind $uid failed $result" }
            }

            override fun onKickOut(uid: Long, reason: Int, desc: String) {
                Logger2.info("SessionInit") { "kicked out $uid reason=$reason $desc" }
            }
        })
    }

    companion object {
        /** The app id that the service channel knows the app by. */
        @JvmStatic
        fun appId(): Long = AppKeys.appId()
    }
}

package shared.account.session

import android.os.Message
import base.core.event.bus.ComponentRegistry
import base.platform.common.event.account.TokenExpireEvent
import shared.core.kit.config.AppKeys
import shared.core.kit.logging.logger.Logger2
import tv.athena.auth.api.Auth
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.BindResponse
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult

/**
 * Binds the signed-in user to the service channel, at start and after every login, with a one-time
 * token from the sign-in SDK. A kick from the server goes out as KickOutEvent, a refused token as
 * TokenExpireEvent.
 */
class SessionInit {

    fun init() {
        SlyBridge.instance.registerHandler(object : SlyBridge.IMessageHandler {
            override fun messages() = arrayListOf(SlyBridge.MessageConfig(LoginSuccessEvent::class.java, true, false, 0))

            override fun handlerMessage(message: Message) = bind((message.obj as LoginSuccessEvent).userId)
        })
        bind(UserSession.uid)
    }

    private fun bind(uid: Long) {
        if (uid == 0L) return
        Service.bind(uid, 0, object : ITokenProvider {
            override fun getToken(uid: Long): String = Auth.getOTP(appId().toString())
        }, object : IBindCallback {
            override fun onBindSuccess(response: BindResponse) {
                Logger2.info("SessionInit") { "bind $uid success" }
            }

            override fun onBindFail(result: ServiceFailResult, exception: Exception?) {
                Logger2.error("SessionInit", exception) { "bind $uid failed $result" }
                if (result.resultCode == ServiceFailResult.Code.SVR_UNAUTHORIZED) ComponentRegistry.sendMessage(TokenExpireEvent())
            }

            override fun onKickOut(uid: Long, reason: Int, desc: String) {
                Logger2.info("SessionInit") { "kicked out $uid reason=$reason $desc" }
                ComponentRegistry.sendMessage(KickOutEvent(uid, reason, desc))
            }
        })
    }

    companion object {
        /** The app id that the service channel knows the app by. */
        @JvmStatic
        fun appId(): Long = AppKeys.appId()
    }
}

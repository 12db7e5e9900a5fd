package com.yy.evnelor.module.push

import android.content.Context
import com.yy.pushsvc.YYPush
import com.yy.pushsvc.bridge.IYYPushTokenCallback
import com.yy.pushsvc.core.OptionConfig
import shared.core.kit.logging.logger.Logger2

/**
 * The app's side of the push service: starts the push SDK (YYPush) with the environment that the
 * debug settings chose, keeps its token and hands pushed messages to [PushMsgArriveCallback]; the
 * signed-in account is bound to this device's push tokens.
 */
object PushManager {

    var account: Long = 0L
        private set

    var token: String? = null
        private set

    fun init(context: Context, uid: Long) {
        account = uid
        Logger2.info("PushManager") { "init account=$uid" }
        val push = YYPush.getInstace()
        push.setOptionConfig(OptionConfig().apply { optTestModle = !PushConfig.isProductEnv() })
        push.init(context, object : IYYPushTokenCallback {
            override fun onSuccess(token: String) {
                Logger2.info("PushManager") { "token $token" }
                this@PushManager.token = token
            }

            override fun onFailed(state: Int) {
                Logger2.info("PushManager") { "token failed $state" }
            }
        }, PushMsgArriveCallback())
        if (uid > 0) {
            // The bind needs the app's push ticket (manifest meta-data PushAuthUniTicket).
            val res = runCatching { push.bindAccount(uid.toString(), 0, "") }
            Logger2.info("PushManager") { "bindAccount $uid -> $res" }
        }
    }
}

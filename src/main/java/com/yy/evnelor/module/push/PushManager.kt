package com.yy.evnelor.module.push

import android.content.Context
import com.yy.pushsvc.DelayShowManager
import com.yy.pushsvc.FackManager
import com.yy.pushsvc.FakeNotificationConfig
import com.yy.pushsvc.LockNotificationManager
import com.yy.pushsvc.YYPush
import com.yy.pushsvc.bridge.IYYPushTokenCallback
import com.yy.pushsvc.core.OptionConfig
import shared.core.kit.logging.logger.Logger2

/**
 * The app's side of the push service: starts the push SDK (YYPush) with the environment that the
 * debug settings chose and hands pushed messages to [PushMsgArriveCallback]; the
 * signed-in account is bound to this device's push tokens.
 */
object PushManager {

    var account: Long = 0L
        private set

    fun init(context: Context, uid: Long) {
        account = uid
        Logger2.info("PushManager") { "init account=$uid" }
        val push = YYPush.getInstace()
        push.setOptionConfig(OptionConfig().apply { optTestModle = !PushConfig.isProductEnv() })
        push.init(context, object : IYYPushTokenCallback {
            override fun onSuccess(token: String) {
                Logger2.info("PushManager") { "token $token" }
            }

            override fun onFailed(state: Int) {
                Logger2.info("PushManager") { "token failed $state" }
            }
        }, PushMsgArriveCallback())
        // The SDK's own displays: lock-screen pager, heads-up banner when notifications are off,
        // delayed pushes (each puts its intercept at the head of the message chain).
        LockNotificationManager.getInstance().init(context)
        FackManager.getInstance().init(context).setFackConfig(FakeNotificationConfig(true, false, true, 3 * 1000))
        DelayShowManager.getInstance().init(context)
        if (uid > 0) bind(uid)
    }

    /** Binds the signed-in account to this device's push tokens (again when the tokens change). */
    fun bind(uid: Long) {
        account = uid
        // The bind needs the app's push ticket (manifest meta-data PushAuthUniTicket[Debug]).
        val res = runCatching { YYPush.getInstace().bindAccount(uid.toString(), 0, "") }
        Logger2.info("PushManager") { "bindAccount $uid -> $res" }
    }

    /** Unbinds the account at logout, so that its messages no longer reach this device. */
    fun unbind() {
        if (account <= 0) return
        val res = runCatching { YYPush.getInstace().unBindAccount(account.toString()) }
        Logger2.info("PushManager") { "unBindAccount $account -> $res" }
        account = 0L
    }
}

package com.yy.evnelor.module.push

import android.content.Context
import shared.core.kit.logging.logger.Logger2

/**
 * The app's side of the push service: the account that pushes go to. The push SDK that delivers
 * them (com.yy.pushsvc) joins the build with its own part.
 */
object PushManager {

    var account: Long = 0L
        private set

    fun init(context: Context, uid: Long) {
        account = uid
        Logger2.info("PushManager") { "init account=$uid" }
    }
}

/*
 * Routes SlyBridge messages to a LoginStateFragment, holding it only weakly so the binder does not
 * keep it alive. messages() subscribes to TokenExpireEvent alone, and handlerMessage hands each
 * such event to onTokenExpire, dropping it once the fragment has been collected.
 */
package com.tallania.login

import android.os.Message

import java.lang.ref.WeakReference

import base.platform.common.event.account.TokenExpireEvent
import tv.athena.core.sly.SlyBridge

class `LoginStateFragment$$SlyBinder`(
    fragment: LoginStateFragment,
    val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    private val target = WeakReference(fragment)

    override fun handlerMessage(message: Message) {
        val fragment = target.get() ?: return
        if (message.obj is TokenExpireEvent) {
            fragment.onTokenExpire(message.obj as TokenExpireEvent)
        }
    }

    override fun messages(): java.util.ArrayList<SlyBridge.MessageConfig> {
        val arrayList = java.util.ArrayList<SlyBridge.MessageConfig>()
        arrayList.add(SlyBridge.MessageConfig(TokenExpireEvent::class.java, true, false, 0))
        return arrayList
    }
}

/*
 * Feeds bus messages to a LoginService.LoginSlyBridge. messages() declares the two accepted event
 * types, and handlerMessage casts each message's obj and calls the matching bridge method.
 */
package com.tallania.login.vm

import android.os.Message

import java.lang.ref.WeakReference

import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge

class `LoginService$LoginSlyBridge$$SlyBinder`(
    bridge: LoginService.LoginSlyBridge,
    val messageDispatcher: SlyBridge
) :
    SlyBridge.IMessageHandler {
    /**
     * Held weakly so the binder does not keep the bridge alive; once it is collected, messages are
     * dropped.
     */
    private var target: WeakReference<LoginService.LoginSlyBridge>? = null

    init {
        target = WeakReference(bridge)
    }

    override fun handlerMessage(message: Message) {
        val bridge = target!!.get() ?: return
        // Both checks run on their own; an obj of neither type is ignored.
        if (message.obj is KickOutEvent) {
            bridge.onKickoff(message.obj as KickOutEvent)
        }
        if (message.obj is LogoutEvent) {
            bridge.onLogout(message.obj as LogoutEvent)
        }
    }

    override fun messages(): java.util.ArrayList<SlyBridge.MessageConfig> {
        val arrayList = java.util.ArrayList<SlyBridge.MessageConfig>()
        arrayList.add(
            SlyBridge.MessageConfig(
                KickOutEvent::class.java,
                true,
                false,
                0
            )
        )
        arrayList.add(
            SlyBridge.MessageConfig(
                LogoutEvent::class.java,
                true,
                false,
                0
            )
        )
        return arrayList
    }
}

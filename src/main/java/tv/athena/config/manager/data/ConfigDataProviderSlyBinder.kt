/*
 * Connects ConfigDataProvider to SlyBridge. messages() declares that RefreshConfigEvent is wanted,
 * and handlerMessage passes each such event from message.obj to the provider's
 * onRefreshConfigEvent.
 */
package tv.athena.config.manager.data

import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import lib.base.config.manager.event.RefreshConfigEvent
import tv.athena.core.sly.SlyBridge

internal open class `ConfigDataProvider$$SlyBinder`(provider: ConfigDataProvider, var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Weak, so this binder does not keep the provider alive; once it is collected, messages are
     * ignored.
     */
    var target: WeakReference<ConfigDataProvider> = WeakReference(provider)


    override fun handlerMessage(message: Message) {
        val provider = target.get() ?: return
        val msg = message.obj
        if (msg is RefreshConfigEvent) {
            provider.onRefreshConfigEvent(msg)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val messages = ArrayList<SlyBridge.MessageConfig>()
        messages.add(SlyBridge.MessageConfig(RefreshConfigEvent::class.java, true, false, 0))
        return messages
    }
}

package base.core.event.bus

import tv.athena.core.sly.SlyBridge
import tv.athena.core.sly.SlyMessage

/**
 * The app's event bus: registers an object's `@MessageBinding` handlers with SlyBridge and sends
 * events to them.
 */
object ComponentRegistry {

    @JvmStatic
    fun register(observer: Any): Boolean = SlyBridge.instance.registerObserver(observer)

    @JvmStatic
    fun subscribe(observer: Any): Boolean = register(observer)

    @JvmStatic
    fun unregister(observer: Any): Boolean = SlyBridge.instance.unregisterObserver(observer)

    @JvmStatic
    fun sendMessage(message: SlyMessage) = SlyBridge.instance.dispatch(message)

    @JvmStatic
    fun post(message: SlyMessage) = sendMessage(message)

    @JvmStatic
    fun postMessage(message: SlyMessage) = sendMessage(message)
}

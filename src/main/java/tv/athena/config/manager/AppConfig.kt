package tv.athena.config.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Message
import base.core.event.bus.ComponentRegistry
import com.google.gson.Gson
import framework.runtime.config.event.model.ConfigChangedEvent
import lib.base.config.manager.event.RefreshConfigEvent
import shared.core.kit.AppEnv
import shared.core.kit.config.AppKeys
import tv.athena.config.manager.data.ConfigDataProvider
import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import tv.athena.config.manager.trigger.RefreshConfigTimer
import tv.athena.core.sly.SlyBridge

/**
 * The remote config of the app: the entries of its business code, loaded from the cache and then
 * from the config server by ConfigDataProvider once init has named the code. RefreshConfigTimer's
 * alarm refreshes it; a changed key reaches the callbacks registered for it.
 */
class AppConfig private constructor() {

    private var provider: ConfigDataProvider? = null
    private var timer: RefreshConfigTimer? = null

    private val configs: Map<String, String> get() = provider?.configs ?: emptyMap()

    fun getString(key: String, defaultValue: String): String = configs[key] ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = configs[key]?.toIntOrNull() ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = configs[key]?.toLongOrNull() ?: defaultValue

    private val keyCallbacks = HashMap<String, MutableList<ConfigKeyChangedCallBack>>()

    fun registerConfigKeyChangedCallBack(key: String, callBack: ConfigKeyChangedCallBack) {
        synchronized(keyCallbacks) { keyCallbacks.getOrPut(key) { ArrayList() }.add(callBack) }
    }

    private val keyChangeHandler = object : SlyBridge.IMessageHandler {
        override fun messages() = arrayListOf(SlyBridge.MessageConfig(ConfigChangedEvent::class.java, true, false, 0L))

        override fun handlerMessage(message: Message) {
            val event = message.obj as? ConfigChangedEvent ?: return
            event.changedKeys.forEach { key ->
                synchronized(keyCallbacks) { keyCallbacks[key]?.toList() }?.forEach { it.keyChanged(configs[key] ?: "") }
            }
        }
    }

    /** The refresh alarm's broadcast asks the provider to refresh. */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = ComponentRegistry.post(RefreshConfigEvent())
    }

    /** The app id that the config and sign-in servers know the app by. */
    fun getAppId(): Long = AppKeys.appId()

    companion object {
        @JvmField
        val instance = AppConfig()

        @JvmStatic
        fun instance() = instance

        /** Starts loading the config of the business code; the environment names the server's data set. */
        @JvmStatic
        fun init(bssCode: String, environment: String) {
            instance.provider = ConfigDataProvider("$bssCode-$environment", null)
            if (instance.timer == null) {
                SlyBridge.instance.registerHandler(instance.keyChangeHandler)
                AppEnv.sApplicationContext.registerReceiver(instance.refreshReceiver,
                    IntentFilter("action.com.duowan.config.refresh"), Context.RECEIVER_NOT_EXPORTED)
                instance.timer = RefreshConfigTimer().also { it.initOnce() }
            }
        }

        /** The entry under the key, read from its JSON, or null when there is none. */
        @JvmStatic
        fun <T> getConfig(key: String, clazz: Class<T>): T? = instance.configs[key]?.let { Gson().fromJson(it, clazz) }
    }
}

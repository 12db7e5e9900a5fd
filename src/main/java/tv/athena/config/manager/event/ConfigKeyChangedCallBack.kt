package tv.athena.config.manager.event

/** Told the new value of the config key it is registered for, each time that value changes. */
interface ConfigKeyChangedCallBack {
    fun keyChanged(valuse: String)
}

package tv.athena.crash.api

interface ICrashConfig {
    /**
     * @param AppId Unique identification of App.
     */
    fun setAppId(AppId: String): ICrashConfig

    /**
     * @param GUid the guid.
     */
    fun setGUid(GUid: String): ICrashConfig

    /**
     * Set the regular interval for checking main thread blocking.
     * @param interval the check interval.
     */
    fun setMainTheadCheckInterval(interval: Long): ICrashConfig

    /**
     * @param Version Build version of App.
     */
    fun setVersion(Version: String): ICrashConfig

    /**
     * @param DynamicExtInfo
     * The dynamic extended exception information:
     * Key is the exception message type, which is user-defined,
     * and then Value defines the exception information for the exception message.
     */
    fun setDynamicExtInfo(DynamicExtInfo: Map<String, String>): ICrashConfig

    /**
     * @param userLogList The user log (local log file full path)
     */
    fun setUserLogList(userLogList: MutableList<String>):ICrashConfig

    /**
     *
     * @param ExtInfo
     * The static extended exception information:
     * Key is the exception message type, which is user-defined,
     * and then Value defines the exception information for the exception message.
     */
    fun setExtInfo(ExtInfo: Map<String, String>): ICrashConfig

    /**
     *
     *
     * @param ExtInfo
     * The static extended exception information:
     * Key is the exception message type, which is user-defined,
     * and then Value defines the exception information for the exception message.
     */
    fun addExtInfo(ExtInfo: Map<String, String>): ICrashConfig


    /**
     * Set the crash callback.
     * @param remoteCallback the crash callback
     */
    fun setCrashCallback(remoteCallback: ICrashCallback): ICrashConfig

}

package tv.athena.auth.api

/**
 * Setters return IAuthConfig so calls chain. apply() reports through its Boolean whether
 * registration took effect.
 */
interface IAuthConfig {

    /**
     *注册配置
     *
     *@return true 设置成功
     *         false 设置失败
     *
     */
    fun apply(): Boolean

    /*
    * 设置AppId
    * @param appId AppId
    */
    fun setAppId(appId: String): IAuthConfig

    /**
     * 设置反作弊bizName
     *@param antiBizName 反作弊bizName
     */
    fun setAntiBizName(antiBizName: String): IAuthConfig

    /*
    * 设置SMS长度
    * @param smsLength 短信验证码长度
    */
    fun setSmsLength(smsLength: String): IAuthConfig

    /*
    * 设置默认语言，zh（中文）/en（英语）
    * @param language 语言ID
    */
    fun setLanguage(language: String): IAuthConfig

    fun setSCode(sCode: Int): IAuthConfig

    /**
     * 区分环境，默认 true
     */
    fun differEnv(isUat: Boolean = true): IAuthConfig
}

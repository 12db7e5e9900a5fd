package tv.athena.auth.api

/**
 * Function: bind mobile phone callback.
 */
interface IBindCallback {
    /**  绑定成功回调 */
    fun onBindSuccess()

    /**  @param failResult 绑定失败回调 */
    fun onBindFailed(failResult: AuthFailResult)

}

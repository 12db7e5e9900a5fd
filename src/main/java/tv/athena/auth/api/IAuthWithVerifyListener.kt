/*
 * Auth listener that also receives the second-step verification a login requires.
 */
package tv.athena.auth.api

interface IAuthWithVerifyListener : IAuthListener {
    /**
     * 登录时的二次验证结果
     * 处理对应的验证以及需要的登录操作
     */
    fun onLoginNextVerify(nextVerify: NextVerify)
}

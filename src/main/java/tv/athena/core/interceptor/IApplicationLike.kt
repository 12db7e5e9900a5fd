package tv.athena.core.interceptor

/**
Application's lifecycle callback interface
 */
interface IApplicationLike {
    /**
     实现了该接口的代理对象在此处扩展Application的`onCreate`方法。
     */
    fun onCreate()
}

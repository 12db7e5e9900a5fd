package lib.sdk.live.room.component

/** Hands out the API of a room's component by the API's type. */
interface ComponentProvider {
    fun <T> getComponentApi(api: Class<T>): T?

    fun <T> getComponent(api: Class<T>): T? = getComponentApi(api)
}

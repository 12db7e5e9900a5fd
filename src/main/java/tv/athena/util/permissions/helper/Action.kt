package tv.athena.util.permissions.helper

/** What runs when a permission step ends, with its result. */
interface Action<T> {
    fun onAction(data: T)
}

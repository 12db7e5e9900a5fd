package tv.athena.live.base.arch

/** The API of a live room component; getApiKey is the type under which the room hands it out. */
interface IComponentApi {
    fun getApiKey(): Class<out IComponentApi>
}

package live.platform.sdk.config.strategy

/**
 * Which stream lines an audience watches: for each service provider (0 is the media engine's own
 * network) the media protocols it plays, providers in order of preference. By default only the
 * media engine's lines (protocol 0) are watched.
 */
object StreamStrategyProvider {
    class SelectionStrategy(val serviceProvider: Int, val mediaProtocols: IntArray)

    class StreamStrategy(val selectionStrategies: List<SelectionStrategy>?)

    private var audienceStrategy: StreamStrategy? = StreamStrategy(listOf(SelectionStrategy(0, intArrayOf(0))))

    fun getAudienceStreamStrategy(): StreamStrategy? = audienceStrategy
}

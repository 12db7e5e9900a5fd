package tv.athena.live.thunder.config

/** Settings of the publish-quality report of a broadcast. */
object ReportConfig {
    /** How many local video samples are gathered before they are reported. */
    var videoStatsLimit = 1

    /** The share (percent) of the configured bitrate below which the encoded bitrate counts as poor. */
    var standardCalculateRate = 50
}

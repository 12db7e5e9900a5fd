package shared.core.kit.config

/** The app's keys on the live platform. */
object AppKeys {
    /** The live platform's app id of this app. */
    @JvmStatic
    fun appId(): Long = 1500062637L

    /** The broadcast group type of the live platform's channel broadcasts. */
    @JvmStatic
    fun broadcastType(): String = "allstudy"
}

package base.network.api.model.entity

/**
 * The signed-in user's study state on their seat ([seatIndex], 1..4): the stars shown while
 * preparing and the seconds of preparing left.
 */
data class MyLearnData(
    val seatIndex: Int,
    val starCount: Int?,
    val preparingSeconds: Int?
) {
    fun preparingTime(): Int? = preparingSeconds
}

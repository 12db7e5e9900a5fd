/*
 * Declares joining a room with a byte token, user id and room id, and leaving it.
 */
package tv.athena.live.basesdk.thunderblotwrapper

interface IThunderBlotInnerApi {
    fun joinRoom(token: ByteArray, uid: String, roomId: String): Int?

    fun leaveRoom(): Int?
}

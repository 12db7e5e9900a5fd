package tv.athena.live.api.chatroom

/** One entry of the room's public screen (chat message, system line, entrance notice). */
interface IChatInfo

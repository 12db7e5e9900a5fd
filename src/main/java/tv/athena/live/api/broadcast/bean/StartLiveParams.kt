package tv.athena.live.api.broadcast.bean

import tv.athena.live.api.IDataCallback

/**
 * What a start of broadcasting sends (LpfMedia.StartLiveReq): title, cover, business type, extend,
 * the target room (sid as text) and seat positions, the media type (0 audio+video, 1 audio,
 * 2 video) and the engine's audio source type; callback gets 0 once the engine joined.
 */
class StartLiveParams(
    val title: String = "",
    val coverUrl: String = "",
    val coverImagePath: String? = null,
    val liveBzType: Int = 0,
    val extend: String? = null,
    val targetSid: String? = null,
    val position: IntArray? = null,
    val mediaType: Int = 0,
    val audioSourceType: Int = 0,
    val callback: IDataCallback<Int>? = null,
    val uid: Long = 0L
) {
    /** A new room of the user [uid]: title, cover, business type, extend, media and audio source type. */
    constructor(
        title: String, coverUrl: String, coverImagePath: String?, uid: Long, liveBzType: Int,
        extend: String?, mediaType: Int, audioSourceType: Int, callback: IDataCallback<Int>?
    ) : this(title, coverUrl, coverImagePath, liveBzType, extend, null, null, mediaType, audioSourceType, callback, uid)

    /** Taking seats [position] in the existing room [targetSid]; the media type is video. */
    constructor(
        uid: Long, liveBzType: Int, targetSid: String?, position: IntArray?, extend: String?,
        title: String?, audioSourceType: Int, callback: IDataCallback<Int>?
    ) : this(title ?: "", "", null, liveBzType, extend, targetSid, position, 2, audioSourceType, callback, uid)

    /** A plain start with title, cover and media type. */
    constructor(
        title: String, coverUrl: String, coverImagePath: String?, liveBzType: Int, mediaType: Int,
        callback: IDataCallback<Int>?
    ) : this(title, coverUrl, coverImagePath, liveBzType, null, null, null, mediaType, 0, callback, 0L)
}

package tv.athena.live.api.videoarea

/** A seat's place in the multi-video layout: its index and its rectangle in pixels. */
class VideoPositionWrapper(
    var position: Int = 0,
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)

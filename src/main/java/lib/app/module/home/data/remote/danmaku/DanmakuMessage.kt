package lib.app.module.home.data.remote.danmaku

/** One line of the home screen's ticker. */
data class DanmakuMessage(val text: String = "")

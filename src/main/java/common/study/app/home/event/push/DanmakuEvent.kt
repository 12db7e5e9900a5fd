package common.study.app.home.event.push

import lib.app.module.home.data.remote.danmaku.DanmakuMessage
import tv.athena.core.sly.SlyMessage

/** Lines for the home screen's ticker, broadcast by the server. */
class DanmakuEvent(private val content: List<DanmakuMessage>) : SlyMessage {
    fun getContent() = content
}

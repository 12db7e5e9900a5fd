package common.core.base.notice.model

import com.yy.evnelor.module.push.PushHelper
import tv.athena.core.sly.SlyMessage

/** A push notice that arrived while the app runs, posted on the event bus. */
class NoticeMessage(private val content: PushHelper.PushNotice?) : SlyMessage {
    fun getContent(): PushHelper.PushNotice? = content
}

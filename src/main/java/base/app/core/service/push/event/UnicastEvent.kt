package base.app.core.service.push.event

import com.solbevio.allstudy.module.message.bean.MessageItem
import tv.athena.core.sly.SlyMessage

/** A message that the server has sent to this user. */
class UnicastEvent(val message: MessageItem) : SlyMessage

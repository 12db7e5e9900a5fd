package lib.base.feedback.impl

import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService
import tv.athena.feedback.hide.logflush.LogFlushTask

/** Starts a log flush for the feedback; the flush task packs and uploads the logs when all have flushed. */
class FeedbackServiceImpl : IFeedbackService {

    override fun sendNewLogUploadFeedback(data: FeedbackData) {
        val task = LogFlushTask(data)
        FlushTaskStore.holder.setTask(task)
        task.startFlush()
    }
}

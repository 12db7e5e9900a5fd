package tv.athena.feedback.api

/** Sends a user's feedback with the app's logs. */
interface IFeedbackService {

    /** Flushes the logs of all the app's processes, then packs and uploads them with [data]. */
    fun sendNewLogUploadFeedback(data: FeedbackData)
}

/*
 * Sends feedback in two steps. First it posts the log id, type and text to the app server. Then,
 * only if the server answers with code 0, it starts a log upload through a feedback service looked
 * up at runtime. The result the caller gets depends only on the first step; the upload reports its
 * outcome to the logger alone.
 */
package com.solbevio.allstudy.module.feedback

import androidx.lifecycle.ViewModel
import base.common.core.config.ApiUrls
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import sdk.base.core.service.finder.ServiceFinder
import shared.account.session.UserSession
import shared.core.kit.config.AppKeys
import shared.core.kit.config.AppSettings
import shared.core.kit.logging.logger.Logger2
import shared.platform.core.log.writer.Logger3
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService

class FeedbackViewModel : ViewModel() {

    /**
     * Sends the user's feedback of the given type ("feedback", "live_test" ...) to the app server,
     * and the app's logs with it through the feedback SDK, to the log upload setting's address.
     */
    suspend fun submit(contentType: String, content: String): FeedbackResult {
        // Blank text stops here before any request. This is the only way to get
        // FAILURE_CONTENT_EMPTY.
        if (content.isBlank()) return FeedbackResult.FAILURE_CONTENT_EMPTY
        val params = JSONObject()
            .put("logId", UserSession.holder.logId)
            .put("contentType", contentType)
            .put("content", content)
        val bean = KoHttp.postAwait(ApiUrls.feedbackUrl(), params, String::class.java)
        // The logs are sent only after the server has accepted the feedback text.
        if (bean?.code == 0) sendLogs(contentType, content)
        // A null response counts as a failure, the same as any code other than 0.
        return if (bean?.code == 0) FeedbackResult.SUCCESS else FeedbackResult.FAILURE_OTHER_REASON
    }

    private fun sendLogs(contentType: String, content: String) {
        val data = FeedbackData.Builder(AppKeys.appId().toString(), UserSession.userId(), content)
            .setContentType(contentType)
            .setUploadUrl(AppSettings.uploadLogHostUrl())
            .setCustomPathlist(Logger3.logFiles())
            .setFeedbackStatusListener(object : FeedbackData.FeedbackStatusListener {
                override fun onComplete() = Logger2.info("FeedbackViewModel") { "logs uploaded" }
                override fun onProgressChange(progress: Int) = Unit
                override fun onFailure(failReason: FeedbackData.FeedbackStatusListener.FailReason) =
                    Logger2.info("FeedbackViewModel") { "log upload failed: $failReason" }
            })
            .create()
        // If no IFeedbackService is registered, the logs are not sent and nothing is reported.
        ServiceFinder.getService(IFeedbackService::class.java)?.sendNewLogUploadFeedback(data)
    }
}

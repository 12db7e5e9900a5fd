package com.solbevio.allstudy.module.feedback

import androidx.lifecycle.ViewModel
import base.common.core.config.ApiUrls
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import shared.account.session.UserSession

class FeedbackViewModel : ViewModel() {

    /** Sends the user's feedback of the given type ("feedback", "live_test" ...) to the app server. */
    suspend fun submit(contentType: String, content: String): FeedbackResult {
        if (content.isBlank()) return FeedbackResult.FAILURE_CONTENT_EMPTY
        val params = JSONObject()
            .put("logId", UserSession.holder.logId)
            .put("contentType", contentType)
            .put("content", content)
        val bean = KoHttp.postAwait(ApiUrls.feedbackUrl(), params, String::class.java)
        return if (bean?.code == 0) FeedbackResult.SUCCESS else FeedbackResult.FAILURE_OTHER_REASON
    }
}

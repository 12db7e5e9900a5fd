/*
 * Holds the fields of one feedback submission and a Builder that fills them in. The Builder's
 * string setters skip null or empty input, so the string fields keep their empty defaults, and
 * uploadUrl and contentType stay null unless a non-empty value arrives. The list setters and the
 * listener setter store whatever they receive as given. create hands back the Builder's single
 * instance rather than a copy, so setter calls made after create still change the returned object.
 */
package tv.athena.feedback.api

import android.text.TextUtils

import java.io.File

class FeedbackData {

    var appId: String = ""
    var uid: String = ""
    var guid: String = ""
    var yyId: String = ""
    var feedbackMsg: String = ""
    var contactInfo: String = ""
    var marketChannel: String = ""
    /**
     * Null until a Builder list setter runs; the setters store the caller's list object itself.
     */
    var imagePathlist: List<String>? = null
    var externPathlist: List<File>? = null
    var customPathlist: List<File>? = null
    var contentType: String? = null

    var uploadUrl: String? = null

    /**
     * Set through the Builder; it may be null, including when null is passed explicitly.
     */
    var statusListener: FeedbackStatusListener? = null

    class Builder(appId: String, uid: Long, feedbackMsg: String) {
        private val feedbackData: FeedbackData = FeedbackData()

        init {
            if (!TextUtils.isEmpty(appId)) {
                feedbackData.appId = appId
            }
            // The uid is always stored as its decimal text, for example 12345L becomes "12345";
            // unlike the other constructor arguments it has no empty check.
            feedbackData.uid = uid.toString()
            if(!TextUtils.isEmpty(feedbackMsg)){
                feedbackData.feedbackMsg = feedbackMsg
            }
        }

        fun setGuid(guid: String?): Builder {
            if (!TextUtils.isEmpty(guid)) {
                // TextUtils.isEmpty is true for null as well as for a zero-length string, so this
                // branch only runs with a non-null value.
                feedbackData.guid = guid!!
            }
            return this
        }

        fun setYYId(yyId: String?): Builder {
            if (!TextUtils.isEmpty(yyId)) {
                feedbackData.yyId = yyId!!
            }
            return this
        }

        fun setContactInfo(contactInfo: String?): Builder {
            if (!TextUtils.isEmpty(contactInfo)) {
                feedbackData.contactInfo = contactInfo!!
            }
            return this
        }

        fun setMarketChannel(marketChannel: String?): Builder {
            if (!TextUtils.isEmpty(marketChannel)) {
                feedbackData.marketChannel = marketChannel!!
            }
            return this
        }

        fun setImagePathlist(imagePathlist: List<String>): Builder {
            feedbackData.imagePathlist = imagePathlist
            return this
        }

        fun setExternPathlist(externPathlist: List<File>): Builder {
            feedbackData.externPathlist = externPathlist
            return this
        }

        fun setCustomPathlist(customPathlist: List<File>): Builder {
            feedbackData.customPathlist = customPathlist
            return this
        }

        fun setUploadUrl(uploadUrl: String?): Builder {
            if (!TextUtils.isEmpty(uploadUrl)) {
                this.feedbackData.uploadUrl = uploadUrl
            }
            return this
        }
        fun setFeedbackStatusListener(feedbackStatusListener : FeedbackStatusListener?): Builder {
            this.feedbackData.statusListener = feedbackStatusListener
            return this
        }

        fun setContentType(contentType : String?):Builder{
            if (!TextUtils.isEmpty(contentType)){
                this.feedbackData.contentType = contentType
            }
            return this;
        }

        /**
         * Returns the same object on every call, so calling create twice yields one shared
         * instance.
         */
        fun create(): FeedbackData {
           return this.feedbackData
        }
    }
    /**
     * 日志上传的状态
     */
    interface FeedbackStatusListener {
        /**
         * 日志上传已完成
         */
        fun onComplete()

        /**
         * 日志上传的进度
         */
        fun onProgressChange(progress:Int)

        /**
         * 日志上传失败
         */
        fun onFailure(failReason: FailReason)

        /**
         * 日志上传的失败原因
         */
         enum class FailReason{
            /**
             * 收集 log 失败
             */
            CollectLogFail,
            /**
             * 上传 log 失败
             */
            UploadFail
        }
    }
}

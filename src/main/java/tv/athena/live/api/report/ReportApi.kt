package tv.athena.live.api.report

import android.content.Context
import tv.athena.live.base.arch.IComponentApi

/**
 * Reason is a plain Int, so codes outside 1 to 7 still compile. AuditType passes its numeric code
 * through value.
 */
interface ReportApi : IComponentApi {

    /**
     * @param context 用于获取Fragment manager
     * @param uid 被举报用户Id
     * @param type 举报类型，目前分别有：音频房，直播间
     * @param reason  1 = 淫秽色情，2 = 造谣传谣，3 = 政治谣言，4 = 恶意诋毁，5 = 人身攻击，6 = 贩卖广告，7 = 其他
     * @param listener 举报后回调监听
     * @param remark 备注
     */
    fun report(context: Context, uid: Long, type: AuditType, reason: Int, listener: OnReportListener, remark: String = "")

    /**
     * Only onFailed gets a code. onSuccess gets just a message.
     */
    interface OnReportListener{
        fun onFailed(code: Int, message: String)
        fun onSuccess(message: String)
    }

    /**
     * 举报类型
     */
    enum class AuditType(val value: Int){
        //音频房
        AUDIO_REPORT(1),
        //直播间
        LIVE_REPORT(2),
        //音频房和直播间
        AUDIO_AND_LIVE_REPORT(3),
    }
}

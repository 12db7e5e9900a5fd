/*
 * Receives push-service callbacks, logs each one under the PushManager tag, and routes payloads
 * onward. An arriving notification becomes a NoticeMessage posted on ComponentRegistry, a click
 * opens the Intent built by PushHelper, and a pass-through message goes to
 * PushHelper.handlePushMessage. Payload bytes are turned into text by payloadToString before
 * logging or parsing. Unread batches are unpacked item by item and fed back through
 * onPushMessageReceived, so they follow the same path as single messages.
 */
package com.yy.evnelor.module.push

import android.content.Context
import com.yy.pushsvc.bridge.IPushCallback
import shared.core.kit.logging.logger.Logger2
import common.core.base.notice.model.NoticeMessage
import base.core.event.bus.ComponentRegistry
import org.json.JSONArray
import org.json.JSONObject

/**
 * 消息到达回调
 */
internal class PushMsgArriveCallback :
        IPushCallback {

    /**
     * Kotlin's String(ByteArray) decodes as UTF-8; a null payload becomes the literal text "null",
     * which is then also what PushHelper receives.
     */
    fun payloadToString(payload: ByteArray?): String {
        return if (payload == null) {
            "null"
        } else {
            String(payload)
        }
    }

    override fun onAppBindRes(resCode: Int, account: String, ctx: Context) {
        Logger2.info("PushManager") { "onAppBindRes resCode=$resCode account=$account" }
    }

    override fun onAppUnbindRes(resCode: Int, account: String, ctx: Context) {
        Logger2.info("PushManager") { "onAppUnbindRes resCode=$resCode account=$account" }
    }

    override fun onNotificationArrived(msgID: Long, payload: ByteArray?, channelType: String?, context: Context?, flags: Int) {
        Logger2.info("PushManager") { "onNotificationArrived msgId=$msgID payload=${payloadToString(payload)} channelType=$channelType" }
        // Parses the payload text and broadcasts the result so NoticeMessage subscribers learn of
        // the arrival; nothing is shown or started here.
        ComponentRegistry.post(NoticeMessage(PushHelper.parsePayload(payloadToString(payload))))
    }

    override fun onNotificationCancel(msgID: Long, payload: ByteArray?, channelType: String?, context: Context?) {
        Logger2.info("PushManager") { "onNotificationCancel msgId=$msgID payload=${payloadToString(payload)} channelType=$channelType" }
    }

    override fun onNotificationClicked(msgID: Long, payload: ByteArray?, channelType: String?, context: Context?, flags: Int) {
        Logger2.info("PushManager") { "onNotificationClicked msgId=$msgID payload=${payloadToString(payload)} channelType=$channelType" }
        val intent = PushHelper.getClickIntent(context, payloadToString(payload),msgID, channelType)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context; if
        // PushHelper returns null or context is null, no activity is started.
        intent?.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent != null) context?.startActivity(intent)
    }

    override fun onPushMessageReceived(msgId: Long, payload: ByteArray?, channelType: String, ctx: Context, map: Map<String, String>?) {
        Logger2.info("PushManager") { "onPushMessageReceived msgId=$msgId channelType=$channelType payload=${payloadToString(payload)}" }
        PushHelper.handlePushMessage(ctx, payloadToString(payload), msgId, channelType)
    }

    override fun onPushUnreadMsgReceived(context: Context, channelType: String, msgJsonArray: JSONArray) {
        Logger2.info("PushManager") { "onPushUnreadMsgReceived channelType=$channelType msgJsonArray=$msgJsonArray" }
        val len = msgJsonArray.length()
        for (i in 0 until len) {
            // Each element has its own try, so an item that is not a JSONObject or lacks "msgid"
            // or "payload" is skipped with a stack trace while the rest still go through.
            try {
                val jsonObject: JSONObject = msgJsonArray.get(i) as JSONObject
                val msgId = jsonObject.getLong("msgid")
                val payload = jsonObject.getString("payload")
                // The string payload is encoded back to UTF-8 bytes and passed with a null map,
                // e.g. {"msgid":5,"payload":"x"} reaches handlePushMessage as msgId 5 and payload
                // "x".
                onPushMessageReceived(msgId, payload.toByteArray(), channelType, context, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onTokenReceived(type: String, token: ByteArray?, isThirdPartyToken: Boolean, ctx: Context) {
        // The token is only logged here, not stored or forwarded.
        Logger2.info("PushManager") { "onTokenReceived type=$type token=${payloadToString(token)} isThirdPartyToken=$isThirdPartyToken" }

    }
}

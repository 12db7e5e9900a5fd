/*
 * Turns push messages that arrive from the various channels into in-app broadcasts to
 * YYPushMsgReceiver, and records receipts and statistics for them. Single messages go through
 * dispacthMsg and innerDispacthMsg, offline batches through dispacthUnreadMsg, and notification
 * arrive or click events through the dispatchNotification overloads. All of them follow the same
 * pattern: save a received-message record in TokenStore, send a broadcast restricted to the app's
 * package, then record and upload a statistics detail and send an analytics event through
 * PushReporter. The TokenStore record is the shared state that later duplicate checks by msgid
 * rely on. Most methods catch their failures and log them through PushLog rather than throwing.
 */
package com.yy.pushsvc.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.bridge.IPreMsgAdapter;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.bridge.YYPushMsgReceiver;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushReportStatisticsHttp;
import com.yy.pushsvc.util.JsonUtil;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushDBHelper;
import com.yy.pushsvc.util.StringUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDispatcher {
    public static final String TAG = "NotificationDispatcher";

    /**
     * Adds pushid and msgid to a JSON payload, overwriting keys of the same name. Example: {"a":1}
     * with 5 and 7 gives {"a":1,"pushid":5,"msgid":7}. If the payload does not parse as a JSON
     * object, the original text is returned unchanged.
     */
    public static String addPushid(String payload, long pushid, long msgid) {
        try {
            JSONObject jobj = new JSONObject(payload);
            jobj.put("pushid", pushid);
            jobj.put("msgid", msgid);
            return jobj.toString();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".addPushid exception:" + Log.getStackTraceString(e));
        }
        return payload;
    }


    /**
     * Returns false for a msgid that is already recorded, or on any failure, and returns true once
     * the broadcast and the reports are done. The duplicate check and saveRecvMsg run before any
     * other work, so a second delivery of the same msgid is filtered out.
     */
    public static boolean innerDispacthMsg(Context context, String channelType, JSONObject jobj) {
        try {
            long msgid = JsonUtil.getLongFromJsonObject(jobj, "msgid");

            if (TokenStore.getInstance().isDuplicateMsg(msgid)) {//当前为重新提交msg
                PushLog.inst().log(TAG + ".innerDispacthMsg msgid=" + msgid + ",db has same!");
                return false;
            }

            //存储接收到的msg
            PushDBHelper.PushRecvMsg recvMsg = new PushDBHelper.PushRecvMsg(msgid,
                    String.valueOf(TokenStore.getInstance().getBindAccount()),
                    channelType,
                    TokenStore.getInstance().getTokenByType(channelType));
            // The record is saved before the broadcast. If a later step throws, the message still
            // counts as received, and a redelivery is dropped as a duplicate.
            TokenStore.getInstance().saveRecvMsg(recvMsg);

            String payload = JsonUtil.getStringFromJsonObject(jobj, "payload");
            long pushid = JsonUtil.getLongFromJsonObject(jobj, "pushid");

            try {
                IPreMsgAdapter iAdapter = YYPushCallBackManager.getInstance().getPreMsgAdapter();
                // An optional adapter may rewrite the payload; if there is no adapter, or it
                // throws, the payload from the message is kept.
                payload = iAdapter!=null? iAdapter.getPayload(new JSONObject(payload)).toString() : payload;
            } catch (Throwable e){
                PushLog.inst().log(TAG + ".innerDispacthMsg IPreMsgAdapter/erro= " + e);
            }

            PushLog.inst().log(TAG + ".innerDispacthMsg from json msgid=" + msgid + ", channeltype = " + channelType);

            Intent msgIntent = new Intent(context, YYPushMsgReceiver.class);
            msgIntent.putExtra("ChannelType", channelType);
            msgIntent.putExtra("payload", payload.getBytes());
            msgIntent.putExtra("MsgID", msgid);
            msgIntent.putExtra("PushID", pushid);
            msgIntent.setPackage(context.getApplicationContext().getPackageName());//不加上此句服务发到推送进程不到业务进程
            context.sendBroadcast(msgIntent);

            // Statistics are sent only for channels that convertChannelType recognises, that is,
            // when it does not return -1. Type 4 reports the token from getUMengToken and every
            // other type reports the system token. Stat 2 marks arrival, the same code
            // dispatchNotification uses for NotificationArrived.
            int yypushType = PushChannelType.convertChannelType(channelType);
            if (yypushType != -1) {
                int pushreporttype = 2;
                String token = null;
                if (4 == yypushType) {
                    token = TokenStore.getInstance().getUMengToken();
                } else {
                    token = TokenStore.getInstance().getSysToken();
                }

                String tokenStr = token;

                JSONObject detail = new JSONObject();
                detail.put("type", yypushType);
                detail.put("msgID", msgid);
                detail.put("pushID", pushid);
                detail.put("stat", pushreporttype);
                detail.put("thirdToken", tokenStr);
                JSONArray details = new JSONArray();
                details.put(detail);

                // The same detail is stored locally through PushDBHelper and uploaded over HTTP as
                // a one-element array.
                PushDBHelper.getInstance(context).recordReportStatistics(
                        channelType,
                        msgid,
                        pushid,
                        pushreporttype,
                        tokenStr);

                YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context.getApplicationContext(), details);
            }

            // The arrival analytics event carries unread=false and whether notifications are
            // currently permitted for the app.
            boolean hasPermission = NotificationUtil.isPermission(context);
            Property property = new Property();
            property.putString("msgid", String.valueOf(msgid));
            property.putString("pushid", String.valueOf(pushid));
            property.putString("unread", String.valueOf(false));
            property.putString("NotificationPermission", String.valueOf(hasPermission));
            PushReporter.getInstance()
                    .reportNotificationEventToHiido(TokenStore.getInstance().getBindAccount(),
                            "PushMessageArrived",
                            channelType,
                            property);

            return true;
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".innerDispacthMsg error:" + Log.getStackTraceString(e));
        }

        return false;
    }


    /**
     * Parses the raw text and delegates to innerDispacthMsg. Malformed JSON is logged and gives
     * false, the same result as a filtered duplicate.
     */
    public static boolean dispacthMsg(Context context, String channelType, String data) {
        boolean bFilter = false;
        try {
            JSONObject msg = new JSONObject(data);
            bFilter = innerDispacthMsg(context, channelType, msg);
        } catch (JSONException e) {
            PushLog.inst().log(TAG + ".dispacthMsg error: " + StringUtil.exception2String(e));
        }
        return bFilter;
    }

    /**
     * 上报进入线程还未收到的消息
     */
    public static void reportAllUnreadMsg(String channelType, long msgid, long pushid) {
        // dispacthUnreadMsg calls this for every offline message before its duplicate check, so
        // this event also counts duplicates.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushid", pushid);
            jsonObject.put("msgid", msgid);
            jsonObject.put("channeltype", channelType);
            PushReporter.getInstance().reportEvent(
                    "receiver_all_outline_push",
                    jsonObject.toString());
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".reportAllUnreadMsg exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * 上报收到的未读消息
     */
    public static void reportFetchOutlineUnreadMsgToHiido(Context context, final String pushid, final String msgid) {
        // The receive event is always sent; the show event, with the same body, is sent only when
        // notification permission is granted. The ids arrive already converted to text.
        try {
            JSONObject json = new JSONObject();
            json.put("pushid", pushid);
            json.put("msgid", msgid);
            json.put("msgfrom", "quic");
            PushReporter.getInstance().reportEvent("fetchOutlineMsgReceive", json.toString());

            if (NotificationUtil.isPermission(context)) {
                PushReporter.getInstance().reportEvent("fetchOutlineMsgShow", json.toString());
            }

        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".reportFetchOutlineUnreadMsgToHiido exception:" + e.toString());
        }
    }

    /**
     * Sends the offline receive and show events, then PushMessageArrived with the permission flag.
     * Unlike innerDispacthMsg, it adds no unread property, and it has no catch of its own, so an
     * error after the first call reaches the caller.
     */
    public static void reportUnreadMsg(Context context, String channelType, long msgid, long pushid) {
        reportFetchOutlineUnreadMsgToHiido(context, String.valueOf(pushid), String.valueOf(msgid));

        Property hiidoProFollowScreenSwitch = new Property();
        hiidoProFollowScreenSwitch.putString("msgid", String.valueOf(msgid));
        hiidoProFollowScreenSwitch.putString("pushid", String.valueOf(pushid));
        boolean hasPermission = NotificationUtil.isPermission(context);
        hiidoProFollowScreenSwitch.putString("NotificationPermission", String.valueOf(hasPermission));
        PushReporter.getInstance()
            .reportNotificationEventToHiido(TokenStore.getInstance().getBindAccount(),
                "PushMessageArrived",
                channelType,
                hiidoProFollowScreenSwitch);
    }




    /**
     * Handles a batch of offline messages under a class-wide lock, so two batches cannot
     * interleave the isDuplicateMsg check and saveRecvMsg for the same msgid. Each item that is
     * not a duplicate is rewritten and collected, then one broadcast with pushType 1 carries the
     * whole array. Example: five items, two of them already recorded, give five all-offline events
     * but a broadcast holding three items. An exception in any item ends the batch before the
     * broadcast, though items before it are already saved as received.
     */
    public static void dispacthUnreadMsg(Context context,
                                         String channelType,
                                         JSONArray unreadMsg) {
        synchronized (NotificationDispatcher.class) {
            try {
                JSONArray newJsonArray = new JSONArray();
                PushLog.inst().log(TAG + ".dispatchUnreadMsg unreadMsg size:" + unreadMsg.length());
                // Initialised with the application context before any event in the loop is
                // reported.
                PushReporter.getInstance().init(context.getApplicationContext());
                for (int i = 0; i < unreadMsg.length(); i++) {
                    // getString yields text for both string elements and nested objects, so either
                    // form parses here.
                    JSONObject item = new JSONObject(unreadMsg.getString(i));
                    long msgid = JsonUtil.getLongFromJsonObject(item, "msgid");
                    long pushid = JsonUtil.getLongFromJsonObject(item, "pushid");
                    String title = JsonUtil.getStringFromJsonObject(item, "title");
                    String desc = JsonUtil.getStringFromJsonObject(item, "desc");

                    // report数据
                    reportAllUnreadMsg(channelType, msgid, pushid);
                    if (TokenStore.getInstance().isDuplicateMsg(msgid)) {
                        PushLog.inst().log(TAG + ".reportUnreadMsg from json msgid=" + msgid + ", db has same msgid and fiter the pushmsg.");
                        continue;
                    }

                    String payload = JsonUtil.getStringFromJsonObject(item, "payload");
                    // The payload gains pushid and msgid, and desc is carried under the key text
                    // in the outgoing item.
                    payload = addPushid(payload, pushid, msgid);
                    JSONObject data = new JSONObject();
                    data.put("msgid", msgid);
                    data.put("payload", payload);
                    data.put("pushid", pushid);
                    data.put("title", title);
                    data.put("text", desc);

                    newJsonArray.put(data);

                    reportUnreadMsg(context, channelType, msgid, pushid);
                    // 存储接收到的msg
                    PushDBHelper.PushRecvMsg recvMsg = new PushDBHelper.PushRecvMsg(msgid,
                        String.valueOf(TokenStore.getInstance()
                            .getBindAccount()), channelType,
                        TokenStore.getInstance().getTokenByType(channelType));
                    TokenStore.getInstance().saveRecvMsg(recvMsg);
                }
                // Nothing is broadcast when the batch was empty or every item was a duplicate.
                if(newJsonArray.length()>0) {
                    PushLog.inst().log(TAG + ".dispatchUnreadMsg has newJsonArray=" + newJsonArray);
                    Intent msgIntent = new Intent(context, YYPushMsgReceiver.class);
                    msgIntent.putExtra("ChannelType", channelType);
                    msgIntent.putExtra("unreadMsgJson", newJsonArray.toString());
                    msgIntent.setPackage(context.getApplicationContext().getPackageName());// 不加上服务到不了
                    msgIntent.putExtra("pushType", 1);
                    msgIntent.setPackage(context.getApplicationContext().getPackageName());// 不加上服务到不了
                    context.sendBroadcast(msgIntent);
                } else {
                    PushLog.inst().log(TAG + ".dispatchUnreadMsg has no unreadMsg");
                }
            } catch (Throwable e) {
                PushLog.inst().log(TAG + ".dispacthUnreadMsg exception: " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Builds the notification broadcast, carrying the payload as bytes in the platform default
     * charset. A null payload throws inside the try, and only the log records it.
     */
    public static void sendBroadcast(final Context context, final String broadcastType, final String channelType,
        final long msgid, final String payload, final long pushid, final int efoxType) {
        try {
            Intent intent = new Intent(context, YYPushMsgReceiver.class);
            intent.putExtra("PushBroadcastType", broadcastType);
            intent.putExtra("NotificationPayload", payload.getBytes());
            intent.putExtra("MsgID", msgid);
            intent.putExtra("PushID", pushid);
            intent.putExtra("ChannelType", channelType);
            intent.putExtra("YY_EFOX_TYPE", efoxType);
            intent.setPackage(context.getApplicationContext().getPackageName());//不加上此句服务发到推送进程不到业务进程
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".sendBroadcast msg (" + payload + ") error: " + e);
        }
    }

    /**
     * Parses the text and takes the JSONObject path with efox type 0; malformed data is only
     * logged.
     */
    public static void dispatchNotification(Context context, String broadcastType, String channelType, String data) {
        try {
            dispatchNotification(context, broadcastType, channelType, new JSONObject(data));
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".dispatchNotification error: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Defaults the efox type to 0.
     */
    public static void dispatchNotification(Context context, String broadcastType, String channelType, JSONObject data) {
        dispatchNotification(context, broadcastType, channelType, data, 0);
    }

    /**
     * Unlike innerDispacthMsg, this path has no duplicate check, and it saves the received record
     * only when TokenStore has a token for the channel. A broadcastType of exactly
     * NotificationArrived maps to PushNotificationArrived with stat 2; any other value is reported
     * as PushNotificationClicked with stat 4. Example: NotificationClicked on a channel that
     * converts to 4 records stat 4 with the getUMengToken value.
     */
    public static void dispatchNotification(Context context, String broadcastType, String channelType, JSONObject data, int yyEFoxType) {
        try {
            long msgid = JsonUtil.getLongFromJsonObject(data, "msgid");
            String payload = JsonUtil.getStringFromJsonObject(data, "payload");
            long pushid = JsonUtil.getLongFromJsonObject(data, "pushid");

            String tokenStr = TokenStore.getInstance().getTokenByType(channelType);

            if (tokenStr != null) {
                PushDBHelper.PushRecvMsg recvMsg = new PushDBHelper.PushRecvMsg(msgid,
                        String.valueOf(TokenStore.getInstance().getBindAccount()),
                        channelType,
                        tokenStr);
                TokenStore.getInstance().saveRecvMsg(recvMsg);
            }

            PushLog.inst().log(TAG + ".dispatchNotification from json msgid=" + msgid + ", broadcast type = " + broadcastType + ", msgtype = " + channelType);
            sendBroadcast(context, broadcastType, channelType, msgid, payload, pushid, yyEFoxType);

            String nftKey;
            int pushreporttype;
            // broadcastType is compared only after the broadcast has gone out, so a null type
            // still delivers the broadcast but then throws and skips all reporting.
            if (broadcastType.equals("NotificationArrived")) {
                nftKey = "PushNotificationArrived";
                pushreporttype = 2;
            } else {
                nftKey = "PushNotificationClicked";
                pushreporttype = 4;
            }

            int yypushType = PushChannelType.convertChannelType(channelType);
            if (yypushType != -1) {
                String token = yypushType != 4 ? TokenStore.getInstance().getSysToken()
                        : TokenStore.getInstance().getUMengToken();

                JSONObject detail = new JSONObject();
                detail.put("type", yypushType);
                detail.put("msgID", msgid);
                detail.put("pushID", pushid);
                detail.put("stat", pushreporttype);
                detail.put("thirdToken", token);
                JSONArray details = new JSONArray();
                details.put(detail);

                PushDBHelper.getInstance(context).recordReportStatistics(
                        channelType,
                        msgid,
                        pushid,
                        pushreporttype,
                        token);

                YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context.getApplicationContext(), details);
            }

            boolean hasPermission = NotificationUtil.isPermission(context);
            Property property = new Property();
            property.putString("msgid", String.valueOf(msgid));
            property.putString("pushid", String.valueOf(pushid));
            property.putString("unread", String.valueOf(false));
            property.putString("NotificationPermission", String.valueOf(hasPermission));
            PushReporter.getInstance()
                    .reportNotificationEventToHiido(TokenStore.getInstance().getBindAccount(),
                            nftKey,
                            channelType,
                            property);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".dispatchNotification exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Variant for channels that deliver string key/value data. Missing keys default to 0 or an
     * empty payload. A non-numeric id throws NumberFormatException, which is caught, so nothing is
     * saved, broadcast or reported. This variant's broadcast has no PushID or YY_EFOX_TYPE extras,
     * and its analytics event omits the unread and permission properties.
     */
    public static void dispatchNotification(Context context, String broadcastType, String channelType, Map<String, String> data) {
        try {
            long msgid = 0;
            if (data.containsKey("msgid")) {
                msgid = Long.parseLong(data.get("msgid"));
            }
            long pushid = 0;
            if (data.containsKey("pushid")) {
                pushid = Long.parseLong(data.get("pushid"));
            }
            String payload = "";
            if (data.containsKey("payload")) {
                payload = data.get("payload");
            }

            String tokenStr = TokenStore.getInstance().getTokenByType(channelType);
            if (tokenStr != null) {
                PushDBHelper.PushRecvMsg recvMsg = new PushDBHelper.PushRecvMsg(msgid,
                        String.valueOf(TokenStore.getInstance().getBindAccount()),
                        channelType,
                        tokenStr);
                TokenStore.getInstance().saveRecvMsg(recvMsg);
            }

            PushLog.inst().log(TAG + ".dispatchNotification from Map msgid=" + msgid + ", broadcast type = " + broadcastType + ", msgtype = " + channelType);

            Intent intent = new Intent(context, YYPushMsgReceiver.class);
            intent.putExtra("PushBroadcastType", broadcastType);
            intent.putExtra("NotificationPayload", payload.getBytes());
            intent.putExtra("MsgID", msgid);
            intent.putExtra("ChannelType", channelType);
            intent.setPackage(context.getApplicationContext().getPackageName());//不加上此句服务发到推送进程不到业务进程
            context.sendBroadcast(intent);

            String nftKey;
            int pushreporttype;
            if (broadcastType.equals("NotificationArrived")) {
                nftKey = "PushNotificationArrived";
                pushreporttype = 2;
            } else {
                nftKey = "PushNotificationClicked";
                pushreporttype = 4;
            }

            int yypushType = PushChannelType.convertChannelType(channelType);
            if (yypushType != -1) {
                String token = yypushType != 4 ? TokenStore.getInstance().getSysToken()
                        : TokenStore.getInstance().getUMengToken();

                JSONObject detail = new JSONObject();
                detail.put("type", yypushType);
                detail.put("msgID", msgid);
                detail.put("pushID", pushid);
                detail.put("stat", pushreporttype);
                detail.put("thirdToken", token);
                JSONArray details = new JSONArray();
                details.put(detail);

                PushDBHelper.getInstance(context).recordReportStatistics(
                        channelType,
                        msgid,
                        pushid,
                        pushreporttype,
                        token);

                YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context.getApplicationContext(), details);
            }

            Property property = new Property();
            property.putString("msgid", String.valueOf(msgid));
            property.putString("pushid", String.valueOf(pushid));
            PushReporter.getInstance()
                    .reportNotificationEventToHiido(TokenStore.getInstance().getBindAccount(),
                            nftKey,
                            channelType,
                            property);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".dispatchNotification exception:" + Log.getStackTraceString(e));
        }
    }

}

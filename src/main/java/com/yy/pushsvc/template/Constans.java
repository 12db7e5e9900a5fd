package com.yy.pushsvc.template;

/**
 * @Description 常量
 */
public class Constans {

    /*** notification 标题 */
    public static final String PUSH_NOTIFICATION_TITLE = "title";
    /*** notification 描述 */
    public static final String PUSH_NOTIFICATION_DESC = "desc";
    /*** notification pushid */
    public static final String PUSH_NOTIFICATION_PUSHID = "pushId";

    /** 推送ID */
    public static final String PUSHI_D = "pushId";
    // msgid 消息id
    public static final String MSG_ID = "msgId";
    // 跳转链接
    public static final String YYPUSH_SKIPLINK = "yypushskiplink";
    // notificationId
    public static final String NOTIFICATION_ID = "notificationId";
    /** 通道类型 */
    public static final String CHANNEL_TYPE= "channelType";
    // payload
    public static final String PAYLOAD = "payload";
}

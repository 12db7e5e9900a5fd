/*
 * Defines three string field names, title, desc and pushId, as compile-time constants; no logic or
 * state lives here.
 */
package com.yy.pushsvc.core.constant;

/**
 * 有效载荷字段定义
 */
public class Consts4Payload {
    public static final String PUSH_NOTIFICATION_TITLE = "title";           //通知栏title.
    public static final String PUSH_NOTIFICATION_DESC  = "desc";            //推送内容描述.
    public static final String PUSH_NOTIFICATION_PUSHID = "pushId";         //推送ID.
}

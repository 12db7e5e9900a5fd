/*
 * Defines only public static final String constants, with no methods or state: short keys such as
 * net, rom and event, three numbered bak keys, two business-app keys and outline-message event
 * IDs.
 */
package com.yy.pushsvc.core.constant;

/**
 * 云图统计常量
 *
 */
public class Consts4Hiido {
    public static final String NET = "net";
    public static final String ROM = "rom";
    public static final String PUSH_ACT = "pushevent";
    public static final String BAK1 = "bak1";
    public static final String BAK2 = "bak2";
    public static final String BAK3 = "bak3";
    public static final String EVENT = "event";

    //业务app
    public static final String BUSINESS_APP = "business_app";
    //业务app对应的版本
    public static final String BUSINESS_APPVER = "business_appver";

    //Hiido アウトラインプッシュメッセージ統計
    public static final String HIIDO_FETCH_OUTLINE_MSG_ENABLE_EVENT_ID = "fetchOutlineMsgEnable";
    public static final String HIIDO_FETCH_OUTLINE_MSG_SHOW_EVENT_ID = "fetchOutlineMsgShow";
    public static final String HIIDO_FETCH_OUTLINE_MSG_RECEIVED_EVENT_ID = "fetchOutlineMsgReceive";

    /**
     * Its value is snake_case, unlike the camelCase event IDs just above it.
     */
    public static final String REPORT_RECEIVER_OUTLINE_PUSH_ALL = "receiver_all_outline_push";
}

/*
 * Gathers string keys, event IDs, metric names and status codes, plus a few int and long values,
 * in one class that holds no state. Every field is static final and initialised from a literal, so
 * each is a compile-time constant that javac copies into every class reading it, and changing a
 * value means recompiling those readers. The one method, getPushIdentification, returns a literal
 * and is not inlined that way. The values fall into families: per-vendor register and callback
 * event names, token report triples, HTTP request and response counter names, and numeric token
 * status codes.
 */
package com.yy.pushsvc.core.constant;

public class YYPushConsts {
    /**
     * These three keys are written in the form of Android read-only system property names, all
     * under the ro.miui. prefix.
     */
    public static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    public static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    public static final String XIAOMI_NOT_REGISTER_XIAOMI_PUSH_SDK_STATE = "XiaoMiNotRegisterXiaoMiPushSdkState";

    /**
     * PUSH_TYPE_OTHER and PUSH_TYPE_UNREAD are the int codes 0 and 1, declared beside the string
     * key PUSH_TYPE; no other code in this family is defined here.
     */
    public static final int PUSH_TYPE_OTHER = 0;

    public static final int PUSH_TYPE_UNREAD = 1;

    public static final String PUSH_TYPE = "pushType";

    /**
     * The four HIIDO_PUSH_* values cover message arrived, notification arrived, showed and
     * clicked. PUSH_BROADCAST_* near the end of the class has a parallel set with different
     * strings, e.g. NotificationShowed there against PushNotificationShowed here, so the two sets
     * are not interchangeable.
     */
    public static final String HIIDO_PUSH_MESSAGE_ARRIVED = "PushMessageArrived";

    public static final String HIIDO_PUSH_NOTIFICATION_ARRIVED = "PushNotificationArrived";

    public static final String HIIDO_PUSH_NOTIFICATION_SHOWED = "PushNotificationShowed";

    public static final String HIIDO_PUSH_NOTIFICATION_CLICKED = "PushNotificationClicked";

    public static final String HIIDO_NOTIFICATION_PERMISSION = "NotificationPermission";

    /**
     * HIIDO_REGISTER_* and HIIDO_*_CALLBACK_EVENT below cover the same six vendors in the same
     * order: Xiaomi, Meizu, Huawei, Oppo, Vivo, Umeng.
     */
    public static final String HIIDO_REGISTER_XIAOMI = "RegisterXiaomi";
    public static final String HIIDO_REGISTER_MEIZU = "RegisterMeizu";
    public static final String HIIDO_REGISTER_HUAWEI = "RegisterHuawei";
    public static final String HIIDO_REGISTER_OPPO = "RegisterOppo";

    public static final String HIIDO_REGISTER_VIVO = "RegisterVivo";

    public static final String HIIDO_REGISTER_UMENG = "RegisterUmeng";
    public static final String HIIDO_JIGUANG_ACTIVITY_INVOKE_EVENT = "JiGuangActivityInvokeEvt";
    public static final String HIIDO_JIGUANG_EFFECTIVE_AWAKE_EVENT = "JiGuangEffectiveAwakeEvt";
    public static final String HIIDO_XIAOMI_CALLBACK_EVENT = "XiaomiCallbackEvt";
    public static final String HIIDO_MEIZU_CALLBACK_EVENT = "MeizuCallbackEvt";
    public static final String HIIDO_HUAWEI_CALLBACK_EVENT = "HuaweiCallbackEvt";
    public static final String HIIDO_OPPO_CALLBACK_EVENT = "OppoCallbackEvt";
    public static final String HIIDO_VIVO_CALLBACK_EVENT = "VivoCallbackEvt";
    public static final String HIIDO_UMENG_CALLBACK_EVENT = "UmengCallbackEvt";
    public static final String HIIDO_EXECUTE_JOBSCHEDULER_EVENT = "ExecuteJobScheduler";

    public static final String PAYLOAD_PUSHSDK_KEY = "pushsdk";

    public static final String JIGUANG_PUSH_SWITCH = "JiGuangPushSwitch";

    public static final String HUAWEI_NOT_REGISTER_HUAWEI_PUSH_SDK_STATE = "huaWeiNotRegisterHuaWeiPushSdkState";

    public static final String REGISTER_PUSH_SDK_STATE = "registerPushSdkState";

    public static final String REGISTER_XIAOMI_PUSH_SDK_STATE = "registerXiaoMiPushSdkState";

    public static final String REGISTER_HUAWEI_PUSH_SDK_STATE = "registerHuaWeiPushSdkState";

    /**
     * Despite the Uri suffix, each *MetricsUri value is a plain identifier ending in State or
     * state, with no scheme or slash, e.g. AppBindByHttpState and tokenstate.
     */
    public static final String PushDeviceinfoByHttpMetricsUri = "PushDeviceinfoByHttpState";

    public static final String YYLoginMetricsUri = "YYLoginstate";

    public static final String AppBindByHttpMetricsUri = "AppBindByHttpState";

    public static final String AppUnBindByHttpMetricsUri = "AppUnBindByHttpState";

    public static final String SetTagByHttpMetricsUri = "SetTagByHttpState";

    public static final String DelTagByHttpMetricsUri = "DelTagByHttpState";

    public static final String MetricsUri = "tokenstate";

      public static final String GeTuiStartActivityUri = "GeTuiStartActivityState";

    /**
     * HIIDO_*_TOKEN_RES_EVENT_ID values follow the shape VendorTokenResEventId. Apart from the
     * device-info one, they cover Umeng, Xiaomi, Meizu, Huawei, Oppo, Vivo, JiGuang and YY here,
     * with FCM and GeTui further down.
     */
    public static final String HIIDO_PUSH_DEVICEINFO_RES_BY_HTTP_EVENT_ID = "PushDeviceinfoResEventId";
    // Hiido 友盟第三方推送token回调耗时时间统计
    public static final String HIIDO_UMENG_TOKEN_RES_EVENT_ID = "UmengTokenResEventId";

    public static final String HIIDO_XIAOMI_TOKEN_RES_EVENT_ID = "XiaomiTokenResEventId";

    public static final String HIIDO_MEIZU_TOKEN_RES_EVENT_ID = "MeizuTokenResEventId";

    public static final String HIIDO_HUAWEI_TOKEN_RES_EVENT_ID = "HuaweiTokenResEventId";

    public static final String HIIDO_OPPO_TOKEN_RES_EVENT_ID = "OppoTokenResEventId";

    public static final String HIIDO_VIVO_TOKEN_RES_EVENT_ID = "VivoTokenResEventId";

    public static final String HIIDO_JIGUANG_TOKEN_RES_EVENT_ID = "JiGuangTokenResEventId";

    // Hiido YY推送token回调耗时时间统计
    public static final String HIIDO_YY_TOKEN_RES_EVENT_ID = "YyTokenResEventId";

    public static final String HIIDO_ADD_ACCOUNT_EVENT_ID = "hiidoAddAccountEventId";
    public static final String HIIDO_REGISTER_PUSH_SDK_EVENT_ID = "registerPushSdkEventId";
    public static final String HIIDO_START_ACTIVITY_EVENT_ID = "StartActivityEventId";

    /**
     * These four response event IDs match the bind, unbind, set-tag and del-tag operations whose
     * counter names appear in the *_REQ_BY_HTTP block below.
     */
    public static final String HIIDO_APPBIND_RES_BY_HTTP_EVENT_ID = "AppBindResByHttpEventId";

    public static final String HIIDO_APPUNBIND_RES_BY_HTTP_EVENT_ID = "AppUnBindResByHttpEventId";

    public static final String HIIDO_SET_TAG_RES_BY_HTTP_EVENT_ID = "SetTagResEventId";

    public static final String HIIDO_DEL_TAG_RES_BY_HTTP_EVENT_ID = "DelTagResEventId";

        public static final String HIIDO_HUAWEI_HMS_VERSION = "HuaweiHmsVersion";
        public static final String HIIDO_FCM_TOKEN_RES_EVENT_ID = "FcmTokenResEventId";

    //个推
    public static final String REPORT_GETUI_TOKEN = "report_getui_token";
    public static final String REPORT_GETUI_TOKEN_FAILURE = "report_getui_token_failure";
    public static final String REPORT_GETUI_TOKEN_SUCCESS = "report_getui_token_success";
    public static final String HIIDO_GETUI_TOKEN_RES_EVENT_ID = "GeTuiTokenResEventId";

    //友盟
    public static final String REPORT_UPUSH_TOKEN = "report_upush_token";
    public static final String REPORT_UPUSH_TOKEN_FAILURE = "report_upush_token_failure";
    public static final String REPORT_UPUSH_TOKEN_SUCCESS = "report_upush_token_success";

    //小米
    public static final String REPORT_XIAOMI_TOKEN = "report_xiaomi_token";
    public static final String REPORT_XIAOMI_TOKEN_FAILURE = "report_xiaomi_token_failure";
    public static final String REPORT_XIAOMI_TOKEN_SUCCESS = "report_xiaomi_token_success";

    //魅族
    public static final String REPORT_MEIZU_TOKEN = "report_meizu_token";
    public static final String REPORT_MEIZU_TOKEN_FAILURE = "report_meizu_token_failure";
    public static final String REPORT_MEIZU_TOKEN_SUCCESS = "report_meizu_token_success";

    //华为
    public static final String REPORT_HUAWEI_TOKEN = "report_huawei_token";
    public static final String REPORT_HUAWEI_TOKEN_FAILURE = "report_huawei_token_failure";
    public static final String REPORT_HUAWEI_TOKEN_SUCCESS = "report_huawei_token_success";
    /**
     * Token status codes are numeric strings on a per-vendor hundreds base: success is the base,
     * fail adds 10 and timeout adds 20. Huawei uses 400, 410 and 420, and the other bases in this
     * class are 200, 300, 600, 700, 800, 900 and 1000, none shared.
     */
    public static final String HUAWEI_TOKEN_SUCCESS = "400";
    public static final String HUAWEI_TOKEN_FAIL = "410";
    public static final String HUAWEI_TOKEN_TIMEOUT = "420";
    /**
     * RES_FAIL and RES_TIMEOUT carry no vendor name. The value 401 lies between Huawei's 400 and
     * 410 yet matches no vendor code, and 0 is the only single-digit code.
     */
    public static final String RES_FAIL = "401";
    public static final String RES_TIMEOUT = "0";

    public static final String GETUI_MSG_TYPE = "msgtype";
    public static final String GETUI_TOKEN_SUCCESS = "600";
    public static final String GETUI_TOKEN_FAIL = "610";
    public static final String GETUI_TOKEN_TIMEOUT = "620";

    //puhsdevice上報
    public static final String PUSH_DEVICEINFO_RES_BY_HTTP_SUCCESS = "pushDeviceinfogResByHttpSucCnt";
    public static final String PUSH_DEVICEINFO_RES_BY_HTTP_TIMEOUT = "pushDeviceinfoResByHttpTimeoutCnt";
    public static final String PUSH_DEVICEINFO_RES_BY_HTTP_FAIL = "pushDeviceinfoResByHttpFailCnt";

    //Token 请求耗时
    public static final long MetricsTimeConsumption = 10;

    //第三方Token状态上报
    public static final String UMENG_TOKEN_SUCCESS = "200";

    //Oppo日志
    public static final String REPORT_OPPO_TOKEN = "report_oppo_token";
    public static final String REPORT_OPPO_TOKEN_FAILURE = "report_oppo_token_failure";
    public static final String REPORT_OPPO_TOKEN_SUCCESS = "report_oppo_token_success";
    //VIVO日志
    public static final String REPORT_VIVO_TOKEN = "report_vivo_token";
    public static final String REPORT_VIVO_TOKEN_FAILURE = "report_vivo_token_failure";
    public static final String REPORT_VIVO_TOKEN_SUCCESS = "report_vivo_token_success";
    //极光
    public static final String REPORT_JIGUANG_TOKEN = "report_jiguang_token";
    public static final String REPORT_JIGUANG_TOKEN_FAILURE = "report_jiguang_token_failure";
    public static final String REPORT_JIGUANG_TOKEN_SUCCESS = "report_jiguang_token_success";

    public static final String UMENG_TOKEN_FAIL = "210";
    public static final String UMENG_TOKEN_TIMEOUT = "220";

    public static final String XIAOMI_TOKEN_SUCCESS = "300";
    public static final String XIAOMI_TOKEN_FAIL = "310";
    public static final String XIAOMI_TOKEN_TIMEOUT = "320";

    public static final String MEIZU_TOKEN_SUCCESS = "800";
    public static final String MEIZU_TOKEN_FAIL = "810";
    public static final String MEIZU_TOKEN_TIMEOUT = "820";

    public static final String OPPO_TOKEN_SUCCESS = "700";
    public static final String OPPO_TOKEN_FAIL = "710";
    public static final String OPPO_TOKEN_TIMEOUT = "720";

    public static final String VIVO_TOKEN_SUCCESS = "900";
    public static final String VIVO_TOKEN_FAIL = "910";
    public static final String VIVO_TOKEN_TIMEOUT = "920";

    //极光状态上报
    public static final String JIGUANG_TOKEN_SUCCESS = "1000";
    public static final String JIGUANG_TOKEN_FAIL = "1010";//请求到结果后，但是结果失败
    public static final String JIGUANG_TOKEN_TIMEOUT = "1020";//没有收到极光的请求结果

    /**
     * Each HTTP operation has four counter names, REQ plus RES split into SUCCESS, TIMEOUT and
     * FAIL, with values ending in Cnt, e.g. setTagReqByHttpCnt and setTagResByHttpFailCnt.
     */
    public static final String APPBIND_REQ_BY_HTTP = "appBindReqByHttpCnt";
    public static final String APPBIND_RES_BY_HTTP_SUCCESS = "appBindResByHttpSucCnt";
    public static final String APPBIND_RES_BY_HTTP_TIMEOUT = "appBindResByHttpTimeoutCnt";
    public static final String APPBIND_RES_BY_HTTP_FAIL = "appBindsResByHttpFailCnt";

    public static final String APPUNBIND_REQ_BY_HTTP = "appUnBindReqByHttpCnt";
    public static final String APPUNBIND_RES_BY_HTTP_SUCCESS = "appUnBindResByHttpSucCnt";
    public static final String APPUNBIND_RES_BY_HTTP_TIMEOUT = "appUnBindResByHttpTimeoutCnt";
    public static final String APPUNBIND_RES_BY_HTTP_FAIL = "appUnBindsResByHttpFailCnt";

    public static final String SETTAG_REQ_BY_HTTP = "setTagReqByHttpCnt";
    public static final String SETTAG_RES_BY_HTTP_SUCCESS = "setTagResByHttpSucCnt";
    public static final String SETTAG_RES_BY_HTTP_TIMEOUT = "setTagResByHttpTimeoutCnt";
    public static final String SETTAG_RES_BY_HTTP_FAIL = "setTagResByHttpFailCnt";

    public static final String DELTAG_REQ_BY_HTTP = "delTagReqByHttpCnt";
    public static final String DELTAG_RES_BY_HTTP_SUCCESS = "delTagResByHttpSucCnt";
    public static final String DELTAG_RES_BY_HTTP_TIMEOUT = "delTagResByHttpTimeoutCnt";
    public static final String DELTAG_RES_BY_HTTP_FAIL = "delTagResByHttpFailCnt";

    public static final String PUSH_DEVICEINFO_REQ_BY_HTTP = "pushDeviceinfoReqByHttpCnt";

    /**
     * YY login keeps the four-counter pattern, but its timeout and fail values leave out ByHttp:
     * YYLoginResTimeOutCnt and YYLoginResFailCnt.
     */
    public static final String YY_LOGIN_REQ_BY_HTTP = "YYLoginReqByHttpCnt";
    public static final String YY_LOGIN_RES_BY_HTTP_SUCCESS = "YYLoginResByHttpSucCnt";
    public static final String YY_LOGIN_RES_BY_HTTP_TIMEOUT = "YYLoginResTimeOutCnt";
    public static final String YY_LOGIN_RES_BY_HTTP_FAIL = "YYLoginResFailCnt";

    public static final String REPORT_THIRDPARTY_TOKEN_EVENT = "reportThirdPartyTokenEvent";


    //YY上报提供的用来区分不同参数的标准键值
    public static final String YY_PUSH_KEY_UNREG_PUSH_APP_RES = "UnregPushAppRes";
    public static final String YY_PUSH_KEY_REG_PUSH_APP_RES = "RegPushAppRes";
    public static final String YY_PUSH_KEY_MSGID = "MsgID";
    public static final String YY_PUSH_KEY_PUSHID = "PushID";
    public static final String YY_PUSH_KEY_ACCOUNT = "account";
    public static final String YY_PUSH_KEY_PRIORITY = "notification_priority";
    public static final String YY_PUSH_KEY_PAYLOAD = "payload";
    public static final String YY_PUSH_KEY_SET_TAG_RES = "setTagRes";
    public static final String YY_PUSH_KEY_DEL_TAG_RES = "delTagRes";
    public static final String YY_PUSH_KEY_TOKEN = "token_key_v1";
    public static final String YY_PUSH_KEY_UNREAD_MSG_JSON = "unreadMsgJson";
    public static final String YY_PUSH_KEY_CHANNELTYPE = "ChannelType";
    /**
     * YY_EFOX_TYPE and REPORT_PUSH_PULL_ALIVE further down are the only constants here whose
     * values equal their own names.
     */
    public static final String YY_EFOX_TYPE = "YY_EFOX_TYPE";
    public static final String YY_REAL_TOKEN_TYPE = "RealTokenType";
    public static final String YY_PUSH_NOTIFICATION_PAYLOAD = "NotificationPayload";

    public static final String REPORT_APP_BACKGROUP_TIME = "reportAppBackgroupTime";

    public static final String REPORT_APP_FRONT_TIME = "reportAppFrontTime";

    /**
     * The FCM triple uses the register_fcm_token prefix instead of report_, but keeps the _failure
     * and _success suffixes of the other vendor triples.
     */
    public static final String REPORT_FCM_TOKEN = "register_fcm_token";
    public static final String REPORT_FCM_TOKEN_FAILURE = "register_fcm_token_failure";
    public static final String REPORT_FCM_TOKEN_SUCCESS = "register_fcm_token_success";

    //startActivity成功率上报
    public static final String Start_Activity_Success = "StartActivitySuccess";

    //Oppo push注册权限
    public static final String OPUSH_REGISTER_PERMISSION = "com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE";

    /**
     * PUSH_BROADCAST_TYPE holds the key name; the four strings after it name the same received,
     * arrived, showed and clicked steps as HIIDO_PUSH_*, without the Push prefix.
     */
    public static final String PUSH_BROADCAST_TYPE = "PushBroadcastType";
    public static final String PUSH_BROADCAST_ON_APP_MSG_RECEIVED = "AppMsgReceived";
    public static final String PUSH_BROADCAST_NOTIFICATION_ARRIVED = "NotificationArrived";
    public static final String PUSH_BROADCAST_NOTIFICATION_SHOWED = "NotificationShowed";
    public static final String PUSH_BROADCAST_NOTIFICATION_CLICKED = "NotificationClicked";
    //拉活状态上报
    public static final String REPORT_PUSH_PULL_ALIVE = "REPORT_PUSH_PULL_ALIVE";

    //消息状态
    public static final int MSG_STATE_APP_RECEIVED = 2;//app收到消息
    public static final int MSG_STATE_OPENED = 4;//消息已打开

    public static final String REPORT_PUSH_INIT_EVENT = "push_init_event";

    /**
     * Returns the same literal on every call; as a method rather than a static final field, it
     * yields the value at run time instead of having it inlined into callers at compile time.
     */
    public static String getPushIdentification() {
        return "PushSdkDefaultLog";
    }
}

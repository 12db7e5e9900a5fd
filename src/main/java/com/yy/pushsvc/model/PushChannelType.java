/*
 * Maps between push channel names and the integer codes in TokenTypeMask, in both directions. The
 * two lookup methods pair the same ten name/code entries, so a known name converted to a code and
 * back comes out unchanged; for example, "HUAWEI" becomes 2 and then "HUAWEI" again. Lookups are
 * exact and case-sensitive, so "huawei" is treated as unknown.
 */
package com.yy.pushsvc.model;

import java.util.HashMap;

public class PushChannelType {

    public static final String PUSH_TYPE_XIAOMI = "Xiaomi";
    public static final String PUSH_TYPE_HUAWEI = "HUAWEI";
    public static final String PUSH_TYPE_UMENG = "Umeng";
    public static final String PUSH_TYPE_GETUI = "GeTui";
    public static final String PUSH_TYPE_JPUSH = "JiGuang";
    public static final String PUSH_TYPE_XINGE = "XINGE";
    public static final String PUSH_TYPE_OPPO = "OPPO";
    public static final String PUSH_TYPE_MEIZU = "Meizu";
    public static final String PUSH_TYPE_VIVO = "vivo";
    public static final String PUSH_TYPE_FCM = "FCM";
    public static final String PUSH_TYPE_YYPUSH = "yypush";

    /**
     * Holds one integer code per channel. All ten values are distinct, which lets
     * convertMaskToChannel reverse convertChannelType.
     */
    public class TokenTypeMask {
        public static final int TOKEN_XIAOMI = 1;
        public static final int TOKEN_HUAWEI = 2;
        public static final int TOKEN_UMENG = 4;
        public static final int TOKEN_GETUI = 8;
        public static final int TOKEN_MEIZU = 16;
        public static final int TOKEN_OPPO = 32;
        public static final int TOKEN_VIVO = 64;
        public static final int TOKEN_JPUSH = 67;
        public static final int TOKEN_FCM = 128;
        public static final int TOKEN_YY = 0;
    }

    public static int convertChannelType(String channelType) {
        // Unknown channel types map to -1
        Integer ret = new HashMap<String,Integer>() {{
            put(PUSH_TYPE_XIAOMI, TokenTypeMask.TOKEN_XIAOMI);
            put(PUSH_TYPE_HUAWEI, TokenTypeMask.TOKEN_HUAWEI);
            put(PUSH_TYPE_UMENG, TokenTypeMask.TOKEN_UMENG);
            put(PUSH_TYPE_GETUI, TokenTypeMask.TOKEN_GETUI);
            put(PUSH_TYPE_MEIZU, TokenTypeMask.TOKEN_MEIZU);
            put(PUSH_TYPE_OPPO, TokenTypeMask.TOKEN_OPPO);
            put(PUSH_TYPE_VIVO, TokenTypeMask.TOKEN_VIVO);
            put(PUSH_TYPE_JPUSH, TokenTypeMask.TOKEN_JPUSH);
            put(PUSH_TYPE_FCM, TokenTypeMask.TOKEN_FCM);
            put(PUSH_TYPE_YYPUSH, TokenTypeMask.TOKEN_YY);
        }}.get(channelType);
        // HashMap.get returns null for a missing key, including a null channelType, and that null
        // becomes -1 here. "yypush" maps to 0, so 0 is a valid result and not a failure.
        return ret == null ? -1 : ret;
    }

    /**
     * Convert token mask to channel type string.
     *
     * @param channelType Token mask.
     * @return Channel type string.
     */
    public static String convertMaskToChannel(int channelType) {
        // Builds the reverse table on every call. A code with no entry, such as the -1 that
        // convertChannelType returns for an unknown name, gives null rather than a string, so
        // callers must handle null.
        return new HashMap<Integer, String>() {{
            put(TokenTypeMask.TOKEN_XIAOMI, PUSH_TYPE_XIAOMI);
            put(TokenTypeMask.TOKEN_HUAWEI, PUSH_TYPE_HUAWEI);
            put(TokenTypeMask.TOKEN_UMENG, PUSH_TYPE_UMENG);
            put(TokenTypeMask.TOKEN_GETUI, PUSH_TYPE_GETUI);
            put(TokenTypeMask.TOKEN_MEIZU, PUSH_TYPE_MEIZU);
            put(TokenTypeMask.TOKEN_OPPO, PUSH_TYPE_OPPO);
            put(TokenTypeMask.TOKEN_VIVO, PUSH_TYPE_VIVO);
            put(TokenTypeMask.TOKEN_JPUSH, PUSH_TYPE_JPUSH);
            put(TokenTypeMask.TOKEN_FCM, PUSH_TYPE_FCM);
            put(TokenTypeMask.TOKEN_YY, PUSH_TYPE_YYPUSH);
        }}.get(channelType);
    }
}

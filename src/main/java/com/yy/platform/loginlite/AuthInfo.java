package com.yy.platform.loginlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.platform.loginlite.proto.ProtoHeader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * What the login SDK keeps about the app and the signed-in user: the request header, the region
 * set, and per uid the credit the server handed out at login (kept in the app's preferences, so
 * credit login works after a restart). The OTP is derived from that credit.
 */
public final class AuthInfo {
    private static final String PREFS = "loginlite_auth";
    private static final String REGION_SET_KEY = "regionSet";
    /** One OTP is valid for this long. */
    private static final long OTP_WINDOW_MS = 30_000L;

    private static Context sContext;
    private static String sAppId = "";
    private static String sServiceId = "";
    private static String sChannel = "";
    private static String sRegionSet;
    private static String sAntiBizName = "";
    private static int sABTest;
    private static boolean sChineseService;
    private static long sUid;

    private AuthInfo() {
    }

    public static synchronized void init(Context context, String appId, String serviceId, String channel,
                                         boolean chineseService) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        sAppId = appId == null ? "" : appId;
        sServiceId = serviceId == null ? "" : serviceId;
        sChannel = channel == null ? "" : channel;
        sChineseService = chineseService;
    }

    public static void setABTest(int abTest) {
        sABTest = abTest;
    }

    public static void setRegionSet(String regionSet) {
        sRegionSet = regionSet;
    }

    public static String getRegionSet() {
        return sRegionSet;
    }

    public static String getRegionSetKey() {
        return REGION_SET_KEY;
    }

    public static void setAntiBizName(String antiBizName) {
        sAntiBizName = antiBizName == null ? "" : antiBizName;
    }

    public static String getAntiBizName() {
        return sAntiBizName;
    }

    public static boolean isChineseService() {
        return sChineseService;
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static ProtoHeader getHeader() {
        String deviceId = sContext == null ? "" : HiidoSDK.x().e(sContext);
        return ProtoHeader.newBuilder()
                .setInfVer("1")
                .setAppId(sAppId)
                .setSys("2")
                .setSysVer(String.valueOf(Build.VERSION.SDK_INT))
                .setAppVer(sChannel)
                .setDeviceId(deviceId == null ? "" : deviceId)
                .setRegion(sRegionSet == null ? "" : sRegionSet)
                .setExt(sServiceId + (sABTest != 0 ? ";abtest=" + sABTest : ""))
                .build();
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the credit of uid and makes uid the signed-in user. serverTimeMs: when it was issued. */
    public static synchronized void saveAuth(long uid, String credit, long serverTimeMs) {
        sUid = uid;
        if (sContext == null) {
            return;
        }
        prefs().edit()
                .putString("credit_" + uid, credit == null ? "" : credit)
                .putLong("time_" + uid, serverTimeMs)
                .putLong("uid", uid)
                .apply();
    }

    /** "" when none is kept. */
    public static synchronized String getCredit(long uid) {
        if (sContext == null) {
            return "";
        }
        return prefs().getString("credit_" + uid, "");
    }

    /** Forgets the signed-in user; rmBind also drops its credit, so no credit login follows. */
    public static synchronized void logout(boolean rmBind) {
        long uid = sUid != 0 ? sUid : (sContext == null ? 0 : prefs().getLong("uid", 0));
        sUid = 0;
        if (sContext == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit().remove("uid");
        if (rmBind) {
            editor.remove("credit_" + uid).remove("time_" + uid);
        }
        editor.apply();
    }

    private static long signedInUid() {
        if (sUid == 0 && sContext != null) {
            sUid = prefs().getLong("uid", 0);
        }
        return sUid;
    }

    /**
     * A one-time password for uniqueId (another service's id): the HMAC-SHA256 of app id, uid,
     * uniqueId and the current 30-second window, keyed by the user's credit. Empty when nobody is
     * signed in.
     */
    public static byte[] getOtp(String uniqueId) {
        long uid = signedInUid();
        String credit = uid == 0 ? "" : getCredit(uid);
        if (credit.isEmpty()) {
            return new byte[0];
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(credit.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String text = sAppId + ":" + uid + ":" + (uniqueId == null ? "" : uniqueId) + ":"
                    + System.currentTimeMillis() / OTP_WINDOW_MS;
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(uid + ":");
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** The token other services of this app take: the OTP for the app's own service id. */
    public static byte[] getServiceOtp() {
        return getOtp(sServiceId);
    }
}

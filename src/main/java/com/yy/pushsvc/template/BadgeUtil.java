/*
 * Keeps an unread count in the private preferences file SP_BADGEUTIL under key SP_UNREAD_COUNT and
 * passes each updated value to g.a.a.a.a. clearCount, addBadge and reduceBadgeCount do nothing
 * when Build.BRAND equals the excluded brand, ignoring case. Otherwise they update the stored
 * count through their SP helper and then hand the result on. These three catch and log any
 * Throwable. The helpers read and then write the count in separate steps, and apply() finishes the
 * write asynchronously.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.yy.pushsvc.core.log.PushLog;

public class BadgeUtil {
    public static final String TAG = "BadgeUtil";

    public static final String SP_UNREAD_COUNT = "SP_UNREAD_COUNT";
    public static final String SP_BADGEUTIL = "SP_BADGEUTIL";

    /**
     * 清除角标（小米机型不处理）
     */
    public static void clearCount(Context context) {
        try {
            if (!Build.BRAND.equalsIgnoreCase("xiaomi")) {
                PushLog.inst().log("BadgeUtil,clearCount");
                clearCountSP(context);
                g.a.a.a.a(context, 0);
            }
        } catch (Throwable erro) {
            PushLog.inst().log("BadgeUtil,erro=" + erro);
        }
    }

    /**
     * Writes 0 to the stored count only. clearCount calls it before passing 0 on, so the stored
     * value is reset even if that later call throws.
     */
    public static void clearCountSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(SP_UNREAD_COUNT, 0).apply();
    }


    /**
     * 增加角标数量（小米机型不处理）
     */
    public static void addBadge(Context context, int count) {
        try {
            if (!Build.BRAND.equalsIgnoreCase("xiaomi")) {
                PushLog.inst().log("BadgeUtil,addBadge,count=" + count);
                int unReadCount = addCountSP(context, count);
                // The stored total stays as computed. Only the value passed on is floored at 0
                // here and capped at 99 below: a stored 120 shows 99, and a stored -2 shows 0.
                if (unReadCount <= 0) { //这里小于0 , 强制为0
                    unReadCount = 0;
                }
                // 角标最多显示99
                g.a.a.a.a(context, unReadCount > 99 ? 99 : unReadCount);
            }
        } catch (Throwable erro) {
            PushLog.inst().log("BadgeUtil,erro=" + erro);

        }
    }

    /**
     * Adds count, which may be negative, to the stored value and stores the sum unclamped. For
     * example, 3 stored plus 5 stores and returns 8.
     */
    public static int addCountSP(Context context, int count) {
        int unReadCount = getUnReadCount(context) + count;
        SharedPreferences sp = context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE);
        sp.edit().putInt(SP_UNREAD_COUNT, unReadCount).apply();
        return unReadCount;
    }

    public static int getUnReadCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE);
        return sp.getInt(SP_UNREAD_COUNT, 0);
    }

    /**
     * 减少角标数量（小米机型不处理）
     */
    public static void reduceBadgeCount(Context context, int count) {
        try {

            if (!Build.BRAND.equalsIgnoreCase("xiaomi")) {
                PushLog.inst().log("BadgeUtil,reduceBadgeCount,count=" + count);
                int unReadCount = reduceCountSP(context, count);
                g.a.a.a.a(context, unReadCount);
            }
        } catch (Throwable erro) {
            PushLog.inst().log("BadgeUtil,erro=" + erro);
        }

    }

    public static int reduceCountSP(Context context, int count) {
        // Unlike addCountSP, this floors the result at 0 before storing it. For example, 2 stored
        // minus 5 stores and returns 0.
        int unReadCount = getUnReadCount(context) - count;
        if (unReadCount <= 0) { //小于0时强制为0
            unReadCount = 0;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE);
        sp.edit().putInt(SP_UNREAD_COUNT, unReadCount).apply();
        return unReadCount;
    }
}

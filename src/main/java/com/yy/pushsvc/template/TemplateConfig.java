/*
 * Holds options for template notifications: badge count listener, small and large icon resources,
 * image failure callback and two feature switches, each setter returning the config for chaining.
 * Both switches start false and both icons start as one bundled drawable.
 */
package com.yy.pushsvc.template;

import android.util.Log;

import com.yy.pushsvc.bridge.IBadgeCount;

import org.json.JSONObject;

public class TemplateConfig {

    public static final String TAG = "TemplateConfig";

    /**
     * Default badge rule over extra.pushsdk.redpoint: type 102 clears the stored badge count
     * through TemplateManager yet still returns count, types 1 and 2 return 0, any other type
     * returns count. Example: {"count":5,"type":102} clears, then returns 5; a missing pushsdk or
     * redpoint object makes the lookup throw and the catch returns 0.
     */
    public static IBadgeCount DEFAULT_BADGE_COUNT_LISTENER = new IBadgeCount() {
        @Override
        public int getBadgeCount(JSONObject extra) {
            try {
                JSONObject pushSdk = extra.optJSONObject("pushsdk");
                JSONObject redpoint = pushSdk.optJSONObject("redpoint");
                // optInt gives 0 when count or type is absent.
                int count = redpoint.optInt("count");
                redpoint.optInt("max");
                int type = redpoint.optInt("type");
                if (type == 102) {
                    TemplateManager.getInstance().clearBadgeCount();
                } else if (type == 1 || type == 2) {
                    return 0;
                }
                return count;
            } catch (Throwable e) {
                Log.e("TAG", "getBadgeCount: ", e);
            }
            return 0;
        }
    };

    public IBadgeCount badgeCountListener;
    public int smallIconResourceId;
    public int largeIconResourceId;
    public IImgFailCallback imgFailCallback;
    public boolean isEnableBadge;
    public boolean isEnableCustomHeadsUpContentView;

    public TemplateConfig() {
        smallIconResourceId = largeIconResourceId = com.solbevio.allstudy.R.drawable.yy_bear_logo;
        badgeCountListener = DEFAULT_BADGE_COUNT_LISTENER;
    }

    /**
     * Restores the default if null was set, so this getter never returns null.
     */
    public IBadgeCount getBadgeCountListener() {
        if (badgeCountListener == null) {
            badgeCountListener = DEFAULT_BADGE_COUNT_LISTENER;
        }
        return badgeCountListener;
    }

    public int getSmallIconResourceId() {
        return smallIconResourceId;
    }

    public int getLargeIconResourceId() {
        return largeIconResourceId;
    }

    public IImgFailCallback getImgFailCallback() {
        return imgFailCallback;
    }

    /**
     * 设置角标监听
     */
    public TemplateConfig setBadgeCountListener(IBadgeCount badgeCountListener) {
        this.badgeCountListener = badgeCountListener;
        return this;
    }

    /**
     * 设置通知栏图标
     */
    public TemplateConfig setNofiticationIcon(int smallIconResourceId, int largeIconResourceId) {
        this.smallIconResourceId = smallIconResourceId;
        this.largeIconResourceId = largeIconResourceId;
        return this;
    }

    /**
     * 设置图片下载失败回调
     */
    public TemplateConfig setImgFailCallback(IImgFailCallback imgFailCallback) {
        this.imgFailCallback = imgFailCallback;
        return this;
    }


    /**
     * 是否开启角标功能
     * 默认不开启
     */
    public TemplateConfig setEnableBadge(boolean enableBadge) {
        isEnableBadge = enableBadge;
        return this;
    }

    /**
     * 是否开启定制悬浮窗
     */
    public TemplateConfig setEnableCustomHeadsUpContentView(boolean enableCustomHeadsUpContentView) {
        isEnableCustomHeadsUpContentView = enableCustomHeadsUpContentView;
        return this;
    }

    public boolean isEnableBadge() {
        return isEnableBadge;
    }


    public boolean isEnableCustomHeadsUpContentView() {
        return isEnableCustomHeadsUpContentView;
    }
}

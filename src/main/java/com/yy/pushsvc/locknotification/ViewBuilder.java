/*
 * Builds the views for a lock-screen notification page and handles clicks on them.
 * getNotificationView turns each LockInfo payload into a template-driven view inside a clipped
 * LinearLayout, and wires a MyViewClickListener to each view. On a click, the listener dismisses
 * the keyguard or works around it, forwards the click intent as a broadcast, reports the click and
 * finishes the hosting activity. gotoDisableKeyguard is the fallback for devices where the
 * platform dismiss API is not used; it launches DisableKeyguardActivity from the main looper.
 */
package com.yy.pushsvc.locknotification;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.template.OnViewClickListener;
import com.yy.pushsvc.template.PushNotModleUtil;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.template.ViewEntity;
import com.yy.pushsvc.template.YYPushCustomViewUtil;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.widget.ClipLinearview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViewBuilder {
    public static final String TAG = "LockViewBuilder";

    /**
     * Posts the launch to the main looper with a delay that depends on the platform: no delay on
     * Android O and later except Oppo ROMs, and 500 ms otherwise. The launch goes through
     * act.getApplication(), which stays usable even though the caller finishes act right after
     * this returns.
     */
    public static void gotoDisableKeyguard(final Activity act) {
        long delay = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !RomUtils.isOppo() ){
            delay = 0;
        } else {
            delay = 500;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DisableKeyguardActivity.launch(act.getApplication());
            }
        }, delay);
    }

    /**
     * Sends the PushLockNotificationClicked event with the intent's msgId and pushId extras. A
     * missing msgId becomes 0, and a missing pushId becomes the text "null" through
     * String.valueOf. Failures are logged and swallowed, so a reporting error does not stop the
     * click flow.
     */
    private void reportClick(Intent in) {
        if(in==null) return;
        try {
            long msgId = in.getLongExtra("msgId", 0);
            String pushId = in.getStringExtra("pushId");
            String channelType = in.getStringExtra("channelType");
            Property hiidoProFollowScreenSwitch = new Property();
            hiidoProFollowScreenSwitch.putString("msgid", String.valueOf(msgId));
            hiidoProFollowScreenSwitch.putString("pushid", String.valueOf(pushId));

            PushReporter.getInstance().reportNotificationEventToHiido(
                    TokenStore.getInstance().getBindAccount(),
                    "PushLockNotificationClicked",
                    channelType,
                    hiidoProFollowScreenSwitch);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",reportClick,erro=" + e);
        }
    }


    /**
     * A non-static inner class, so it can call the enclosing ViewBuilder's reportClick. One
     * instance is created per template view, and it holds the activity that shows the lock page.
     */
    public class MyViewClickListener implements OnViewClickListener {
        public Activity act;
        public MyViewClickListener(Activity act) {
            this.act = act;
        }

        /**
         * Returns false when the keyguard service is unavailable or the API level is below Jelly
         * Bean, where isKeyguardLocked does not exist.
         */
        private boolean isKeyguardLocked(){
            KeyguardManager km= (KeyguardManager)act.getSystemService(Context.KEYGUARD_SERVICE);
            boolean isLock = false;
            if (km!=null && Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
                isLock = km.isKeyguardLocked();
            }
            return isLock;
        }

        @Override
        public void onViewClick(final Intent in) {
            try {
                if (act != null) {
                    KeyguardManager mKeyguardManager = (KeyguardManager) act.getSystemService(Context.KEYGUARD_SERVICE);
                    if (mKeyguardManager != null) {
                        // On Android O and later, Oppo excluded, the system dismiss API is used.
                        // The broadcast, the report and finish happen only after dismissal
                        // succeeds; a cancelled or failed dismissal only logs and leaves the
                        // activity open.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !RomUtils.isOppo()) {
                            KeyguardManager.KeyguardDismissCallback keyguardDismissCallback = new KeyguardManager.KeyguardDismissCallback() {
                                @Override
                                public void onDismissCancelled() {
                                    PushLog.inst().log("KeyguardDismissCallback,onDismissCancelled");
                                    super.onDismissCancelled();
                                }

                                @Override
                                public void onDismissError() {
                                    PushLog.inst().log("KeyguardDismissCallback,onDismissError");
                                    super.onDismissError();
                                }

                                @Override
                                public void onDismissSucceeded() {
                                    PushLog.inst().log("KeyguardDismissCallback,onDismissSucceeded");
                                    act.sendBroadcast(in);
                                    reportClick(in);

                                    act.finish();
                                    super.onDismissSucceeded();
                                }
                            };

                            mKeyguardManager.requestDismissKeyguard(act, keyguardDismissCallback);
                        } else {
                            // On a locked device without the dismiss API, this launches
                            // DisableKeyguardActivity after the delay, reports the click and
                            // finishes. The click intent itself is not broadcast in this branch.
                            if (isKeyguardLocked()){
                                gotoDisableKeyguard(act);

                                reportClick(in);
                                act.finish();
                            } else {
                                act.sendBroadcast(in);

                                reportClick(in);
                                act.finish();
                            }

                        }

                    }
                }
            } catch (Throwable e) {
                PushLog.inst().log(TAG + ",onViewClick,erro=" + e);
            }

        }
    }

    /**
     * Builds one view per lock entry whose template is known. Example: three entries whose large
     * types all map to stored templates give three layouts; an entry with no stored template or no
     * parsed view is dropped silently. Any exception, such as a payload missing
     * yycustompushlargetype, ends the loop, returns the views built so far and skips
     * handlePushImages.
     */
    public List<View> getNotificationView(final Activity act,
                                          ArrayList<LockInfo> Lockparams,
                                          boolean blackWallStyle) {
        List<View> unreadNumViewList = new ArrayList<>();
        try {
            // A single util instance is shared across all entries; init is called again for each
            // entry, and handlePushImages is called once after the loop instead of per entry.
            YYPushCustomViewUtil yyPushCustomViewUtil = new YYPushCustomViewUtil();

            if (Lockparams != null && Lockparams.size() > 0) {
                for (LockInfo locknotifyInfo : Lockparams) {

                    LinearLayout linearLayout = new ClipLinearview(act);
                    // The background follows the wall style: black when blackWallStyle is true,
                    // white otherwise.
                    linearLayout.setBackgroundColor(blackWallStyle ?  Color.BLACK: Color.WHITE);
                    JSONObject payloadJson = new JSONObject(locknotifyInfo.payload);
                    int notificationModleType = payloadJson.getInt("yycustompushlargetype");

                    //根据notificationModleType_key 获取对应模板json模板文件
                    String modleJsonStr = PushNotModleUtil.getInstance(act).getFromData( "" + notificationModleType);

                    if (!TextUtils.isEmpty(modleJsonStr)) {
                        // Each entry's ids, channel and payload re-initialise the shared util
                        // before its content is parsed into linearLayout.
                        yyPushCustomViewUtil.init(locknotifyInfo.pushId + "",
                                locknotifyInfo.msgId,
                                locknotifyInfo.channelType,
                                0,
                                payloadJson,
                                act,
                                true,
                                modleJsonStr,
                                TemplateManager.getInstance().getConfig().getImgFailCallback());

                        ViewEntity viewEntity = yyPushCustomViewUtil.parsePushCustomContent(false, linearLayout,
                                new MyViewClickListener(act));


                        // Only entries that produced a view are added, so the list can be shorter
                        // than Lockparams.
                        if(viewEntity!=null && viewEntity.mView!=null){
                            linearLayout.addView(viewEntity.mView);
                            unreadNumViewList.add(linearLayout);

                        }

                    }

                }
            }

            yyPushCustomViewUtil.handlePushImages(null,0);

        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",showNotification()," + "erro=" + e.toString());
        }
        return unreadNumViewList;
    }
}

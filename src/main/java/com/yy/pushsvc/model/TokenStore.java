/*
 * Keeps the push tokens reported by each channel in one process-wide instance, mirrors them in
 * memory and in a PushDBHelper database, and tells the host app about token, bind and tag results
 * through broadcasts limited to its own package. init must run once with a Context to load the
 * stored device row and the saved per-channel tokens; while mDbHelper is still null, addToken
 * keeps tokens only in memory, and init later saves a pending "yypush" token. The getters combine
 * the live mTokens map with the values loaded from the database, and getTokenMask and getSysToken
 * use them to pick the device's vendor channel. Notification click and show reports go to the
 * database, to an HTTP reporter and to PushReporter, tagged with the bound account.
 */
package com.yy.pushsvc.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushReportStatisticsHttp;
import com.yy.pushsvc.services.report.YYTokenBindHttp;
import com.yy.pushsvc.services.report.YYTokenUnBindHttp;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushDBHelper;
import com.yy.pushsvc.util.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state lives on the one instance in mInstance; fields are volatile or guarded by locks on
 * mTokens, mDbHelper, mDeviceInfo or mBindInfo.
 */
public class TokenStore {

    public static final String TAG = "TokenStore";

    /**
     * Keys in the database's string key/value table; one shared key holds the token of whichever
     * vendor channel (OPPO, Xiaomi, HUAWEI, Meizu, vivo) was added last.
     */
    public static final String DB_KEY_THIRD_PARTY_TOKEN = "DBKeyThirdPartyToken";
    public static final String DB_KEY_UMENG_TOKEN = "DBKeyUmengToken";

    public static final String DB_KEY_FCM_TOKEN = "DBKeyFcmToken";

    /**
     * Stored as text; getJiGuangPushSwitch treats only "true" as on when the key exists, and a
     * missing key as on.
     */
    public static final String DB_KEY_JIGUANG_PUSH_SWITCH = "DBKeyJiGuangPushSwitch";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static TokenStore mInstance = new TokenStore();
    /**
     * Null until init, or until a lazy report or switch method calls PushDBHelper.getInstance;
     * many methods skip database work while it is null.
     */
    public volatile PushDBHelper mDbHelper = null;

    /**
     * Set at the end of init so later init calls return at once.
     */
    public volatile boolean mIsInit = false;

    /**
     * Replaced by the stored row in init; before that it only holds a yypush token set by
     * addToken. It is also the lock for reading the device id and token.
     */
    public volatile PushDBHelper.PushDeviceInfo mDeviceInfo = new PushDBHelper.PushDeviceInfo();
    /**
     * Held only in memory here: saveBindInfo swaps the whole object and removeBindInfo blanks its
     * account.
     */
    public volatile PushDBHelper.PushAccountInfo mBindInfo = new PushDBHelper.PushAccountInfo();

    /**
     * Latest token for each channel name passed to addToken, such as "yypush", "Umeng", "FCM" or a
     * vendor name; entries are added or overwritten but never removed here.
     */
    public ConcurrentHashMap<String, String> mTokens = new ConcurrentHashMap<String, String>();

    /**
     * Loaded from the database in init and used when a channel has not reported a token in this
     * process; getTokenMask also refreshes mUmengToken and mFcmToken from mTokens.
     */
    public volatile String mThirdPartyToken = "";
    public volatile String mUmengToken = "";

    public volatile String mFcmToken = "";

    /**
     * Set in init; addToken retries failed bind and unbind calls only once it is non-null.
     */
    public Context mContext;

    public static TokenStore getInstance() {
        return mInstance;
    }

    /**
     * The method lock together with mIsInit makes the loading run once; a second caller waits and
     * then returns at the mIsInit check.
     */
    public synchronized void init(Context ct) {

        if (mIsInit) {
            return;
        }

        mContext = ct;
        mDbHelper = PushDBHelper.getInstance(ct);

        // May return null when no row is stored, which the branch below handles.
        mDeviceInfo = mDbHelper.getPushDeviceInfo();

        // No stored row yet: build device info from AppInfo with an empty token. It is written
        // to the database by addToken, or below when a yypush token arrived before init.
        if (mDeviceInfo == null) {
            mDeviceInfo = new PushDBHelper.PushDeviceInfo();
            mDeviceInfo.mDeviceID = AppInfo.instance().getDeviceID(ct).getBytes();
            mDeviceInfo.mMac = AppInfo.instance().getMac(ct).getBytes();
            mDeviceInfo.mToken = "";
        } else {
            // Empty fields of a stored row are refilled from AppInfo so getDeviceID has bytes to
            // convert.
            if (mDeviceInfo.mDeviceID == null || mDeviceInfo.mDeviceID.length == 0) {
                mDeviceInfo.mDeviceID = AppInfo.instance().getDeviceID(ct).getBytes();
            }
            if (mDeviceInfo.mMac == null || mDeviceInfo.mMac.length == 0) {
                mDeviceInfo.mMac = AppInfo.instance().getMac(ct).getBytes();
            }
            // Normalised to "" so the equals check below and in addToken can run on it.
            if (mDeviceInfo.mToken == null) {
                mDeviceInfo.mToken = "";
            }
        }

        // Keep a yypush token that was dispatched before init, and persist it.
        String pendingToken = mTokens.get("yypush");
        // Example: the stored token is "" and mTokens holds "yypush" mapped to "abc", so the row
        // is saved with "abc"; an equal token skips the write.
        if (!TextUtils.isEmpty(pendingToken) && !pendingToken.equals(mDeviceInfo.mToken)) {
            synchronized (mDbHelper) {
                mDeviceInfo.mToken = pendingToken;
                mDbHelper.savePushDeviceInfo(mDeviceInfo);
            }
        }

        // Each key is read only when present, so the fields keep their "" default on a fresh
        // database.
        if (mDbHelper.hasStrKey(DB_KEY_THIRD_PARTY_TOKEN)) {
            mThirdPartyToken = mDbHelper.getStrVal(DB_KEY_THIRD_PARTY_TOKEN);
        }

        if (mDbHelper.hasStrKey(DB_KEY_UMENG_TOKEN)) {
            mUmengToken = mDbHelper.getStrVal(DB_KEY_UMENG_TOKEN);
        }

        if (mDbHelper.hasStrKey(DB_KEY_FCM_TOKEN)) {
            mFcmToken = mDbHelper.getStrVal(DB_KEY_FCM_TOKEN);
        }

        mIsInit = true;
    }

    /**
     * Records the token in mTokens first, then persists it by channel when the database is open,
     * then retries any pending failed bind and unbind from the HTTP helpers.
     */
    public void addToken(String channelType, String token) {
        // The mTokens lock pairs with getTokenMask and getSysToken, which read several keys in one
        // pass under the same lock.
        synchronized (mTokens) {
            PushLog.inst().log("TokenStore.addToken, type = " + channelType + ",token = " + token);
            mTokens.put(channelType, token);
        }
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                switch (channelType) {
                    case "yypush":
                        synchronized (mDeviceInfo) {
                            // Saves the device row only when the stored token differs, so a
                            // repeated yypush token causes no database write.
                            if (mDeviceInfo.mToken == null || mDeviceInfo.mToken.equals("") || !mDeviceInfo.mToken.equals(token)) {
                                mDeviceInfo.mToken = token;
                                mDbHelper.savePushDeviceInfo(mDeviceInfo);
                            }
                        }
                        break;

                    // All five vendors share DB_KEY_THIRD_PARTY_TOKEN, so the last vendor token
                    // added overwrites any earlier one.
                    case "OPPO":
                    case "Xiaomi":
                    case "HUAWEI":
                    case "Meizu":
                    case "vivo":
                        mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_THIRD_PARTY_TOKEN, token);
                        break;
                    case "Umeng":
                        mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_UMENG_TOKEN, token);
                        break;
                    case "FCM":
                        mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_FCM_TOKEN, token);
                        break;

                    // Unknown channel names stay only in mTokens and are not persisted.
                    default:
                        break;

                }
            }
        } else {
            // Without a database the yypush token goes only into the in-memory row; init later
            // saves it from mTokens.
            if (channelType.equals("yypush")) {
                mDeviceInfo.mToken = token;
            }
        }

        // Each pending failed request is retried on every added token, and only when a Context
        // from init is available.
        TicketInfo bindInfo = YYTokenBindHttp.getinstance().getBindFailedAccount();
        if (bindInfo != null && mContext != null) {
            YYTokenBindHttp.getinstance().bindAccount(mContext, bindInfo);
        }

        String unBindAccount = YYTokenUnBindHttp.getinstance().getUnBindFailedAccount();
        if (!StringUtil.isNullOrEmpty(unBindAccount) && mContext != null) {
            YYTokenUnBindHttp.getinstance().unBindAccount(mContext, unBindAccount);
        }

    }

    /**
     * Checks and saves under one mDbHelper lock, so two threads cannot both pass the duplicate
     * check for one msgId; the nested lock in isDuplicateMsg is reentrant. Without a database the
     * message is not stored.
     */
    public void saveRecvMsg(PushDBHelper.PushRecvMsg msg) {
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                if (!isDuplicateMsg(msg.msgId)) {
                    mDbHelper.saveRecvMsg(msg);
                }
            }
        }
    }

    /**
     * Reports false (not a duplicate) while the database is not open.
     */
    public boolean isDuplicateMsg(long msgId) {
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                return mDbHelper.isDuplicateMsg(msgId);
            }
        }

        return false;
    }

    /**
     * 分发token
     */
    public void dispatchToken(Context ctx, String type, String token) {
        PushLog.inst().log("TokenStore.dispatcherToken, token from: " + type + ",value:" + token);

        // A null or empty token is neither stored nor broadcast.
        if (TextUtils.isEmpty(token))
            return;


        addToken(type, token);

        // The broadcast carries the token as bytes under "token_key_v1" and its channel under
        // "RealTokenType"; setPackage limits delivery to the app's own package.
        String pushAction = AppRuntimeUtil.getPushReceiverAction(ctx);
        Intent broadcastIntent = new Intent(pushAction);
        broadcastIntent.setPackage(ctx.getApplicationContext().getPackageName());
        broadcastIntent.putExtra("token_key_v1", token.getBytes());
        broadcastIntent.putExtra("RealTokenType", type);
        ctx.sendBroadcast(broadcastIntent);

    }

    /**
     * appId is only logged; receivers tell a bind result from an unbind result by the extra key,
     * "RegPushAppRes" here and "UnregPushAppRes" below.
     */
    public void dispatchBindRes(Context ctx, int appId, String account, int res) {
        PushLog.inst().log("TokenStore.dispatchBindRes, appId/account/rescode = " + appId + "/" + account + "/" + res);
        String pushAction = AppRuntimeUtil.getPushReceiverAction(ctx);
        Intent broadcastIntent = new Intent(pushAction);
        broadcastIntent.setPackage(ctx.getApplicationContext().getPackageName());
        broadcastIntent.putExtra("RegPushAppRes", res);
        broadcastIntent.putExtra("account", account);
        ctx.sendBroadcast(broadcastIntent);
    }

    public void dispatchUnBindRes(Context ctx, int appId, String account, int res) {
        PushLog.inst().log("TokenStore.dispatchUnBindRes, appId/account/rescode = " + appId + "/" + account + "/" + res);
        String pushAction = AppRuntimeUtil.getPushReceiverAction(ctx);
        Intent broadcastIntent = new Intent(pushAction);
        broadcastIntent.setPackage(ctx.getApplicationContext().getPackageName());
        broadcastIntent.putExtra("UnregPushAppRes", res);
        broadcastIntent.putExtra("account", account);
        ctx.sendBroadcast(broadcastIntent);
    }

    /**
     * appID is only logged; the set and delete tag results differ only in the extra key,
     * "setTagRes" or "delTagRes".
     */
    public void dispatchSetTagRes(Context ctx, int appID, int res) {
        PushLog.inst().log("TokenStore.dispatchSetTagRes, appID/rescode = " + appID + "/" + res);
        String pushAction = AppRuntimeUtil.getPushReceiverAction(ctx);
        Intent broadcastIntent = new Intent(pushAction);
        broadcastIntent.setPackage(ctx.getApplicationContext().getPackageName());
        broadcastIntent.putExtra("setTagRes", res);

        ctx.sendBroadcast(broadcastIntent);
    }

    public void dispatchDelTagRes(Context ctx, int appID, int res) {
        PushLog.inst().log("TokenStore.dispatchDelTagRes, appID/rescode = " + appID + "/" + res);
        String pushAction = AppRuntimeUtil.getPushReceiverAction(ctx);
        Intent broadcastIntent = new Intent(pushAction);
        broadcastIntent.setPackage(ctx.getApplicationContext().getPackageName());
        broadcastIntent.putExtra("delTagRes", res);

        ctx.sendBroadcast(broadcastIntent);
    }

    /**
     * Decodes the stored bytes with the platform default charset; any exception, such as a null
     * array, yields "".
     */
    public String getDeviceID() {
        try {
            synchronized (mDeviceInfo) {
                return new String(mDeviceInfo.mDeviceID);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives the yypush token from the device row; it is "" after init until a token is known.
     */
    public String getTokenID() {
        try {
            synchronized (mDeviceInfo) {
                return mDeviceInfo.mToken;
            }
        } catch (Exception e) {
            return "";
        }
    }

    // Bit mask of the available push channels (vendor channel, plus 4 when an Umeng token exists).
    public int getTokenMask() {
        int tokenMask = 0;

        // Vendors are checked in the fixed order Xiaomi, HUAWEI or honor, OPPO, Meizu, vivo; one
        // matches when it reported a token in this process, or when a stored vendor token exists
        // and Build names that maker. Example: a HUAWEI device with a stored vendor token and an
        // Umeng token gives 2 + 4 = 6.
        synchronized (mTokens) {
            if (mTokens.containsKey("Xiaomi")
                    || (!TextUtils.isEmpty(mThirdPartyToken) && Build.MANUFACTURER.equalsIgnoreCase("Xiaomi"))) {
                if (mTokens.containsKey("Umeng") || !TextUtils.isEmpty(mUmengToken))
                    tokenMask = 5;
                else
                    tokenMask = 1;
            } else if (mTokens.containsKey("HUAWEI")
                    || (!TextUtils.isEmpty(mThirdPartyToken) && (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.MANUFACTURER.equalsIgnoreCase("honor")))) {
                if (mTokens.containsKey("Umeng") || !TextUtils.isEmpty(mUmengToken))
                    tokenMask = 6;
                else
                    tokenMask = 2;
            } else if (mTokens.containsKey("OPPO")
                    || (!TextUtils.isEmpty(mThirdPartyToken) && Build.BRAND.equals("OPPO"))) {
                if (mTokens.containsKey("Umeng") || !TextUtils.isEmpty(mUmengToken))
                    tokenMask = 36;
                else
                    tokenMask = 32;
            } else if (mTokens.containsKey("Meizu")
                    || (!TextUtils.isEmpty(mThirdPartyToken) && Build.BRAND.equalsIgnoreCase("Meizu"))) {
                if (mTokens.containsKey("Umeng") || !TextUtils.isEmpty(mUmengToken))
                    tokenMask = 20;
                else
                    tokenMask = 16;
            } else if (mTokens.containsKey("vivo")
                    || (!TextUtils.isEmpty(mThirdPartyToken) && Build.MANUFACTURER.equals("vivo"))) {
                if (mTokens.containsKey("Umeng") || !TextUtils.isEmpty(mUmengToken))
                    tokenMask = 68;
                else
                    tokenMask = 64;
            } else {
                // With no vendor match, devices abroad report FCM as 128 and others Umeng as 4,
                // and 0 when that token is missing too; the getters copy any map value into the
                // cached field first.
                if (AppInfo.isAbroad()) {
                    mFcmToken = getFcmToken();
                    if (mTokens.containsKey("FCM") || !TextUtils.isEmpty(mFcmToken)) {
                        tokenMask = 128;
                    }
                } else {
                    mUmengToken = getUMengToken();
                    if (mTokens.containsKey("Umeng") || !TextUtils.isEmpty(mUmengToken)) {
                        tokenMask = 4;
                    }
                }
            }
        }

        PushLog.inst().log("TokenStore- getTokenMask: " + tokenMask);
        return tokenMask;
    }

    /**
     * Uses the same vendor order as getTokenMask but without the Build checks, falling back to the
     * stored shared vendor token, which may be "".
     */
    public String getSysToken() {
        String uToken = "";
        try {
            synchronized (mTokens) {
                if (mTokens.containsKey("Xiaomi")) {
                    uToken = mTokens.get("Xiaomi");
                } else if (mTokens.containsKey("HUAWEI")) {
                    uToken = mTokens.get("HUAWEI");
                } else if (mTokens.containsKey("OPPO")) {
                    uToken = mTokens.get("OPPO");
                } else if (mTokens.containsKey("Meizu")) {
                    uToken = mTokens.get("Meizu");
                } else if (mTokens.containsKey("vivo")) {
                    uToken = mTokens.get("vivo");
                } else {
                    uToken = mThirdPartyToken;
                }

            }
        } catch (Exception e) {
            PushLog.inst().log("TokenStore.getSysToken:  exception" + e.toString());
            return uToken;
        }
        PushLog.inst().log("TokenStore.getSysToken:  " + uToken);
        return uToken;
    }

    /**
     * Missing key and missing database both count as on, so the switch is off only when the key
     * exists with text other than "true".
     */
    public boolean getJiGuangPushSwitch() {
        if (mDbHelper != null) {
            if (mDbHelper.hasStrKey(DB_KEY_JIGUANG_PUSH_SWITCH)) {
                if (mDbHelper.getStrVal(DB_KEY_JIGUANG_PUSH_SWITCH).equals("true")) {
                    PushLog.inst().log("TokenStore.getJiGuangPushSwitch JiGuangSwitch is on");
                    return true;
                }
                PushLog.inst().log("TokenStore.getJiGuangPushSwitch JiGuangSwitch is off");
                return false;
            }

            PushLog.inst().log("TokenStore.getJiGuangPushSwitch db has no JiGuangSwitch");
            return true;
        }
        PushLog.inst().log("TokenStore.getJiGuangPushSwitch mDbHelper is null");
        return true;
    }

    /**
     * The write runs on PushThreadPool, so an immediate getJiGuangPushSwitch may still read the
     * old value; the catch covers only scheduling, not failures inside run. The database is opened
     * lazily if init has not run.
     */
    public void saveJiGuangPushSwitchToDb(Context ctx, String switchID) {
        try {
            final String switchValue = switchID;
            final Context contex = ctx;
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (mDbHelper != null) {
                        PushLog.inst().log("TokenStore.saveJiGuangPushSwitchToDb mDbHelper is not null, call addOrUpdateStrKey2StrVal");
                        mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_JIGUANG_PUSH_SWITCH, switchValue);
                    } else {
                        PushLog.inst().log("TokenStore.saveJiGuangPushSwitchToDb mDbHelper is null, call PushDBHelper first and then call addOrUpdateStrKey2StrVal");
                        mDbHelper = PushDBHelper.getInstance(contex);
                        mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_JIGUANG_PUSH_SWITCH, switchValue);
                    }
                }
            });
        } catch (Exception e) {
            PushLog.inst().log("TokenStore.saveJiGuangPushSwitchToDb exception:" + e);
        }
    }

    /**
     * Prefers the token reported in this process over the one loaded from the database; entries
     * are never removed, so get after containsKey finds the value without taking the mTokens lock.
     */
    public String getUMengToken() {
        String uToken = "";
        try {
            if (mTokens.containsKey("Umeng")) {
                uToken = mTokens.get("Umeng");
            } else {
                uToken = mUmengToken;
            }
        } catch (Exception e) {
            PushLog.inst().log("TokenStore- getUMengToken: " + Log.getStackTraceString(e));
            return "";
        }

        PushLog.inst().log("TokenStore- getUMengToken: " + uToken);
        return uToken;
    }

    /**
     * Same lookup as getUMengToken: the FCM token from mTokens first, else the value loaded in
     * init.
     */
    public String getFcmToken() {
        String fcmToken = "";
        try {
            if (mTokens.containsKey("FCM")) {
                fcmToken = mTokens.get("FCM");
            } else {
                fcmToken = mFcmToken;
            }
        } catch (Exception e) {
            PushLog.inst().log("TokenStore- getFcmToken: " + Log.getStackTraceString(e));
            return "";
        }

        PushLog.inst().log("TokenStore- getFcmToken: " + fcmToken);
        return fcmToken;
    }

    /**
     * Only mTokens is consulted, so a channel known only from the database gives "".
     */
    public String getTokenByType(String channelType) {
        String token = "";
        try {
            if (mTokens.containsKey(channelType)) {
                token = mTokens.get(channelType);
            }
        } catch (Exception e) {
            PushLog.inst().log("TokenStore- getTokenByType: " + Log.getStackTraceString(e));
            return "";
        }

        PushLog.inst().log("TokenStore- getTokenByType: channel=" + channelType + ",token=" + token);
        return token;
    }

    /**
     * Keeps the account only in memory; nothing is written to the database here.
     */
    public void saveBindInfo(PushDBHelper.PushAccountInfo bindInfo) {
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                synchronized (mBindInfo) {
                    mBindInfo = bindInfo;
                }
            }
        }
    }

    /**
     * Blanks the account, so getBindAccount then returns 0.
     */
    public void removeBindInfo() {
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                synchronized (mBindInfo) {
                    mBindInfo.mAccount = "";
                }
            }
        }
    }

    /**
     * Deletes only the stored device row; the in-memory mDeviceInfo keeps its values.
     */
    public void removeDeviceinfo() {
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                if (mDbHelper != null)
                    mDbHelper.removePushDeviceInfo();
            }
        }
    }

    /**
     * Parses the account as a number, e.g. "12345" gives 12345; "", non-numeric text or a null
     * account (caught as a Throwable) gives 0.
     */
    public long getBindAccount() {
        long bindAccount = 0;
        synchronized (mBindInfo) {
            try {
                if (!mBindInfo.mAccount.equals(""))
                    bindAccount = Long.parseLong(mBindInfo.mAccount);
            } catch (Throwable item) {
            }
        }
        return bindAccount;
    }

    /**
     * Opens the database lazily when needed; an empty result is returned as null, so callers test
     * for null rather than length.
     */
    public synchronized JSONArray getUnReportedStasticsFromDb(Context context) {
        JSONArray array = null;
        PushLog.inst().log("TokenStore.getUnReportedStasticsFromDb");
        if (mDbHelper != null) {
            array = mDbHelper.getUnReportedStatistics();
            if (array.length() == 0) {
                return null;
            }
            return array;
        } else {
            mDbHelper = PushDBHelper.getInstance(context);
            array = mDbHelper.getUnReportedStatistics();
            if (array.length() == 0) {
                return null;
            }
            return array;
        }
    }

    /**
     * Passes msgID and report to clearReportStatistics, opening the database first when init has
     * not run.
     */
    public synchronized void removeReportedStatistics(Context context, long msgID, int report) {
        if (mDbHelper != null) {
            mDbHelper.clearReportStatistics(msgID, report);
        } else {
            mDbHelper = PushDBHelper.getInstance(context);
            mDbHelper.clearReportStatistics(msgID, report);
        }
    }

    /**
     * Click report path: build one JSON item, record it in the database, send it by HTTP, then
     * send a "PushNotificationClicked" event with the bound account. Both ids being 0 drops the
     * report before anything is recorded.
     */
    public synchronized void uploadChannelReportStatistics(Context context, String channelType, long msgID, long pushID, int state, boolean unreadFlag) {
        PushLog.inst().log("TokenStore- uploadChannelReportStatistics: channelType:" + channelType + ", msgID:" + msgID + ", pushId:" + pushID + ", state :" + state + ", unreadFlag " + unreadFlag);
        try {
            if (context != null)
                PushReporter.getInstance().init(context.getApplicationContext());

            if (pushID == 0 && msgID == 0) {
                PushLog.inst().log("TokenStore- uploadChannelReportStatistics: pushid&msgid is 0");
                return;
            }

            JSONObject item = new JSONObject();
            String uToken = "";
            // Umeng clicks carry the Umeng token; every other channel carries the vendor token
            // from getSysToken.
            if (channelType.equals("Umeng"))
                uToken = getUMengToken();
            else
                uToken = getSysToken();
            item.put("type", PushChannelType.convertChannelType(channelType));
            item.put("msgID", msgID);
            item.put("pushID", pushID);
            item.put("stat", state);
            item.put("thirdToken", uToken);
            JSONArray array = new JSONArray();
            array.put(item);

            // With a null context and no open database, the record and the HTTP send are skipped,
            // but the event below is still sent.
            if (mDbHelper != null) {
                mDbHelper.recordReportStatistics(channelType, msgID, pushID, state, uToken);
            } else {
                if (context != null) {
                    mDbHelper = PushDBHelper.getInstance(context);
                    mDbHelper.recordReportStatistics(channelType, msgID, pushID, state, uToken);
                }
            }

            if (context != null)
                YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context.getApplicationContext(), array);

            Property property = new Property();
            property.putString("msgid", String.valueOf(msgID));
            property.putString("pushid", String.valueOf(pushID));
            property.putString("unread", String.valueOf(unreadFlag));
            PushReporter.getInstance().reportNotificationEventToHiido(getBindAccount(), "PushNotificationClicked", channelType, property);
        } catch (Exception e) {
            PushLog.inst().log("TokenStore.uploadChannelReportStatistics exception:" + e);
        }
    }

    /**
     * Returns 1 when both ids are 0 and nothing is sent, otherwise 0, even when reporting threw.
     */
    public synchronized int uploadNotificationShowReport(Context context, String channelType, long msgID, long pushID, boolean unreadFlag) {
        PushLog.inst().log("TokenStore- uploadNotificationShowReport channelType:" + channelType + ", msgID:" + msgID + ", pushId:" + pushID + ", unreadFlag " + unreadFlag);
        try {
            if (context != null)
                PushReporter.getInstance().init(context.getApplicationContext());
            if (pushID == 0 && msgID == 0) {
                PushLog.inst().log("TokenStore- uploadNotificationShowReport: pushid&msgid is 0");
                return 1;
            }

            Property property = new Property();
            property.putString("msgid", String.valueOf(msgID));
            property.putString("pushid", String.valueOf(pushID));
            property.putString("unread", String.valueOf(unreadFlag));
            PushReporter.getInstance().reportNotificationEventToHiido(getBindAccount(), "PushNotificationShowed", channelType, property);
        } catch (Throwable item) {
            PushLog.inst().log("TokenStore.uploadNotificationShowReport exception:" + item);
        }
        return 0;
    }
}

/*
 * Reports the device's third-party push tokens to a push server over HTTP and logs progress and
 * results to Hiido and metrics through PushReporter. A single shared instance keeps each token in
 * a map keyed by a channel bit mask, with a flag saying whether the server has confirmed it.
 * doReportThiradpartyTokenTask runs once per process: it chooses the URL, fills the shared request
 * fields, loads stored tokens and schedules a report task. addThirdpartyToken and
 * tryUploadDeviceInfoToPushServerByHttp start further tasks on new threads. Each task posts every
 * unconfirmed token and marks the ones the response echoes back as uploaded.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.PushChannelType;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.model.TokenUploadState;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YYPushDeviceInfoHttp {
    /**
     * Shared by all tasks as the POST target. It is null until setRequestUrl runs, and only
     * doReportThiradpartyTokenTask calls that.
     */
    public static String m_url;
    public static final String RELEASE_CN_URL = "https://push-report.example/push/ReportThirdToken";
    /**
     * Built once at class initialisation from AppInfo.httpsDNS, so a later change to that value
     * does not alter this URL.
     */
    public static final String RELEASE_GL_URL = "https://global-pushsdk."+AppInfo.httpsDNS+"/push/ReportThirdToken";

    /**
     * A format template: setRequestUrl fills the %s with the test IP, and the port stays fixed at
     * 4080.
     */
    public static final String testDeviceinfoUrl = "https://%s:4080/push/ReportThirdToken";

    public JSONObject mJsonData;
    public static final String TAG = "YYPushDeviceInfoHttp";
    public static final int REPORT_SUCCESS = 0;
    public static final int REPORT_FAILED = 1;
    public static final int REPORT_TIMEOUT = 2;
    public static String TOKEN_START_REPORT = "TokenStartReport";
    public static String TOKEN_REPORT_SUCCESS = "TokenReportSuccess";
    /**
     * One-shot guard for doReportThiradpartyTokenTask. It is set before any work starts and is
     * never cleared, so the full setup runs at most once per process.
     */
    public static volatile boolean isUploadDeviceInfo = false;

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    public static YYPushDeviceInfoHttp instance = new YYPushDeviceInfoHttp();
    /**
     * Maps a channel mask from mKeymap to the latest token for that channel and whether the server
     * has confirmed it. Each report task reads it and marks entries uploaded.
     */
    public ConcurrentHashMap<Integer, TokenUploadState> mThirdPartyTokenMap = new ConcurrentHashMap<Integer, TokenUploadState>();
    /**
     * Channel name to a distinct power-of-two mask, from Xiaomi=1 to FCM=128. The masks are the
     * keys of mThirdPartyTokenMap and the "type" values sent to and read back from the server.
     */
    public ConcurrentHashMap<String, Integer> mKeymap = new ConcurrentHashMap<>();

    public YYPushDeviceInfoHttp()
    {
        mKeymap.put("Xiaomi",1);
        mKeymap.put("HUAWEI",2);
        mKeymap.put("Umeng",4);
        mKeymap.put("GeTui",8);
        mKeymap.put("Meizu",16);
        mKeymap.put("OPPO",32);
        mKeymap.put("vivo",64);
        mKeymap.put("FCM",128);
        mJsonData = new JSONObject();
    }

    public static YYPushDeviceInfoHttp getInstance(){
        return instance;
    }

    /**
     * Seeds the token map from TokenStore with not-uploaded entries. An existing entry under the
     * same mask is overwritten.
     */
    private void saveThirdPartyTokenToMapFromDb(){
        PushLog.inst().log("YYPushDeviceInfoHttp.saveThirdPartyTokenToMapFromDb");
        String umengToken = TokenStore.getInstance().getUMengToken();
        String thirdPartyToken= TokenStore.getInstance().getSysToken();
        if (!StringUtil.isNullOrEmpty(umengToken)){
            mThirdPartyTokenMap.put(mKeymap.get("Umeng"), new TokenUploadState(umengToken,false));
            PushLog.inst().log("YYPushDeviceInfoHttp.saveThirdPartyTokenToMapFromDb get umeng token from db");
        }
        if (!StringUtil.isNullOrEmpty(thirdPartyToken)){
            PushLog.inst().log("YYPushDeviceInfoHttp.saveThirdPartyTokenToMapFromDb get thirdParty token from db");
            // The system token is stored under one mask, chosen by the device. MANUFACTURER
            // decides Xiaomi, HUAWEI and vivo, BRAND decides OPPO, and any other device falls to
            // the Meizu mask (16).
            if (Build.MANUFACTURER.equals("Xiaomi")){
                mThirdPartyTokenMap.put(mKeymap.get("Xiaomi"), new TokenUploadState(thirdPartyToken,false));
            }else if (Build.MANUFACTURER.equals("HUAWEI")){
                mThirdPartyTokenMap.put(mKeymap.get("HUAWEI"), new TokenUploadState(thirdPartyToken,false));
            }else if (Build.BRAND.equals("OPPO")){
                mThirdPartyTokenMap.put(mKeymap.get("OPPO"), new TokenUploadState(thirdPartyToken,false));
            }else if (Build.MANUFACTURER.equals("vivo")){
                mThirdPartyTokenMap.put(mKeymap.get("vivo"), new TokenUploadState(thirdPartyToken,false));
            }else{
                mThirdPartyTokenMap.put(mKeymap.get("Meizu"), new TokenUploadState(thirdPartyToken,false));
            }
        }
    }

    /**
     * 设置上报的公共参数
     * @param context
     */
    private void setReportValue(Context context) {
        try {
            // Each value is written into the shared mJsonData, so every later submit sends these
            // fields. One JSONException stops the remaining puts.
            String hdid = DeviceProxy.getHdid(context);
            PushLog.inst().log("YYPushDeviceInfoHttp.setReportValue hdid:"+hdid);
            mJsonData.put("appID", AppRuntimeUtil.getAppKey(context));
            mJsonData.put("tokenID",TokenStore.getInstance().getTokenID());
            mJsonData.put("ticket", AppRuntimeUtil.getYYAuthTicket(context));
            mJsonData.put("sdkVer", AppInfo.getYYPushVersionNo());
            mJsonData.put("appVer", AppInfo.getAppVersion());
            mJsonData.put("hdid", hdid);
            mJsonData.put("term", "1");
        } catch (JSONException e) {
            PushLog.inst().log("YYPushDeviceInfoHttp.setReportValue exception "+e.getMessage());
        }
    }

    private void setRequestUrl() {
        String reqUrl = AppInfo.isAbroad() ? RELEASE_GL_URL : RELEASE_CN_URL;
        if(AppInfo.instance().getOptConfig().optTestModle) {
            String ip = AppInfo.instance().getTestIP();
            reqUrl = String.format(testDeviceinfoUrl, ip);
            PushLog.inst().log("YYPushDeviceInfoHttp.setRequestUrl connect to Test Environment :" + ip);
        }else {
            PushLog.inst().log("YYPushDeviceInfoHttp.setRequestUrl connect to Production Environment");
        }

        m_url = reqUrl;
    }

    /**
     * Starts at most one report thread per call: the loop returns at the first unconfirmed entry,
     * since one task sends every pending token anyway. Uploaded entries met before it are only
     * logged.
     */
    public void tryUploadDeviceInfoToPushServerByHttp(){
        PushLog.inst().log("YYPushDeviceInfoHttp.tryUploadDeviceInfoToPushServerByHttp");
        if (mThirdPartyTokenMap.size() > 0){
            for (Map.Entry<Integer,TokenUploadState> entry : mThirdPartyTokenMap.entrySet()){
                if (!entry.getValue().getIsUploaded()){
                    PushLog.inst().log("YYPushDeviceInfoHttp.tryUploadDeviceInfoToPushServerByHttp execute ReporPushDeviceInfoTask");
                    new Thread(new ReporPushDeviceInfoTask()).start();
                    return;
                }
                PushLog.inst().log("YYPushDeviceInfoHttp.tryUploadDeviceInfoToPushServerByHttp token has already uploaded, tokenType:"+entry.getKey());
            }
        }

    }

    /**
     * Order matters. The URL and common fields must be set before the task reads m_url and
     * mJsonData, and the map must be seeded before the emptiness check.
     */
    public void doReportThiradpartyTokenTask(Context context){
        if (!isUploadDeviceInfo){
            isUploadDeviceInfo = true;
            setRequestUrl();
            setReportValue(context);
            saveThirdPartyTokenToMapFromDb();
            // has no token
            if (mThirdPartyTokenMap.size() == 0){
                PushLog.inst().log("YYPushDeviceInfoHttp.doReportThiradpartyTokenTask db has no token.");
                return;
            }
            PushLog.inst().log("YYPushDeviceInfoHttp.doReportThiradpartyTokenTask execute ReporPushDeviceInfoTask");
            // A fresh Timer with zero delay runs the task on the Timer's background thread, so
            // this call returns at once.
            new Timer().schedule(new ReporPushDeviceInfoTask(), 0);
        }else{
            PushLog.inst().log("YYPushDeviceInfoHttp.doReportThiradpartyTokenTask is already upload thirdparty token");
        }
    }

    /**
     * Records a token for a channel name and starts a report thread. A name missing from mKeymap
     * (for example "JiGuang") makes the unboxing of the mask throw, and the catch only logs it, so
     * nothing is stored.
     */
    public void addThirdpartyToken(String type, String token){
        PushLog.inst().log("YYPushDeviceInfoHttp.addThirdpartyToken type : "+type+",token:"+token);
        try {
            int mask = mKeymap.get(type);

            if (mThirdPartyTokenMap.containsKey(mask)) {
                String thirdpartToken = mThirdPartyTokenMap.get(mask).getToken();
                // The same token as before returns early whatever its upload state, so a repeated
                // callback does not start another upload.
                if (!StringUtil.isNullOrEmpty(thirdpartToken)
                        && thirdpartToken.equals(token)){
                    PushLog.inst().log("YYPushDeviceInfoHttp.addThirdpartToken token already insert");
                    return;
                }
                PushLog.inst().log("YYPushDeviceInfoHttp.addThirdpartToken token updated, upload again");
                // token exist but a changed token
                mThirdPartyTokenMap.remove(mask);
            }

            // A changed or new token always goes in as not uploaded. Because this is a new object,
            // the conditional replace in doSubmit cannot mark it uploaded on behalf of an older
            // request.
            mThirdPartyTokenMap.put(mask,new  TokenUploadState(token, false));
            PushLog.inst().log("YYPushDeviceInfoHttp.addThirdpartyToken execute ReporPushDeviceInfoTask");
            new Thread(new ReporPushDeviceInfoTask()).start();
        }catch (Throwable throwable) {
            PushLog.inst().log("YYPushDeviceInfoHttp.addThirdpartyToken exception:" + Log.getStackTraceString(throwable));
        }
    }

    /**
     * Reports whether doReportThiradpartyTokenTask has already started, not whether any token
     * upload has succeeded.
     */
    public synchronized boolean isNeedTryUploadTokenToPushServer(){
        return isUploadDeviceInfo;
    }

    /**
     * One upload attempt with retries, started by a Timer or a plain Thread.
     * needReportThirdPartyTokenMap holds copies of the tokens this task sent, and run uses it to
     * emit failure events for the ones never confirmed.
     */
    public class ReporPushDeviceInfoTask extends TimerTask{
        public JSONObject mResponseContent;
        public volatile String responseContent;
        public volatile String uploadFailReason;
        public int mReportState;
        public ConcurrentHashMap<Integer, TokenUploadState> needReportThirdPartyTokenMap = new ConcurrentHashMap<>();

        /**
         * Returns true when the server answers HTTP 200 with a non-empty body, even if that body
         * does not parse. It returns false on no pending tokens, a non-200 status, an empty body
         * or an exception. uploadFailReason always holds the last reason.
         */
        private boolean doSubmit()
        {
            try
            {
                JSONArray tokenInfoArray = new JSONArray();
                // Only unconfirmed entries are sent. The recorded copies accumulate across retries
                // of the same task, so a token sent on any attempt can later get a failure event.
                for (Map.Entry<Integer,TokenUploadState> entry : mThirdPartyTokenMap.entrySet()){
                    JSONObject jsonObjectType = new JSONObject();
                    if (!entry.getValue().getIsUploaded()){
                        jsonObjectType.putOpt("token",entry.getValue().getToken());
                        jsonObjectType.putOpt("type",entry.getKey());
                        tokenInfoArray.put(jsonObjectType);
                        needReportThirdPartyTokenMap.put(entry.getKey(), new TokenUploadState(entry.getValue().getToken(), false));

                        //HiidoSDK report token
                        class ChannelToRegisterPair {
                            /**
                             * Maps a channel name to the Hiido event name logged when its token
                             * starts reporting. The class is local, so a new map is built for each
                             * pending token.
                             */
                            Map<String, String> mPairs = new HashMap<String, String>(){
                                {
                                    put("Umeng", "report_upush_token");
                                    put("Xiaomi", "report_xiaomi_token");
                                    put("HUAWEI", "report_huawei_token");
                                    put("Meizu", "report_meizu_token");
                                    put("OPPO", "report_oppo_token");
                                    put("vivo", "report_vivo_token");
                                    put("FCM", "register_fcm_token");
                                    put("GeTui", "report_getui_token");
                                    put("JiGuang", "report_jiguang_token");
                                }
                            };
                        }

                        // The start event is sent only when the mask converts back to a channel
                        // name that mKeymap also knows.
                        String channel = PushChannelType.convertMaskToChannel(entry.getKey());
                        String key = "doSubmit ==== " + entry.getKey() + ", channel=" + channel;
                        if(channel != null && mKeymap.containsKey(channel)){
                            ChannelToRegisterPair registerPairs = new ChannelToRegisterPair();
                            String rg = registerPairs.mPairs.get(channel);
                            String key2 = "doSubmit ====  channel=" + channel + "  " + rg;
                            PushReporter.getInstance().reportThirdTokenEventToHiido(rg, TOKEN_START_REPORT);
                        }
                    }
                }
                // With nothing pending the attempt counts as failed, so run still retries and
                // sleeps before giving up.
                if(tokenInfoArray.length() == 0){
                    PushLog.inst().log("YYPushDeviceInfoHttp.doSubmit has no thirdparty token, do not upload");
                    uploadFailReason = "has no thirdParty token";
                    return false;
                }
                // Overwrites any thirdToken array left in the shared mJsonData by an earlier
                // submit, so only this attempt's tokens are sent.
                mJsonData.put("thirdToken",tokenInfoArray);
                if(TokenStore.getInstance().getTokenID() != null && !TokenStore.getInstance().getTokenID().equals("")){
                    // tokenID 在初始化时可能为空而未写入参数，此时补上
                    if(mJsonData.optString("tokenID") == null || mJsonData.optString("tokenID").equals("")){
                        mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
                    }
                    PushLog.inst().log("YYPushDeviceInfoHttp.doSubmit yytoken is not null");
                }
                // The log gets a deep copy without the ticket field. The real request body keeps
                // it.
                JSONObject logParams = new JSONObject(mJsonData.toString());
                logParams.remove("ticket");
                PushLog.inst().log("YYPushDeviceInfoHttp.doSubmit params=" + logParams.toString());

                PushHttpUtil.PushHttpResp resp = PushHttpUtil.post(m_url, mJsonData.toString(), AppInfo.instance().getOptConfig().optTestModle);
                int httpstatue = resp.statusCode;
                // Set before the status check, so a 200 leaves "httpStatusCode:200, reason:OK"
                // here. run detects that exact string later.
                uploadFailReason = "httpStatusCode:"+resp.statusCode+", reason:"+resp.reason;
                if (httpstatue != 200) {
                    PushLog.inst().log("YYPushDeviceInfoHttp.doSubmit postfrom data error " + httpstatue);
                    return false;
                }
                responseContent = resp.result;
                try {
                    // Parse errors in this block are caught and recorded as uploadFailReason
                    // without failing the submit. Only an empty body below makes it return false.
                    mResponseContent =new JSONObject(responseContent);

                    if (mResponseContent.has("thirdToken")){
                        JSONArray tokenArray = new JSONArray(mResponseContent.getString("thirdToken"));
                        JSONObject jsonObject =null;
                        int type = 0;
                        for (int i = 0; i < tokenArray.length(); i++) {
                            jsonObject = (JSONObject) tokenArray.get(i);
                            if(jsonObject.has("type")){
                                type = jsonObject.getInt("type");
                                // A server type with no local entry makes current null and throws
                                // on getToken. The inner catch records it, and the remaining array
                                // items are skipped.
                                TokenUploadState current = mThirdPartyTokenMap.get(type);
                                String token = current.getToken();
                                // Prefer the token this task actually sent, since the map may
                                // since hold a newer token for the same type.
                                TokenUploadState sent = needReportThirdPartyTokenMap.get(type);
                                if (sent != null) {
                                    token = sent.getToken();
                                }
                                // The entry is replaced by an uploaded copy when it still holds
                                // the sent token, so later tryUploadDeviceInfoToPushServerByHttp
                                // calls and retries skip this token.
                                if (Objects.equals(token, current.getToken())) {
                                    // replace(key, old, new) also requires the entry to still be
                                    // the very object read above. This guards against a concurrent
                                    // addThirdpartyToken swapping the entry in between.
                                    mThirdPartyTokenMap.replace(type, current, new TokenUploadState(token, true));
                                }

                                // Marking the sent copy as uploaded stops run from emitting a
                                // failure event for this type.
                                needReportThirdPartyTokenMap.remove(type);
                                needReportThirdPartyTokenMap.put(type,new TokenUploadState(token,true));

                                // Success events are chosen by mask. Any type that is not Umeng,
                                // Xiaomi, HUAWEI, Meizu, OPPO or vivo, including FCM (128), is
                                // logged under the GeTui success name.
                                if(mKeymap.get("Umeng").equals(type)){
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_upush_token_success",TOKEN_REPORT_SUCCESS);
                                }
                                else if(mKeymap.get("Xiaomi").equals(type)){
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_xiaomi_token_success",TOKEN_REPORT_SUCCESS);
                                } else if(mKeymap.get("HUAWEI").equals(type)){
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_huawei_token_success",TOKEN_REPORT_SUCCESS);
                                } else if(mKeymap.get("Meizu").equals(type)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_meizu_token_success",TOKEN_REPORT_SUCCESS);
                                } else if(mKeymap.get("OPPO").equals(type)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_oppo_token_success",TOKEN_REPORT_SUCCESS);
                                } else if(mKeymap.get("vivo").equals(type)){
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_vivo_token_success",TOKEN_REPORT_SUCCESS);
                                } else {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_getui_token_success",TOKEN_REPORT_SUCCESS);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    uploadFailReason = e.toString();
                    e.printStackTrace();
                }

                PushLog.inst().log("YYPushDeviceInfoHttp.doSubmit result content:" + responseContent);
                // Reached after a 200. An empty or null body is treated as failure even if nothing
                // threw.
                if (responseContent == null || responseContent.isEmpty()) {
                    uploadFailReason = "reposeContent is null or empty";
                    return false;
                }
            }
            catch (Exception e){
                uploadFailReason = e.toString();
                PushLog.inst().log("YYPushDeviceInfoHttp.doSubmit exception:"+e);
                return false;
            }
            return true;
        }

        /**
         * Runs up to three submits and stops at the first success. It then emits failure events
         * for unconfirmed sent tokens and reports the final state and metric.
         */
        public void run() {
            uploadFailReason = "uploadInitState";
            PushReporter.getInstance().newReportReturnCodeToMetrics("PushDeviceinfoByHttpState","pushDeviceinfoReqByHttpCnt");
            // The loop always runs at least once and sets SUCCESS or FAILED, so this initial value
            // is always replaced before it is reported.
            mReportState = REPORT_TIMEOUT;
            // --i > 0 starting at 4 gives i = 3, 2, 1, so there are three attempts at most.
            for(int i= 4; --i > 0;){
                if(doSubmit()){
                    mReportState = REPORT_SUCCESS;
                    break;
                }
                mReportState = REPORT_FAILED;
                try{
                    // The 3-second pause follows every failure, including the third, so a task
                    // that fails every time takes at least nine seconds. An interrupt ends the
                    // retries early.
                    Thread.sleep(3*1000);
                }catch (InterruptedException e){
                    uploadFailReason = e.getMessage();
                    PushLog.inst().log("YYPushDeviceInfoHttp.run sleep exception "+e.getMessage());
                    break;
                }
            }
            // When the last reason is the bare HTTP-OK text or the initial marker, the response
            // body is appended so the report shows why the submit was still judged a failure.
            if (uploadFailReason.equals("httpStatusCode:200, reason:OK")){
                uploadFailReason += (" "+responseContent);
            }else if (uploadFailReason.equals("uploadInitState")){
                uploadFailReason += (" "+responseContent);
            }

            // Failure events use the same mask mapping as the success events. Unlisted masks fall
            // back to the GeTui name, and each event carries the final uploadFailReason.
            for (Map.Entry<Integer,TokenUploadState> e : needReportThirdPartyTokenMap.entrySet()){
                if (!e.getValue().getIsUploaded()){
                    if(mKeymap.get("Umeng").equals(e.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_upush_token_failure",uploadFailReason);
                    }else if(mKeymap.get("Xiaomi").equals(e.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_xiaomi_token_failure",uploadFailReason);
                    } else if(mKeymap.get("HUAWEI").equals(e.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_huawei_token_failure",uploadFailReason);
                    } else if(mKeymap.get("Meizu").equals(e.getKey())) {
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_meizu_token_failure",uploadFailReason);
                    } else if(mKeymap.get("OPPO").equals(e.getKey())) {
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_oppo_token_failure",uploadFailReason);
                    } else if(mKeymap.get("vivo").equals(e.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_vivo_token_failure",uploadFailReason);
                    } else{
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_getui_token_failure",uploadFailReason);
                    }
                }
            }
            // The final state goes to Hiido with the reason, and the matching counter goes to
            // metrics through uploadReturnCodeToMetrics.
            PushReporter.getInstance().uploadHttpResponseToHiido(mReportState,"PushDeviceinfoResEventId",uploadFailReason);
            uploadReturnCodeToMetrics(mReportState);
        }
    }



    /**
     * Maps a report state to its counter. REPORT_SUCCESS and REPORT_FAILED each have their own
     * counter, and any other value counts as a timeout.
     */
    private void uploadReturnCodeToMetrics(int returnMessage){
        if(returnMessage == REPORT_SUCCESS){
            PushReporter.getInstance().newReportReturnCodeToMetrics("PushDeviceinfoByHttpState","pushDeviceinfogResByHttpSucCnt");
        }
        else if(returnMessage == REPORT_FAILED){
            PushReporter.getInstance().newReportReturnCodeToMetrics("PushDeviceinfoByHttpState","pushDeviceinfoResByHttpFailCnt");
        }
        else{
            PushReporter.getInstance().newReportReturnCodeToMetrics("PushDeviceinfoByHttpState","pushDeviceinfoResByHttpTimeoutCnt");
        }
    }

}

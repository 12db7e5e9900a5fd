/*
 * Fetches an app's notification template list from the push API and caches template JSON in a
 * private SharedPreferences file keyed by template id. getInstance shares one instance, and init
 * should supply the app id before either fetch path so the query carries it. asyncInitModleJson
 * runs ModleRunnable on the push thread pool to pre-fill the cache from each template's inline
 * content, leaving the outcome in uploadFailReason. getSyncModleJson serves one template from the
 * cache or, on a miss, finds it in the list, downloads it from its own url, stores and returns it,
 * reporting failures as SyncModelException.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushHttpUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotModleUtil {
    public static final String TAG = "PushNotModleUtil";

    public String releaseModleUrl = "https://push-api." + AppInfo.httpsDNS +"/push/api/getAppTemplatesInfoForCDN";
    /** The test environment's template list; the setting push.template.url points it elsewhere. */
    public String testModleUrl = System.getProperty("push.template.url", "https://push-api-test." + AppInfo.httpsDNS +"/push/api/getAppTemplatesInfoForCDN");
    /**
     * Base URL picked by setRequestUrl; ModleRunnable appends the query to it in place, so it
     * holds a bare base only right after setRequestUrl.
     */
    public String mUrl;
    /**
     * Outcome text of the latest ModleRunnable run, overwritten by each run.
     */
    public String uploadFailReason;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    public volatile static PushNotModleUtil instance;
    public Context context;
    public String efoxAppid;

    public PushNotModleUtil(Context context) {
        setRequestUrl();
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; later calls return the existing instance and ignore
     * their argument, and the second null check stops two racing threads from each creating one.
     */
    public static PushNotModleUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (PushNotModleUtil.class) {
                if (instance == null) {
                    instance = new PushNotModleUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * Every cached template lives in this one private file named after TAG, keyed by templateId.
     */
    private SharedPreferences getSP() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * Reads optTestModle on each call, so flipping that option takes effect on the next fetch.
     */
    private void setRequestUrl() {
        boolean isTest = AppInfo.instance().getOptConfig().optTestModle;
        if (isTest) {
            mUrl = testModleUrl;
        } else {
            mUrl = releaseModleUrl;
        }
    }

    /**
     * Created only through asyncInitModleJson since its constructor is private; it reads and
     * writes the outer instance's context, efoxAppid, mUrl and uploadFailReason.
     */
    public class ModleRunnable implements Runnable {

        public String reposeContent;

        private ModleRunnable() {}

        @Override
        public void run() {
            try {
                // Resetting mUrl to the bare base first keeps each run from stacking another query
                // onto the URL left by the previous one.
                setRequestUrl();

                if (!NetUtil.isNetworkAvailable(context)) {
                    uploadFailReason = "network is disable";
                    return;
                }

                boolean isTest = AppInfo.instance().getOptConfig().optTestModle;

                // With efoxAppid "abc" the query starts ?appId=abc&version=1; if init was never
                // called, string concatenation writes the text null there.
                mUrl = mUrl + "?appId=" + efoxAppid + "&version=1&sdkver=4.0.56";
                PushLog.inst().log("PushNotModleUtil- ModleRunnable url: %s", mUrl);
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.getModle(mUrl, isTest);
                int statusCode = mResult.statusCode;
                PushLog.inst().log("PushNotModleUtil- httpStatusCode:" + statusCode
                        + ", reason:" + mResult.reason);
                // Set before the outcome is known, so on full success this HTTP status line stays
                // as the reason.
                uploadFailReason = ("httpStatusCode:" + statusCode
                        + ", reason:" + mResult.reason);
                if (statusCode == 200) {
                    reposeContent = mResult.result;
                    PushLog.inst().log("PushNotModleUtil.ModleRunnable, mResult.content = " + reposeContent);
                    if (reposeContent!= null && !reposeContent.isEmpty()) {
                        JSONObject resultData = new JSONObject(reposeContent);
                        // getInt and getString throw JSONException when code or msg is missing,
                        // which the outer catch turns into the reason.
                        int statuscode = resultData.getInt("code");
                        String msg = resultData.getString("msg");
                        if (statuscode == 0) {
                            JSONObject dataJson = resultData.getJSONObject("data");
                            if (dataJson != null) {
                                JSONArray modles = dataJson.getJSONArray("templates");
                                if (modles != null && modles.length() > 0) {
                                    SharedPreferences sp = getSP();
                                    for (int i = 0; i < modles.length(); i++) {
                                        JSONObject templateJ = modles.getJSONObject(i);
                                        String templateId = templateJ.getString("templateId");
                                        // An id already cached is skipped, so this path never
                                        // overwrites a stored template, including one saved by
                                        // getSyncModleJson; only non-empty inline content is
                                        // written.
                                        String templateK = sp.getString(templateId, null);
                                        if (TextUtils.isEmpty(templateK)) {
                                            String templateJson = templateJ.getString("content");
                                            if (!TextUtils.isEmpty(templateJson)) {
                                                PushLog.inst().log("PushNotModleUtilModleRunnable, templateJson = " + templateJson);
                                                sp.edit().putString(templateId, templateJson).apply();
                                            }
                                        }
                                    }
                                }
                            }
                        } else { // failed
                            uploadFailReason = (" statusCode:" + statuscode + "and msg:" + msg);
                        }
                    } else {  // failed
                        uploadFailReason = ("reposeContent is null or empty statusCode:" + statusCode);
                    }
                } else {
                    PushLog.inst().log("PushNotModleUtil.ModleRunnable getAppTemplatesInfo  error "+ statusCode);
                }
            } catch (Exception e) {
                uploadFailReason = (e.toString());
                e.printStackTrace();
                PushLog.inst().log("PushNotModleUtil.ModleRunnable, post failed " + e.toString());
            }
        }
    }

    /**
     * Returns at once; results appear later in the cache and in uploadFailReason.
     */
    public void asyncInitModleJson() {
        ModleRunnable mRunnable = new ModleRunnable();
        PushThreadPool.getPool().execute(mRunnable);
    }

    public String getFromData(String templateKey) {
        return getSP().getString(templateKey, null);
    }

    /**
     * On a cache miss this makes one list request, then one download per entry whose templateId
     * equals the key, until a download returns a non-empty body.
     */
    public String getSyncModleJson(String templateKey) throws SyncModelException {
        String resultData = null;
        SharedPreferences sp = getSP();

        resultData = getFromData(templateKey);
        // An empty cached string counts as a miss and goes to the network.
        if (!TextUtils.isEmpty(resultData)) {
            return resultData;
        }
        try {
            if (!NetUtil.isNetworkAvailable(context)) {
                throw new SyncModelException("network is disable");
            }

            boolean isTest = AppInfo.instance().getOptConfig().optTestModle;
            // Built in a local instead of mUrl, so this path leaves the URL shared with
            // ModleRunnable untouched.
            String requestUrl = (isTest ? testModleUrl : releaseModleUrl) + "?appId=" + efoxAppid + "&version=1&sdkver=4.0.56";
            PushLog.inst().log("PushNotModleUtil" + "getSyncModleJson, " + ",mUrl = " + requestUrl + ",isTest = " + isTest);
            PushHttpUtil.PushHttpResp reultHttp = PushHttpUtil.getModle(requestUrl, isTest);
            PushLog.inst().log("PushNotModleUtil- getAppTemplatesInfoForCDN: httpStatusCode=" + "%d,reason=%s",
                    reultHttp.statusCode, reultHttp.reason);
            if (reultHttp.statusCode != HttpURLConnection.HTTP_OK) {
                String exceptionReason = "httpStatusCode:" + reultHttp.statusCode + ", reason:"+ reultHttp.reason ;
                PushLog.inst().log("PushNotModleUtil.getSyncModleJson "+ "postfrom data" +" error "+ reultHttp.statusCode);
                throw new SyncModelException(exceptionReason);
            }
             resultData =  reultHttp.result;
            PushLog.inst().log("PushNotModleUtil" + ".getSyncModleJson" + ", mResult.content = " + resultData);
            if (resultData== null || resultData.isEmpty()) {
                String exceptionReason = "reposeContent is null or empty " + "statusCode:" + reultHttp.statusCode;
                throw new SyncModelException(exceptionReason);
            }

            JSONObject resultJson = new JSONObject(resultData);
            int statuscode = resultJson.getInt("code");
            String msg = resultJson.getString("msg");
            if (statuscode != 0) {
                String exceptionReason = " statusCode:" + statuscode + "and msg:" + msg;
                throw new SyncModelException(exceptionReason);
            }
            JSONObject dataJson = resultJson.getJSONObject("data");
            if (dataJson != null) {
                JSONArray modlesJ = dataJson.getJSONArray("templates");
                if (modlesJ != null && modlesJ.length() > 0) {
                    for (int i = 0; i < modlesJ.length(); i++) {
                        JSONObject jsonJ = modlesJ.getJSONObject(i);
                        String templateId = jsonJ.getString("templateId");
                        // An empty key or id never matches, so an empty templateKey always ends in
                        // the not-found exception after the list request.
                        if (!TextUtils.isEmpty(templateKey)&&!TextUtils.isEmpty(templateId)&&templateKey.equals(templateId)) {
                            String modleUrl = jsonJ.getString("url");
                            // Unlike ModleRunnable, which caches inline content, this path
                            // downloads the body from the entry's url and caches that under the
                            // same id.
                            PushHttpUtil.PushHttpResp jReultHttp = PushHttpUtil.getTemplateJson(modleUrl, isTest);
                            PushLog.inst().log("PushNotModleUtil" + "getSyncModleJson, " + ",modelUrl = " + modleUrl + ",isTest = " + isTest);
                            // An empty download does not stop the loop; later entries are still
                            // tried.
                            if (null != jReultHttp &&!TextUtils.isEmpty(jReultHttp.result)) {
                                PushLog.inst().log("PushNotModleUtil" + "getSyncModleJson, " + ",modelUrl = " + modleUrl + ",isTest = " + isTest +"/resultData=" + jReultHttp.result);
                                sp.edit().putString(templateId, jReultHttp.result).apply();
                                return jReultHttp.result;
                            }
                        } 
                    }
                } 
            } 
            // Reached when no entry has this id or every matching download came back empty; the
            // message starts with the key.
            String exceptionReason =  templateKey + "无法找到对应模板" ;
            throw new SyncModelException(exceptionReason);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new SyncModelException(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            throw new SyncModelException(e.toString());
        }
    }

    /**
     * Returns this for chaining after getInstance; the id is read at request time, so a later call
     * changes later requests.
     */
    public PushNotModleUtil init(String efoxAppid) {
        this.efoxAppid = efoxAppid;
        return this;
    }

    /**
     * Checked exception whose message carries the reason: no network, HTTP status, the body's code
     * and msg, a missing template, or a wrapped parse or I/O error.
     */
    public static class SyncModelException extends Exception {
        public SyncModelException(String message) {
            super(message);
        }
    }
}

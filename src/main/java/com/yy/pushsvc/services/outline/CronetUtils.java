package com.yy.pushsvc.services.outline;

import android.content.Context;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CronetUtils {
    public static final String TAG = "CronetUtils:";
    public static final int REQUEST_USE_QUIC = 0;
    public static final int REQUEST_USE_HTTP = 1;

    /**
     * Host names are built on AppInfo.httpsDNS. The constructor rebuilds them so a domain set
     * after class loading is picked up.
     */
    public static String HOSTNAME_TEST = "push-link-test."+AppInfo.httpsDNS;
    public static String HOSTNAME_PRODUCT = "push-link."+AppInfo.httpsDNS;

    /**
     * 请求的server
     */
    public final String hostName;
    public static CronetUtils sInstance = null;
    public Context mContext;

    public InputStream ins;

    /**
     * 请求方式：REQUEST_USE_QUIC 或 REQUEST_USE_HTTP
     */
    public int requestType = REQUEST_USE_HTTP;

    public CronetUtils(boolean isTestEvn) {
        HOSTNAME_TEST = "push-link-test."+AppInfo.httpsDNS;
        HOSTNAME_PRODUCT = "push-link."+AppInfo.httpsDNS;
        hostName = isTestEvn ? HOSTNAME_TEST : HOSTNAME_PRODUCT;
        PushLog.inst().log(TAG + "hostName:" + hostName);
    }

    /**
     * The flag from the first call fixes hostName for the whole process. Later calls get the same
     * instance whatever flag they pass.
     */
    public static synchronized CronetUtils getsInstance(boolean isTestEvn){
        if (sInstance == null) {
            sInstance = new CronetUtils(isTestEvn);
        }
        return sInstance;
    }

    private void useQuic(String url, final Callback callback) throws IOException {

    }

    private void useHttp(String url, final Callback callback) throws IOException{
        HttpURLConnection connection = null;
        try {
            //创建url
            connection = (HttpURLConnection) new URL(url).openConnection();
            //设置请求方法（GET/POST）
            connection.setRequestMethod("GET");
            // Connect and read each time out after 10 seconds.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("User-Agent", "HttpUrlConnection/Android");
            //接收服务器响应
            connection.setDoInput(true);
            // The request is sent here. Only 200 counts as success; any other code, including
            // other 2xx codes, goes to onFailed.
            int responseCode = connection.getResponseCode();
            //判断服务器返回状态
            if (responseCode != HttpURLConnection.HTTP_OK){
                PushLog.inst().log(TAG + "useHttp onRequest Failed");
                callback.onFailed(responseCode, connection.getResponseMessage());
            }else {
                PushLog.inst().log(TAG + "useHttp onRequest Success");
                ins = connection.getInputStream();
                String inStr = StringUtil.inStream2String(ins);
                callback.onSuccess(responseCode, inStr);
            }
        }catch (Throwable t){
            PushLog.inst().log(TAG + "useHttp exception!" + Log.getStackTraceString(t));
            // Any exception is reported to the callback with code 400.
            callback.onFailed(400, t.toString());
        }finally {
            if(ins != null){
                ins.close();
            }
            if(connection != null){
                connection.disconnect();
            }
        }
    }

    public void getOutlineMsgFromNet(boolean requestHttps, String params, Callback callback) {
        // A null callback is replaced with a no-op, so useHttp can call it unconditionally.
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onSuccess(int ret, String url) {
                }

                @Override
                public void onFailed(int ret, String url) {
                }
            };
        }
        try {
            String[] useHttps = new String[]{"http", "https"};
            String url = new StringBuffer(requestHttps ? useHttps[1] : useHttps[0])
                    .append("://").append(hostName).append("/push/pullMsg?").append(params).toString();
            PushLog.inst().log(TAG + "getOutlineMsgFromNet url:" + url);

            // Any value other than REQUEST_USE_QUIC goes over HTTP.
            if (requestType != REQUEST_USE_QUIC) {
                useHttp(url, callback);
            } else {
                useQuic(url, callback);
            }
        } catch (Throwable t) {
            // Exceptions that reach here are only logged, and the callback is not notified.
            PushLog.inst().log(TAG + "getOutlineMsgFromNet exception!" + Log.getStackTraceString(t));
        }
    }
    public synchronized void init(Context context){
            this.mContext = context;
            // Every init resets the request type to HTTP.
            this.requestType = REQUEST_USE_HTTP;
    }


}

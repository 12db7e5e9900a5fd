/*
 * Sends HTTPS requests with HttpsURLConnection and packs the outcome into a PushHttpResp instead
 * of throwing. Three of the request methods follow one path: open and configure the connection,
 * write the body for POST, read the status, and read the body only on status 200. getTemplateJson
 * reads the body without checking the status. Every request method is static synchronized, so they
 * share one class lock and only one request runs at a time across all of them. Failures inside a
 * request are caught and logged, and the response fields keep their defaults.
 */
package com.yy.pushsvc.util;

import com.yy.pushsvc.core.log.PushLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class PushHttpUtil {
    public static final String TAG = "PushHttpUtil";

    /**
     * Timeouts are in milliseconds: 10 seconds to connect and 30 seconds for each read wait,
     * shared by all request methods.
     */
    public static final int CONNECT_TIMEOUT_LONG = 10000;
    public static final int READ_TIMEOUT_LONG = 30000;

    /**
     * Result holder returned by every request method; fields keep these defaults when a step
     * fails, so statusCode -1 and result null mean no response was read.
     */
    public static class PushHttpResp {
        public boolean isSucceed = false;
        public int statusCode = -1;
        public String reason = null;
        public String result = null;
    };

    /**
     * Posts form-urlencoded data.
     *
     * @param data   post data
     * @return the response; isSucceed is true only for status 200
     */
    public synchronized static PushHttpResp post(String url2Post, String data, boolean isNeedCheck) throws IOException {
        PushLog.inst().log("PushHttpUtil.post start post data");

        PushHttpResp  pushHttpResp = new PushHttpResp();


        HttpsURLConnection urlConnection = null;
        InputStream bufferedInputStream = null;

        try {
            URL url = new URL(url2Post);
            // URL.openConnection returns a plain HttpURLConnection for an http URL, so the cast
            // throws there and the catch below turns that into a response with default fields.
            urlConnection = (HttpsURLConnection) url.openConnection();
            // trustAllHosts sets the connection's socket factory and host name verifier only when
            // isNeedCheck is true; otherwise the connection keeps the ones it was created with.
            if (isNeedCheck)
                trustAllHosts(urlConnection);
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_LONG);
            urlConnection.setReadTimeout(READ_TIMEOUT_LONG);
            // setDoOutput(true) must come before getOutputStream, which is how the request body is
            // written.
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            urlConnection.setRequestProperty("User-Agent",  "HttpUrlConnection/Android");
            urlConnection.connect();

            // The body is sent as the UTF-8 bytes of data; a null data throws here and ends in the
            // catch.
            OutputStream outputStream = urlConnection.getOutputStream();
            outputStream.write(data.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            // HttpURLConnection caches the status after the first getResponseCode call, so the
            // repeated calls below don't send the request again.
            pushHttpResp.isSucceed = (urlConnection.getResponseCode() == 200);
            pushHttpResp.statusCode = urlConnection.getResponseCode();
            pushHttpResp.reason = urlConnection.getResponseMessage();
            // Only status 200 reads the body; any other code, such as 204 or 404, leaves result
            // null and isSucceed false.
            if (urlConnection.getResponseCode() == 200) {

                PushLog.inst().log(TAG + ".post data succeed statusCode:" + urlConnection.getResponseCode());

                bufferedInputStream =  urlConnection.getInputStream();
                // inStream2String reads the stream to its end and closes it itself.
                pushHttpResp.result = StringUtil.inStream2String(bufferedInputStream);

                bufferedInputStream.close();

            } else {
                PushLog.inst().log(TAG + ".post data failed statusCode:" + urlConnection.getResponseCode());
            }
        } catch (Exception e) {

            // Unlike postModle and getModle, this catch leaves reason unchanged, so it holds the
            // server message if one was read, otherwise null.
            PushLog.inst().log(TAG + ".post data exception:" + e.toString());

        } finally {

            // disconnect runs whether the request succeeded or not; the declared IOException can
            // only come from the stream close below, since the try block catches every Exception.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
        }

        return pushHttpResp;
    }
    /**
     * Posts JSON data.
     *
     * @param data   post data
     * @return the response; isSucceed is true only for status 200
     */
    public synchronized static PushHttpResp postModle(String url2Post, String data, boolean isNeedCheck) throws IOException {
        // Same flow as post, differing only in the application/json content type and in appending
        // the exception text to reason on failure.
        PushLog.inst().log("PushHttpUtil.post start post data");

        PushHttpResp  pushHttpResp = new PushHttpResp();


        HttpsURLConnection urlConnection = null;
        InputStream bufferedInputStream = null;

        try {
            URL url = new URL(url2Post);
            urlConnection = (HttpsURLConnection) url.openConnection();
            if (isNeedCheck)
                trustAllHosts(urlConnection);
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_LONG);
            urlConnection.setReadTimeout(READ_TIMEOUT_LONG);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-type", "application/json");
            urlConnection.setRequestProperty("User-Agent",  "HttpUrlConnection/Android");
            urlConnection.connect();

            OutputStream outputStream = urlConnection.getOutputStream();
            outputStream.write(data.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            pushHttpResp.isSucceed = (urlConnection.getResponseCode() == 200);
            pushHttpResp.statusCode = urlConnection.getResponseCode();
            pushHttpResp.reason = urlConnection.getResponseMessage();
            if (urlConnection.getResponseCode() == 200) {

                PushLog.inst().log(TAG + ".post data succeed statusCode:" + urlConnection.getResponseCode());

                bufferedInputStream =  urlConnection.getInputStream();
                pushHttpResp.result = StringUtil.inStream2String(bufferedInputStream);

                bufferedInputStream.close();

            } else {
                PushLog.inst().log(TAG + ".post data failed statusCode:" + urlConnection.getResponseCode());
            }
        } catch (Exception e) {

            PushLog.inst().log(TAG + ".post data exception:" + e.toString());
            // A space and the exception text are appended, keeping any server message that was
            // read before the failure.
            pushHttpResp.reason += " " + e.toString();
        } finally {

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
        }

        return pushHttpResp;
    }

    public synchronized static PushHttpResp getTemplateJson(String url2Post, boolean isNeedCheck) throws IOException {
        // GET that reads the body without first checking the status and never sets isSucceed or
        // statusCode; callers can only tell success from result being non-null.
        PushLog.inst().log("PushHttpUtil.post start post data");
        PushHttpResp  pushHttpResp = new PushHttpResp();
        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL(url2Post);
            urlConnection = (HttpsURLConnection) url.openConnection();
            if (isNeedCheck)
                trustAllHosts(urlConnection);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_LONG);
            urlConnection.setReadTimeout(READ_TIMEOUT_LONG);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.setRequestProperty("User-Agent",  "HttpUrlConnection/Android");
            urlConnection.connect();

            // For status 400 and above, getInputStream throws an IOException, which the catch
            // turns into a null result.
            BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the body in 1024-byte chunks until read returns -1 at end of stream, then
            // decodes all bytes at once as UTF-8, so multi-byte characters split across chunks
            // stay intact.
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf)) != -1){
                out.write(buf, 0, len);
            }
            pushHttpResp.result = new String(out.toByteArray(), "UTF-8");
            in.close();
            out.close();

        } catch (Exception e) {

            PushLog.inst().log(TAG + ".post data exception:" + e.toString());
            pushHttpResp.reason += " " + e.toString();
        } finally {

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }

        return pushHttpResp;
    }
    /**
     * Sends a GET request expecting JSON.
     *
     * @return the response; isSucceed is true only for status 200
     */
    public synchronized static PushHttpResp getModle(String url2Post, boolean isNeedCheck) throws IOException {
        // Same flow as postModle but with GET and no request body, so nothing is written before
        // the status is read.
        PushLog.inst().log("PushHttpUtil.post start post data");

        PushHttpResp  pushHttpResp = new PushHttpResp();


        HttpsURLConnection urlConnection = null;
        InputStream bufferedInputStream = null;

        try {
            URL url = new URL(url2Post);
            urlConnection = (HttpsURLConnection) url.openConnection();
            if (isNeedCheck)
                trustAllHosts(urlConnection);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_LONG);
            urlConnection.setReadTimeout(READ_TIMEOUT_LONG);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-type", "application/json");
            urlConnection.setRequestProperty("User-Agent",  "HttpUrlConnection/Android");
            urlConnection.connect();

            pushHttpResp.isSucceed = (urlConnection.getResponseCode() == 200);
            pushHttpResp.statusCode = urlConnection.getResponseCode();
            pushHttpResp.reason = urlConnection.getResponseMessage();
            if (urlConnection.getResponseCode() == 200) {

                PushLog.inst().log(TAG + ".post data succeed statusCode:" + urlConnection.getResponseCode());

                bufferedInputStream =  urlConnection.getInputStream();
                pushHttpResp.result = StringUtil.inStream2String(bufferedInputStream);

                bufferedInputStream.close();

            } else {
                PushLog.inst().log(TAG + ".post data failed statusCode:" + urlConnection.getResponseCode());
            }
        } catch (Exception e) {

            PushLog.inst().log(TAG + ".post data exception:" + e.toString());
            pushHttpResp.reason += " " + e.toString();
        } finally {

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
        }

        return pushHttpResp;
    }


    /**
     * Called before connect so the factory and verifier apply to the handshake; any failure is
     * only printed and the request goes on with the connection's own settings.
     */
    public  static void trustAllHosts(HttpsURLConnection connection) {
        // Use the platform's default certificate chain and host name validation
        try {
            PushLog.inst().log("PushHttpUtil.trustAllHosts");
            connection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
            connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

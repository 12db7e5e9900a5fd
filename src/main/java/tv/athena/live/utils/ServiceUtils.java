/*
 * Static helpers around the Service messaging API. ServiceReq holds a target server name, function
 * name and protobuf request, plus a map of common lpf_ parameters filled in when it is built. send
 * and sendNoRetry wrap the caller's callback in a reporting decorator. The decorator records a
 * stat path and start time just before Service.send, forwards the result, and then reports the
 * elapsed milliseconds and a result code through ThunderStatReporter. The subscribe and
 * unsubscribe helpers work on named string broadcasts or on a single group type and id. They log
 * the outcome and turn it into IDataCallback calls: 0 on success, or the failure result code and
 * exception message.
 */
package tv.athena.live.utils;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.yy.hiidostatis.api.HiidoSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lib.base.device.DeviceUtils;
import lib.sdk.live.platform.core.LivePlatformSdk;
import tv.athena.live.log.LiveLogger;
import app.thunder.util.ThunderStatReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.athena.live.api.IDataCallback;
import tv.athena.live.api.ServiceSDKConfig;
import tv.athena.service.api.GroupType;
import tv.athena.service.api.IMessageCallback;
import tv.athena.service.api.IMessageCusRetryCallback;
import tv.athena.service.api.ISubscribeGroupTypeCallback;
import tv.athena.service.api.MessageResponse;
import tv.athena.service.api.Service;
import tv.athena.service.api.ServiceFailResult;
import tv.athena.util.NetworkUtils;

public class ServiceUtils {
    private static final String TAG = "ServiceUtils";
    /**
     * Adds no members to IMessageCallback.
     */
    public interface CallBack<T extends MessageNano> extends IMessageCallback<T> {

    }

    /**
     * Callers subclass this to supply get and the message handlers. retryStrategy starts as an
     * empty Bundle and that same instance is returned, so retry settings must be put into it
     * before the request is sent.
     */
    public static abstract class RetryCallbackBase<T extends MessageNano> implements IMessageCusRetryCallback<T> {
        public Bundle retryStrategy = new Bundle();

        @NotNull
        @Override
        public Bundle getRetryStrategy() {
            return retryStrategy;
        }
    }


    /**
     * Used by sendNoRetry. It forwards get, getRetryStrategy and both result handlers to the
     * wrapped RetryCallbackBase, then adds a timing report for each result.
     */
    public static class RetryMessageCallback<T extends MessageNano> implements IMessageCusRetryCallback<T> {


        public RetryCallbackBase<T> callback;
        /**
         * Stat path built by setReportPath. It stays null if a result arrives without
         * setReportPath having been called.
         */
        public String reportPath;
        /**
         * Wall-clock milliseconds taken in setReportPath. Since send calls setReportPath just
         * before Service.send, the reported duration covers the round trip up to the callback.
         */
        public long startTime;
        public RetryMessageCallback(RetryCallbackBase<T> callback) {
            this.callback = callback;
        }

        public void setReportPath(String serverName, String functionName) {
            startTime = System.currentTimeMillis();
            // With stat prefix P, server "lpfConfig" and function "getOssSts", this gives
            // "P/android/svc/lpfConfig/getOssSts".
            reportPath = LivePlatformSdk.getInstance().getStatPrefix() + "/android/svc/" + serverName + "/" + functionName;
        }

        @NotNull
        @Override
        public T get() {
            return callback == null ? null : callback.get();
        }

        @NotNull
        @Override
        public Bundle getRetryStrategy() {
            return callback == null ? null : callback.getRetryStrategy();
        }

        @Override
        public void onMessageFail(@NotNull ServiceFailResult serviceFailResult, @Nullable Exception e) {
            if (callback != null) {
                // The caller's handler runs first. The report below is sent even when no callback
                // was wrapped.
                callback.onMessageFail(serviceFailResult, e);
            }
            // The result code is reported as text, so code 3 becomes "3", and the success path
            // reports "0". A request that took from t=1000 to t=1250 is reported with 250.
            ThunderStatReporter.report(reportPath, System.currentTimeMillis() - startTime, serviceFailResult.getResultCode() + "");
        }

        @Override
        public void onMessageSuccess(@NotNull MessageResponse<T> messageResponse) {
            if (callback != null) {
                callback.onMessageSuccess(messageResponse);
            }
            ThunderStatReporter.report(reportPath, System.currentTimeMillis() - startTime, "0");
        }

    }

    /**
     * Used by send. It has the same forward-then-report behaviour as RetryMessageCallback, but
     * wraps a plain IMessageCallback, which has no retry strategy.
     */
    public static class ReportingMessageCallback<T extends MessageNano> implements IMessageCallback<T> {
        public String reportPath;
        public long startTime;
        public IMessageCallback<T> callback;

        public ReportingMessageCallback(IMessageCallback<T> callback) {
            this.callback = callback;
        }

        /**
         * Also resets startTime, so this must be called right before the request goes out for the
         * duration to mean anything.
         */
        public void setReportPath(String serverName, String functionName) {
            startTime = System.currentTimeMillis();
            reportPath = LivePlatformSdk.getInstance().getStatPrefix() + "/android/svc/" + serverName + "/" + functionName;
        }

        @NotNull
        @Override
        public T get() {
            return callback == null ? null : callback.get();
        }

        @Override
        public void onMessageFail(@NotNull ServiceFailResult serviceFailResult, @Nullable Exception e) {
            if (callback != null) {
                callback.onMessageFail(serviceFailResult, e);
            }
            ThunderStatReporter.report(reportPath, System.currentTimeMillis() - startTime, serviceFailResult.getResultCode() + "");
        }

        @Override
        public void onMessageSuccess(@NotNull MessageResponse<T> messageResponse) {
            if (callback != null) {
                callback.onMessageSuccess(messageResponse);
            }
            // Success is always reported with code "0", whatever the response contains.
            ThunderStatReporter.report(reportPath, System.currentTimeMillis() - startTime, "0");
        }
    }

    /**
     * The caller fills in serverName, functionName and reqParam after construction; isValid checks
     * all three. content defaults to "" and is passed to Service.send as its first argument.
     */
    public static class ServiceReq {
        public MessageNano reqParam;
        public String serverName;
        public String functionName;
        public String content = "";
        /**
         * Mutable, so callers may add or override entries before sending. The whole map is passed
         * to Service.send.
         */
        public Map<String, String> params = new HashMap<>();

        /**
         * Every value is read once here from the SDK singleton, its config and the device. A
         * request built earlier does not pick up later changes to the login token, language or
         * network.
         */
        public ServiceReq() {
            Application application = LivePlatformSdk.getInstance().getApplication();
            params.put("lpf_country", getCountry());
            params.put("lpf_language", getLanguage());
            params.put("lpf_stype", "1");
            params.put("lpf_osVersion", DeviceUtils.getOsVersion());
            params.put("lpf_machine", DeviceUtils.INSTANCE.getModel());
            params.put("lpf_nt", NetworkUtils.getNetworkName(application));
            params.put("lpf_hdid", HiidoSDK.x().e(application));
            params.put("lpf_compAppid", LivePlatformSdk.getInstance().getCompAppId());
            params.put("lpf_loginToken", getLoginToken());
            // The two SDK version entries are fixed literals and are not read from the libraries
            // at run time.
            params.put("lpf_athLiveSdk_verion", "2.2.1120.5");
            params.put("lpf_thunder_version", "3.0.23");
            params.put("lpf_business_version", getBusinessVersion());

        }

        public boolean isValid() {
            return serverName != null && functionName != null && reqParam != null;
        }


        public final String getBusinessVersion(){
            // Returns "" when the SDK has no ServiceSDKConfig; otherwise it returns the config's
            // value unchanged.
            ServiceSDKConfig config = LivePlatformSdk.getInstance().getConfig().getServiceSDKConfig();
            String businessVersion = "";
            if (config != null) {
                businessVersion = config.getBusinessVersion();
            }
            return businessVersion;
        }


        public final String getLoginToken(){
            ServiceSDKConfig config = LivePlatformSdk.getInstance().getConfig().getServiceSDKConfig();
            String loginToken = "";
            if (config != null) {
                loginToken = config.getLoginToken();
            }
            return loginToken;
        }

        /**
         * The config provider takes precedence over the config's own field. A null or empty result
         * from either falls back to the device country. For example, with no config at all, or a
         * provider that returns "", the device value is used.
         */
        public String getCountry() {
            String country = null;
            ServiceSDKConfig config = LivePlatformSdk.getInstance().getConfig().getServiceSDKConfig();
            if (config != null) {
                if (config.getConfigProvider() != null) {
                    country = config.getConfigProvider().getLpfCountry();
                } else {
                    country = config.getLpfCountry();
                }
            }
            return TextUtils.isEmpty(country) ? DeviceUtils.getCountry() : country;
        }

        /**
         * Same precedence as getCountry: provider, then config field, then the device language
         * when the result is null or empty.
         */
        public String getLanguage() {
            String language = null;
            ServiceSDKConfig config = LivePlatformSdk.getInstance().getConfig().getServiceSDKConfig();
            if (config != null) {
                if (config.getConfigProvider() != null) {
                    language = config.getConfigProvider().getLpfLanguage();
                } else {
                    language = config.getLpfLanguage();
                }
            }
            return TextUtils.isEmpty(language) ? DeviceUtils.getLanguage() : language;
        }

        @Override
        public String toString() {
            return "ServiceReq{" +
                    "mContent='" + content + '\'' +
                    ", mFunctionName='" + functionName + '\'' +
                    ", mServerName='" + serverName + '\'' +
                    ", mReqParam=" + reqParam +
                    '}';
        }
    }

    /**
     * Same as the two-argument form, with no result callback.
     */
    public static void unSubscribeStrBroadcast(Set<String> broadcastNames) {
        unSubscribeStrBroadcast(broadcastNames, null);
    }

    /**
     * On success, dataCallback receives 0 whatever result code the service passes. On failure, it
     * receives the service result code and the exception message. dataCallback may be null, in
     * which case only logging happens.
     */
    public static void unSubscribeStrBroadcast(Set<String> broadcastNames, final IDataCallback<Integer> dataCallback) {
        Service.unSubscribeStrBroadcast(broadcastNames, new ISubscribeGroupTypeCallback() {
            @Override
            public void onFail(ServiceFailResult serviceFailResult, Exception e) {
                LiveLogger.info(TAG, "unSubscribeStrBroadcast onFail [failResult: " + serviceFailResult + " ], [Exception: " + e.getMessage() + " ]");
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(serviceFailResult.getResultCode(), e.getMessage());
                }
            }

            @Override
            public void onSuccess(String s, int i) {
                LiveLogger.info(TAG, "unSubscribeStrBroadcast onSuccess [context: " + s + " ], [resultCode: " + i + " ]");
                if (dataCallback != null) {
                    dataCallback.onDataLoaded(0);
                }

            }
        });
    }

    /**
     * Like send, but it wraps a RetryCallbackBase, so the caller's retryStrategy Bundle is exposed
     * to Service.send through getRetryStrategy.
     */
    public static <T extends MessageNano> void sendNoRetry(ServiceReq serviceReq, RetryCallbackBase<T> retryCallback) {
        // This check only logs under the "ProtocolService" tag. Execution continues, and the
        // request is sent either way.
        if (!serviceReq.isValid() || null == retryCallback) {
            LiveLogger.info("ProtocolService", "paramerror " + serviceReq.toString());
        }
        LiveLogger.info(TAG, "sendNoRetry [req : " + serviceReq.toString()+" ]");
        RetryMessageCallback retryMessageCallback = new RetryMessageCallback<T>(retryCallback);
        // Taken immediately before Service.send so the reported time covers only the request
        // itself.
        retryMessageCallback.setReportPath(serviceReq.serverName, serviceReq.functionName);
        Service.send(serviceReq.content, serviceReq.serverName, serviceReq.functionName,
                serviceReq.reqParam, serviceReq.params, retryMessageCallback);
    }

    /**
     * Wraps the callback in ReportingMessageCallback so every reply also produces a stat report
     * keyed by server and function name.
     */
    public static <T extends MessageNano> void send(ServiceReq serviceReq, IMessageCallback<T> callback) {
        // Only logs when the request is incomplete or the callback is null. The send below still
        // happens.
        if (!serviceReq.isValid() || null == callback) {
            LiveLogger.info("ProtocolService", "paramerror " + serviceReq.toString());
        }
        LiveLogger.info(TAG, "send [req : " + serviceReq.toString()+" ]");
        ReportingMessageCallback reportingMessageCallback = new ReportingMessageCallback<T>(callback);
        reportingMessageCallback.setReportPath(serviceReq.serverName, serviceReq.functionName);
        Service.send(serviceReq.content, serviceReq.serverName, serviceReq.functionName,
                serviceReq.reqParam, serviceReq.params, reportingMessageCallback);
    }

    public static void subscribeStrBroadcast(Set<String> broadcastNames) {
        subscribeStrBroadcast(broadcastNames, null);
    }

    /**
     * Same result mapping as unSubscribeStrBroadcast: 0 on success, or the failure result code and
     * exception message, with a null dataCallback allowed.
     */
    public static void subscribeStrBroadcast(Set<String> broadcastNames, final IDataCallback<Integer> dataCallback) {
        Service.subscribeStrBroadcast(broadcastNames, new ISubscribeGroupTypeCallback() {
            @Override
            public void onFail(ServiceFailResult serviceFailResult, Exception e) {
                LiveLogger.info(TAG, "subscribeStrBroadcast onFail [failResult: " + serviceFailResult + " ], [Exception: " + e.getMessage() + " ]");
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(serviceFailResult.getResultCode(), e.getMessage());
                }
            }

            @Override
            public void onSuccess(String s, int i) {
                LiveLogger.info(TAG, "subscribeStrBroadcast onSuccess [context: " + s + " ], [resultCode: " + i + " ]");
                if (dataCallback != null) {
                    dataCallback.onDataLoaded(0);
                }

            }
        });
    }

    /**
     * Wraps the single (groupType, groupID) pair in a one-element list for
     * Service.unsubscribeBroadcast. Both values are captured by the anonymous callback so they
     * appear in the log lines.
     */
    public static void unsubscribeBroadcast(long groupType, long groupID, final IDataCallback<Integer> dataCallback) {
        GroupType unsubGroupType = new GroupType(groupType, groupID);
        ArrayList<GroupType> unSubGroupTypes = new ArrayList<>();
        unSubGroupTypes.add(unsubGroupType);

        Service.unsubscribeBroadcast(unSubGroupTypes, new ISubscribeGroupTypeCallback() {
            @Override
            public void onFail(ServiceFailResult serviceFailResult, Exception e) {
                LiveLogger.info(TAG, "unsubscribeBroadcast onFail [failResult: " + serviceFailResult + " ] [Exception: " + e.getMessage() + " ]" + "[groupType : " + groupType + "]" + "[groupID : " + groupID + "]");
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(serviceFailResult.getResultCode(), e.getMessage());
                }
            }

            public void onSuccess(String s, int i) {
                LiveLogger.info(TAG, "unsubscribeBroadcast onSuccess [context: " + s + " ], [resultCode: " + i + " ], [groupType : " + groupType + "], [groupID : " + groupID + "]");
                if (dataCallback != null) {
                    dataCallback.onDataLoaded(0);
                }
            }
        });

    }

    /**
     * Mirror of unsubscribeBroadcast: one GroupType in a one-element list. On success dataCallback
     * receives 0; on failure it receives the result code and exception message.
     */
    public static void subscribeBroadcast(long groupType, long groupID, final IDataCallback<Integer> dataCallback) {
        GroupType subGroupType = new GroupType(groupType, groupID);
        final ArrayList<GroupType> subGroupTypes = new ArrayList<>();
        subGroupTypes.add(subGroupType);

        Service.subscribeBroadcast(subGroupTypes, new ISubscribeGroupTypeCallback() {
            @Override
            public void onFail(ServiceFailResult serviceFailResult, Exception e) {
                LiveLogger.info(TAG, "subscribeBroadcast onFail [failResult: " + serviceFailResult + " ], [groupType : " + groupType + "][groupID : " + groupID + "][Exception: " + e.getMessage() + " ]");
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(serviceFailResult.getResultCode(), e.getMessage());
                }
            }

            public void onSuccess(String s, int i) {
                LiveLogger.info(TAG, "subscribeBroadcast onSuccess [context: " + s + "] [resultCode: " + i + "] [groupType : " + groupType + "][groupID : " + groupID + "]");
                if (dataCallback != null) {
                    dataCallback.onDataLoaded(0);
                }
            }
        });
    }

}

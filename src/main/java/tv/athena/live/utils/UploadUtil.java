/*
 * Uploads a local file to Alibaba OSS in two steps. requestOssSts asks the lpfConfig server for
 * temporary STS credentials through ServiceUtils.send. StsInfoCallback then uses the reply to call
 * uploadToOss, which runs the put on a background coroutine context and delivers true or false on
 * the main context. A single shared instance holds the OSS client configuration used for every
 * upload. Callers start with upload or uploadWithSts and get the outcome through UploadCallBack.
 */
package tv.athena.live.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.yy.liveplatform.proto.nano.LpfConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import tv.athena.live.log.LiveLogger;

import tv.athena.service.api.IMessageCallback;
import tv.athena.util.taskexecutor.CoroutinesTask;

public class UploadUtil {

    public static final String TAG = UploadUtil.class.getSimpleName();

    /**
     * onSuccess receives the url from the STS reply's first file object, not a value returned by
     * the OSS put.
     */
    public interface UploadCallBack {
        void onSuccess(String url);

        void onFail();

    }

    public static UploadUtil getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * The instance is created when this holder class is first initialised, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final UploadUtil instance = new UploadUtil();

        public static UploadUtil getInstance() {
            return instance;
        }
    }

    /**
     * The timeouts, concurrency and retry limits set here apply to every OSSClient that
     * uploadToOss creates.
     */
    public ClientConfiguration clientConfig;

    private UploadUtil() {
        clientConfig = new ClientConfiguration();
        clientConfig.setConnectionTimeout(15 * 1000); // 连接超时15秒
        clientConfig.setSocketTimeout(15 * 1000); // socket超时15秒
        clientConfig.setMaxConcurrentRequest(5); // 最大并发请求数5个
        clientConfig.setMaxErrorRetry(2); // 失败后最大重试次数2次
    }


    /**
     * Passes null path and fileName, so the STS request leaves both fields unset.
     */
    public void upload(Context ctx, String filePath, UploadCallBack callBack) {
        uploadWithSts(ctx, filePath, null, null, callBack);
    }

    public void uploadWithSts(Context ctx, String filePath, String path, String fileName, UploadCallBack callBack) {
        requestOssSts(path, fileName, new StsInfoCallback(this, callBack, ctx, filePath));
    }


    public final void requestOssSts(String path, String fileName,IMessageCallback<LpfConfig.GetOssStsResp>callback) {
        LpfConfig.GetOssStsReq req = new LpfConfig.GetOssStsReq();

        // The path and name are set only when both are given. If only one is non-null, neither is
        // copied into the request.
        if(path!=null && fileName !=null){
            req.path=path;
            req.fileName=fileName;

        }

        // Built here, so the common lpf_ parameters reflect the SDK and device state at the moment
        // of this call.
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.functionName = "getOssSts";
        serviceReq.serverName = "lpfConfig";
        serviceReq.content = "getStsInfo";
        serviceReq.reqParam = req;
        ServiceUtils.send(serviceReq,callback);
    }
    /**
     * A new credential provider and OSSClient are built for each call from the STS values. Every
     * exception from putObject is caught and turned into false, so the callback gets a Boolean
     * instead of a thrown error.
     */
    public final void uploadToOss(Context ctx, String filePath, String accessKeyId,String accessKeySecret,String securityToken,String endpoint,String bucket, String fileName, Function1<Boolean, Unit> callBack) {

        new CoroutinesTask<>(new Function1<CoroutineScope, Boolean>() {
            @Override
            public Boolean invoke(CoroutineScope scope) {
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                OSS oss = new OSSClient(ctx, endpoint, credentialProvider, clientConfig);

                PutObjectRequest put = new PutObjectRequest(bucket, fileName, filePath);
                try {
                    oss.putObject(put);
                    LiveLogger.debug(TAG, "uploadSuccess");

                    return true;
                } catch (ClientException e) {
                    e.printStackTrace();
                    LiveLogger.error(TAG, "uploadfail", e);
                } catch (ServiceException e) {
                    e.printStackTrace();
                    LiveLogger.error(TAG, "uploadfail", e);
                } catch (Exception e) {
                    e.printStackTrace();
                    LiveLogger.error(TAG, "uploadfail", e);
                }
                // All three catch branches end here, after logging, with false as the result.
                return false;
            }
        }).setResponseContext(CoroutinesTask.MAIN_CONTEXT).setTaskContext(CoroutinesTask.DEFAULT_CONTEXT).setOnResponse(callBack).run();
    }

    public static String getTag(){
        return TAG;
    }


    /**
     * Static forwarder to util.uploadToOss with the same arguments in the same order.
     */
    public static void uploadViaUtil(UploadUtil util,Context ctx, String filePath, String accessKeyId, String accessKeySecret,String securityToken, String endpoint, String bucket, String fileName,  Function1<Boolean, Unit> callBack) {
        util.uploadToOss(ctx, filePath,accessKeyId,accessKeySecret,securityToken,endpoint,bucket,fileName,callBack);
    }

    /**
     * Returns the shared ClientConfiguration itself, so changes made through it affect all later
     * uploads.
     */
    public static ClientConfiguration getClientConfig(UploadUtil util) {
        return util.clientConfig;
    }
}

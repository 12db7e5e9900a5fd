/*
 * Receives the reply to the getOssSts request made by UploadUtil.requestOssSts. A failed call, or
 * a reply with no STS block or no file objects, ends in the upload callback's onFail. Otherwise it
 * starts the OSS upload with the returned temporary credentials, endpoint, bucket and the first
 * file object's name. It passes an UploadResultCallback that reports the outcome through the same
 * UploadCallBack.
 */
package tv.athena.live.utils;

import android.content.Context;

import com.yy.liveplatform.proto.nano.LpfConfig;

import tv.athena.live.log.LiveLogger;

import org.jetbrains.annotations.NotNull;

import tv.athena.service.api.IMessageCallback;
import tv.athena.service.api.MessageResponse;
import tv.athena.service.api.ServiceFailResult;
import tv.athena.util.FP;

public class StsInfoCallback implements IMessageCallback<LpfConfig.GetOssStsResp> {


    public final UploadUtil.UploadCallBack callback;
    public final Context context;
    public final String filePath;

    public StsInfoCallback(UploadUtil uploadUtil, UploadUtil.UploadCallBack callBack, Context ctx, String filePath) {
        this.callback = callBack;
        this.context = ctx;
        this.filePath = filePath;

    }

    @Override
    public void onMessageFail(ServiceFailResult serviceFailResult, Exception e) {
        callback.onFail();
        LiveLogger.info(UploadUtil.getTag(), e.getMessage());
    }

    @Override
    public void onMessageSuccess(@NotNull MessageResponse<LpfConfig.GetOssStsResp> messageResponse) {
        LpfConfig.GetOssStsResp resp = messageResponse.getMessage();
        // An empty fileObjs array is treated as a failure because the code below indexes its first
        // element.
        if (resp == null || resp.ossSts == null || FP.empty(resp.ossSts.fileObjs)) {
            LiveLogger.debug(UploadUtil.getTag(), "reqStsInfo onMessageSuccess null");
            callback.onFail();
            return;
        }

        // Only the first file object is used, for the object name here and later for the url
        // passed to onSuccess.
        UploadUtil.uploadViaUtil(UploadUtil.getInstance(),context,filePath,resp.ossSts.accessKeyId,resp.ossSts.accessKeySecret,resp.ossSts.securityToken,resp.ossSts.endpoint,resp.ossSts.bucket,resp.ossSts.fileObjs[0].fileName,new UploadResultCallback(this,resp));
    }

    @NotNull
    @Override
    public LpfConfig.GetOssStsResp get() {
        return new LpfConfig.GetOssStsResp();
    }

}

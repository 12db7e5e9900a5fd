/*
 * Adapts the Boolean result of an OSS upload to the UploadCallBack held by the StsInfoCallback:
 * true passes the first file object's url to onSuccess, and false calls onFail.
 */
package tv.athena.live.utils;

import com.yy.liveplatform.proto.nano.LpfConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UploadResultCallback implements Function1<Boolean, Unit> {

    public final StsInfoCallback callback;
    public final LpfConfig.GetOssStsResp resp;

    public UploadResultCallback(StsInfoCallback stsInfoCallback,LpfConfig.GetOssStsResp resp){
        this.callback=stsInfoCallback;
        this.resp=resp;
    }

    @Override
    public Unit invoke(Boolean result) {
        if(result){
            callback.callback.onSuccess(resp.ossSts.fileObjs[0].url);
        }else{
            callback.callback.onFail();
        }
        return null;
    }
}

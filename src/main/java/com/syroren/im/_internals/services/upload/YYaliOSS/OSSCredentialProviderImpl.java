package com.syroren.im._internals.services.upload.YYaliOSS;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.syroren.im.HMR;
import com.syroren.im.service.Channel;

/**
 * STS credentials for the region's OSS bucket, fetched from the IM server (GetOssToken) when the
 * OSS client asks for them. While the client is retrying a failed upload, fresh ones are fetched
 * instead of the cached ones.
 */
public class OSSCredentialProviderImpl extends OSSFederationCredentialProvider {
    private final String region;
    private volatile boolean retrying;
    private volatile OSSFederationToken cached;

    public OSSCredentialProviderImpl(String region) {
        this.region = region;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        if (cached != null && !retrying) return cached;
        GetOSSTokenMessage message = new GetOSSTokenMessage(region);
        Channel channel = HMR.getService(Channel.class);
        if (channel == null) throw new ClientException("no channel for the OSS token");
        channel.run(message);
        message.waitUntilFinish();
        OSSFederationToken token = message.getCachedToken();
        if (token == null) throw new ClientException("GetOssToken failed");
        cached = token;
        return token;
    }
}

/*
 * Asks the server for a temporary OSS credential for one region and lets a caller block until the
 * answer or an error arrives. On success it stores an OSSFederationToken built from the response's
 * ak, sk, token and expiration, then opens the latch. On an error it opens the latch with token
 * left null, so after waitUntilFinish the caller must check getCachedToken for null.
 */
package com.syroren.im._internals.services.upload.YYaliOSS;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.shared.StringChain;

import java.util.concurrent.CountDownLatch;

public final class GetOSSTokenMessage extends IMRPC<GetOssTokenRequest, GetOssTokenRequest.Builder, GetOssTokenResponse> {

    public final String region;
    public OSSFederationToken token = null;
    /**
     * Count of one, so the first success or error opens it. It cannot be reset, which makes each
     * instance good for a single request.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public GetOSSTokenMessage(String theRegion) {
        region = theRegion;
    }

    public OSSFederationToken getCachedToken() {
        return token;
    }

    /**
     * If the thread is interrupted, this logs and returns early, possibly before token is set.
     */
    public void waitUntilFinish() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Log.e("GetOSSTokenMessage", "send getOssTokenRequest latch await excepted,exceptionDesc:" + e.getMessage());
        }
    }

    @Override
    public void buildHummerRequest(@NonNull GetOssTokenRequest.Builder builder) {
        // Sends "cim-" + region, the same start that AliOSS gives its bucket names.
        builder.setBucketPrefix("cim-" + region);
    }

    @Override
    public String describeHummerRequest(GetOssTokenRequest request) {
        return "region: " + region;
    }

    @Override
    public String describeHummerResponse(@NonNull GetOssTokenResponse response) {
        // Secret key and session token are masked so they never reach the logs.
        return new StringChain().acceptNullElements().add("ak", response.getAk()).add("sk", "***").add("token", "***").add("expiration", response.getExpiration()).toString();
    }

    @Override
    public void handleHummerError(@Nullable GetOssTokenResponse response, @NonNull Error error) {
        latch.countDown();
    }

    @Override
    public void handleHummerSuccess(@NonNull GetOssTokenResponse response) {
        token = new OSSFederationToken(response.getAk(), response.getSk(), response.getToken(), response.getExpiration());
        latch.countDown();
    }

    @Override
    public String getHummerFunction() {
        return "GetOssToken";
    }
}

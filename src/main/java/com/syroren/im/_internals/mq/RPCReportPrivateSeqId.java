/*
 * Reports the highest sequence id acquired for a queue and topic through SetMaxAcquiredSeqID and
 * signals the outcome through a completion with no payload. The constructor fixes the queue, topic
 * and seqId, and buildHummerRequest copies them into the request. Either handleHummerError or
 * handleHummerSuccess then reaches the completion. Unlike the group reports, no group id is sent.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.User;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

public class RPCReportPrivateSeqId extends
        IMRPC<User.SetMaxAcquiredSeqIDRequest, User.SetMaxAcquiredSeqIDRequest.Builder, User.SetMaxAcquiredSeqIDResponse> {
    public static final String TAG = "RPCReportPrivateSeqId";
    /**
     * A flow for each call; getLogId returns its logId.
     */
    public final Trace.Flow flow = new Trace.Flow();

    public final int queueId;
    public final String topic;
    /**
     * The highest acquired id being reported; it is sent as is, with no check against earlier
     * reports.
     */
    public final long seqId;
    public final RichCompletion completion;

    public RPCReportPrivateSeqId(final int queueId, final String topic, final long seqId, final RichCompletion completion) {
        this.queueId = queueId;
        this.topic = topic;
        this.seqId = seqId;
        this.completion = completion;
    }

    @Override
    public long getLogId() {
        return flow.logId;
    }


    @Override
    public String getHummerFunction() {
        return "SetMaxAcquiredSeqID";
    }

    @Override
    public void buildHummerRequest(@NonNull User.SetMaxAcquiredSeqIDRequest.Builder builder) throws Throwable {
        User.SetMaxAcquiredSeqIDRequest request = builder
                .setSeqId(seqId)
                .setTopic(this.topic != null ? this.topic : "")
                .setQueueId(queueId)
                .build();
        byte[] ignored = request.toByteArray();
    }

    @Override
    public String describeHummerResponse(@NonNull User.SetMaxAcquiredSeqIDResponse response) {
        return new StringChain()
                .acceptNullElements()
                .add("code", response.getCode())
                .add("desc", response.getMsg())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable User.SetMaxAcquiredSeqIDResponse response, @NonNull com.syroren.im.Error error) {
        // The response may be null, so only the error is forwarded.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull User.SetMaxAcquiredSeqIDResponse response) throws Throwable {
        // Success carries nothing from the response; only the arrival of a success reply matters.
        CompletionUtils.dispatchSuccess(completion);
    }
}

/*
 * Reports the highest sequence id acquired for one group, topic and queue through
 * SetMaxAcquiredGroupSeqID. Unlike the batch report, it also sends a queue id. The constructor
 * fixes all parameters, and buildHummerRequest copies them into the outgoing message. The result
 * reaches a completion with no payload through either the error handler or the success handler,
 * and the getters let code that holds the pending call read its parameters.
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

public class RPCReportSharedSeqId extends
        IMRPC<User.SetMaxAcquiredGroupSeqIDRequest, User.SetMaxAcquiredGroupSeqIDRequest.Builder, User.SetMaxAcquiredGroupSeqIDResponse> {

    public static final String TAG = "RPCReportSharedSeqId";
    /**
     * A flow for each call; getLogId returns its logId.
     */
    public final Trace.Flow flow = new Trace.Flow();

    public final int queueId;
    public final String topic;
    public final long groupId;
    /**
     * The highest sequence id acquired for this group and topic.
     */
    public final long seqId;
    public final RichCompletion completion;

    public RPCReportSharedSeqId(int queueId, String topic,
                         long groupId, long seqId, RichCompletion completion) {
        this.queueId = queueId;
        this.topic = topic;
        this.groupId = groupId;
        this.seqId = seqId;
        this.completion = completion;
    }

    public RichCompletion getCompletion() {
        return completion;
    }

    public long getGroupId() {
        return groupId;
    }

    @Override
    public long getLogId() {
        return flow.logId;
    }

    public long getSeqId() {
        return seqId;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public String getHummerFunction() {
        return "SetMaxAcquiredGroupSeqID";
    }

    @Override
    public void buildHummerRequest(@NonNull User.SetMaxAcquiredGroupSeqIDRequest.Builder builder) throws Throwable {
        User.SetMaxAcquiredGroupSeqIDRequest request = builder
                .setGroupId(groupId)
                .setTopic(topic != null ? topic : "")
                .setSeqId(seqId)
                .setQueueId(queueId)
                .build();
        byte[] ignored = request.toByteArray();
    }

    @Override
    public String describeHummerResponse(@NonNull User.SetMaxAcquiredGroupSeqIDResponse response) {
        return new StringChain()
                .acceptNullElements()
                .add("code", response.getCode())
                .add("desc", response.getMsg())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable User.SetMaxAcquiredGroupSeqIDResponse response, @NonNull com.syroren.im.Error error) {
        // The response may be null, so only the error reaches the completion.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull User.SetMaxAcquiredGroupSeqIDResponse response) throws Throwable {
        // The response body is not read; any success reply completes the call without data.
        CompletionUtils.dispatchSuccess(completion);
    }
}

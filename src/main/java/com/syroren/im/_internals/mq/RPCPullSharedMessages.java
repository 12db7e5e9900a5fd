/*
 * Pulls one page of shared messages for a single group, topic and queue through PullGroupSysMsg
 * and reports the page through a completion. The constructor fixes every request parameter, and
 * buildHummerRequest copies them into the outgoing message. describeHummerResponse logs only the
 * code and text. The success handler wraps the messages, the hasMore flag and the max sequence id
 * into one RPCPullingResponse, and the getters expose the parameters to code that holds the
 * pending call.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Pull;
import com.syroren.im._internals.services.mq.RPCPullingResponse;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

public class RPCPullSharedMessages extends
        IMRPC<Pull.PullGroupSysMsgRequest, Pull.PullGroupSysMsgRequest.Builder, Pull.PullGroupSysMsgResponse> {
    public static final String TAG = "RPCPullSharedMessages";
    /**
     * A new flow for each call; getLogId returns its logId.
     */
    public final Trace.Flow flow;

    public final int queueId;
    public final long groupId;
    public final String topic;
    /**
     * Exclusive start: passing 40 asks for messages after 40.
     */
    public final long seqId;
    public final int count;
    /**
     * When true, the request sets statisDeliveryDelay to false.
     */
    public final boolean isInitialDrain;
    public final RichCompletionArg<RPCPullingResponse> completion;

    public RPCPullSharedMessages(final int queueId,
                          final long groupId, final String topic, final long seqId, final int count,
                          final boolean isInitialDrain,
                          final RichCompletionArg<RPCPullingResponse> completion) {
        this.flow = new Trace.Flow();

        this.queueId = queueId;
        this.isInitialDrain = isInitialDrain;
        this.groupId = groupId;
        this.topic = topic;
        this.seqId = seqId;
        this.count = count;
        this.completion = completion;
    }

    public RichCompletionArg<RPCPullingResponse> getCompletion() {
        return completion;
    }

    public int getCount() {
        return count;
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

    public boolean isInitialDrain() {
        return isInitialDrain;
    }


    @Override
    public String getHummerFunction() {
        return "PullGroupSysMsg";
    }

    @Override
    public void buildHummerRequest(@NonNull Pull.PullGroupSysMsgRequest.Builder builder) throws Throwable {
        // The topic is passed without a null check, unlike in the report calls, so callers must
        // give a non-null topic. queueId also goes into the request, which the batch pull does not
        // send.
        Pull.PullGroupSysMsgRequest request = builder
                .setGroupId(groupId)
                .addAllUserTags(HMR.getTags())
                .setTopic(topic)
                .setExclusiveStartSeqId(seqId)
                .setLimit(count)
                .setStatisDeliveryDelay(!isInitialDrain)
                .setQueueId(queueId)
                .build();
        byte[] ignored = request.toByteArray();
    }

    @Override
    public String describeHummerResponse(@NonNull Pull.PullGroupSysMsgResponse response) {
        return new StringChain()
                .acceptNullElements()
                .add("code", response.getCode())
                .add("desc", response.getMsg())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Pull.PullGroupSysMsgResponse response, @NonNull com.syroren.im.Error error) {
        // The response may be null here, so only the error is forwarded.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Pull.PullGroupSysMsgResponse response) throws Throwable {
        // There is no code check on the response: every success reply becomes a response, and a
        // maxSeqId of 0 or less is handed on as null.
        RPCPullingResponse rsp = new RPCPullingResponse(
                response.getMsgsList(),
                response.getHasMore(),
                response.getMaxSeqId() > 0 ? response.getMaxSeqId() : null
        );
        CompletionUtils.dispatchSuccess(completion, rsp);
    }
}

/*
 * Pulls shared messages for several group/topic pairs in one BatchPullGroupSysMsg call and hands
 * the usable results to a single completion. The caller supplies a set of per-group pull requests,
 * and buildHummerRequest turns each one into one entry of the outgoing message.
 * describeHummerResponse renders the reply for logs, and either handleHummerError or
 * handleHummerSuccess reports back through the completion. Results that the server marks with a
 * nonzero code are dropped instead of failing the whole batch.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Pull;
import com.syroren.im._internals.services.mq.RPCBatchPullingRequest;
import com.syroren.im._internals.services.mq.RPCBatchPullingResponse;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RPCPullBatchSharedMessages extends IMRPC<
        Pull.BatchPullGroupSysMsgRequest, Pull.BatchPullGroupSysMsgRequest.Builder,
        Pull.BatchPullGroupSysMsgResponse> {

    public static final String TAG = "RPCPullBatchSharedMessages";
    /**
     * Created for each instance; getLogId returns its logId, so all log lines for this call share
     * one id.
     */
    public final Trace.Flow flow = new Trace.Flow();

    /**
     * The set's iteration order decides the order of entries in the request, and an empty set
     * produces a request with no entries.
     */
    public final Set<RPCBatchPullingRequest> requests;
    /**
     * Receives only the per-group results that succeeded, or the error if the whole call fails.
     */
    public final RichCompletionArg<List<RPCBatchPullingResponse>> completion;


    public RPCPullBatchSharedMessages(Set<RPCBatchPullingRequest> requests,
                               RichCompletionArg<List<RPCBatchPullingResponse>> completion) {
        this.requests = requests;
        this.completion = completion;
    }

    @Override
    public long getLogId() {
        return flow.logId;
    }


    @Override
    public String getHummerFunction() {
        return "BatchPullGroupSysMsg";
    }

    @Override
    public void buildHummerRequest(@NonNull Pull.BatchPullGroupSysMsgRequest.Builder builder) throws Throwable {
        List<Pull.BatchPullGroupSysMsgRequest.Request> reqList = new ArrayList<>();
        for (RPCBatchPullingRequest r : requests) {
            // Every entry repeats the global user tags from HMR. Delivery-delay statistics are
            // asked for only when the pull is not part of an initial drain, so isInitialDrain true
            // sends false. The pull starts after seqId, exclusive, and asks for at most limit
            // messages.
            Pull.BatchPullGroupSysMsgRequest.Request req = Pull.BatchPullGroupSysMsgRequest.Request.newBuilder()
                    .setGroupId(r.groupId)
                    .addAllUserTags(HMR.getTags())
                    .setTopic(r.topic)
                    .setExclusiveStartSeqId(r.seqId)
                    .setLimit(r.limit)
                    .setStatisDeliveryDelay(!r.isInitialDrain)
                    .build();
            reqList.add(req);
        }

        Pull.BatchPullGroupSysMsgRequest request = builder
                .addAllRequests(reqList)
                .build();
        byte[] ignored = request.toByteArray();
    }

    @Override
    public String describeHummerResponse(@NonNull Pull.BatchPullGroupSysMsgResponse response) {
        List<Pull.BatchPullGroupSysMsgResponse.Result> list = response.getResultsList();

        StringBuilder sb = new StringBuilder();
        for (Pull.BatchPullGroupSysMsgResponse.Result result : list) {
            // Writes one line per result, for example "{code:0, groupId:12, topic:t, size:3,
            // maxSeqId:40, hasMore:true}, " followed by a newline; Locale.US keeps number
            // formatting independent of the device locale.
            sb.append(String.format(
                    Locale.US, "{code:%d, groupId:%d, topic:%s, size:%d, maxSeqId:%d, hasMore:%s}, \n",
                    result.getCode(),
                    result.getGroupId(),
                    result.getTopic(),
                    result.getMsgsCount(),
                    result.getMaxSeqId(),
                    result.getHasMore()
            ));
        }

        return new StringChain()
                .acceptNullElements()
                .add("code", response.getCode())
                .add("desc", response.getMsg())
                .add("results", sb.toString())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Pull.BatchPullGroupSysMsgResponse response, @NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Pull.BatchPullGroupSysMsgResponse response) throws Throwable {
        List<RPCBatchPullingResponse> respList = new ArrayList<>();

        for (Pull.BatchPullGroupSysMsgResponse.Result r : response.getResultsList()) {
            // A failed group is skipped silently: with three requests where one result has code 5,
            // the completion gets a list of two and the caller sees no entry for that group.
            if (r.getCode() != 0) {
                continue;
            }
            RPCBatchPullingResponse rsp = new RPCBatchPullingResponse(
                    r.getGroupId(),
                    r.getTopic(),
                    r.getMsgsList(),
                    r.getHasMore(),
                    r.getMaxSeqId() > 0 ? r.getMaxSeqId() : null);

            respList.add(rsp);
        }

        CompletionUtils.dispatchSuccess(completion, respList);
    }
}

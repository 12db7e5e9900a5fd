/*
 * Reports, in one BatchSetMaxAcquiredGroupSeqID call, the highest sequence id acquired for each of
 * several group/topic pairs. buildHummerRequest turns every SharedReportSeqIdReq in the set into
 * one entry. The overall outcome of the reply goes to a completion that carries no data. Groups
 * that the server lists as failed are only logged, and the completion still reports success.
 */
package com.syroren.im._internals.mq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.User;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.SharedReportSeqIdReq;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RPCReportBatchSharedSeqId extends IMRPC<
        User.BatchSetMaxAcquiredGroupSeqIDRequest, User.BatchSetMaxAcquiredGroupSeqIDRequest.Builder,
        User.BatchSetMaxAcquiredGroupSeqIDResponse> {

    public static final String TAG = "RPCReportBatchSharedSeqId";
    public final Trace.Flow flow = new Trace.Flow();

    /**
     * One request entry per element, in the set's iteration order.
     */
    public final Set<SharedReportSeqIdReq> reqSet;
    public final RichCompletion completion;


    public RPCReportBatchSharedSeqId(Set<SharedReportSeqIdReq> reqSet, RichCompletion completion) {
        this.reqSet = reqSet;
        this.completion = completion;
    }

    @Override
    public long getLogId() {
        return flow.logId;
    }


    @Override
    public String getHummerFunction() {
        return "BatchSetMaxAcquiredGroupSeqID";
    }

    @Override
    public void buildHummerRequest(@NonNull User.BatchSetMaxAcquiredGroupSeqIDRequest.Builder builder) throws Throwable {
        List<User.BatchSetMaxAcquiredGroupSeqIDRequest.Request> list = new ArrayList<>();

        for (SharedReportSeqIdReq r : reqSet) {
            list.add(User.BatchSetMaxAcquiredGroupSeqIDRequest.Request
                    .newBuilder()
                    .setGroupId(r.groupId)
                    .setTopic(r.topic != null ? r.topic : "")
                    .setSeqId(r.seqId)
                    .build()
            );
        }

        User.BatchSetMaxAcquiredGroupSeqIDRequest request = builder
                .addAllRequests(list)
                .build();
        byte[] ignored = request.toByteArray();
    }

    @Override
    public String describeHummerResponse(@NonNull User.BatchSetMaxAcquiredGroupSeqIDResponse response) {
        return new StringChain()
                .acceptNullElements()
                .add("code", response.getCode())
                .add("desc", response.getMsg())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable User.BatchSetMaxAcquiredGroupSeqIDResponse response, @NonNull com.syroren.im.Error error) {
        // The response may be null, so only the error reaches the completion.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull User.BatchSetMaxAcquiredGroupSeqIDResponse response) throws Throwable {
        // A partial failure does not fail the call: with groups 7 and 9 in failedGroups, the error
        // log lists both and dispatchSuccess still runs, so the caller cannot tell which reports
        // were dropped.
        List<Long> failedGroupList = response.getFailedGroupsList();
        if (failedGroupList.size() > 0) {
            Log.e(TAG,
                    Trace.method("handleHummerSuccess")
                            .msg("report failed: " + failedGroupList));
        }

        CompletionUtils.dispatchSuccess(completion);
    }
}

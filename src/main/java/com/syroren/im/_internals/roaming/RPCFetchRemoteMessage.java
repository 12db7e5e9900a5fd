/*
 * Requests one page of a chat's history through ReverseListChatHistory. It sends the target's type
 * string and id together with the clause's timestamp, uuid and limit. Null clause values get
 * defaults. The raw response is handed to the completion as is, so the caller reads the messages
 * and the has-more flag.
 */
package com.syroren.im._internals.roaming;

import static com.syroren.im._internals.chatsvc.IdentifiableHelper.makeStringFrom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.History;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.chat.store.FetchingClauses;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.Identifiable;

/**
 * Fetches a page of a chat's history, newest first, before the clause's timestamp and uuid
 * ("ReverseListChatHistory"). The clause's values are already filled in by the caller.
 */
public class RPCFetchRemoteMessage extends IMRPC<History.ReverseListChatHistoryRequest,
        History.ReverseListChatHistoryRequest.Builder, History.ReverseListChatHistoryResponse> {
    public final Identifiable target;
    public final FetchingClauses clause;
    public final RichCompletionArg<History.ReverseListChatHistoryResponse> completion;

    public RPCFetchRemoteMessage(Identifiable target, FetchingClauses clause,
                                 RichCompletionArg<History.ReverseListChatHistoryResponse> completion) {
        this.target = target;
        this.clause = clause;
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "ReverseListChatHistory";
    }

    @Override
    public void buildHummerRequest(@NonNull History.ReverseListChatHistoryRequest.Builder builder) {
        // The target's type is sent as the string makeStringFrom gives for it, next to its id.
        builder.setToIdType(makeStringFrom(target))
                .setToId(target.getId())
                .setBeforeTimestamp(clause.getBeforeTimestamp() == null ? 0L : clause.getBeforeTimestamp())
                .setUuid(clause.getUuid() == null ? "" : clause.getUuid())
                .setLimit(clause.getLimit() == null ? 100 : clause.getLimit());
    }

    @Override
    public String describeHummerResponse(@NonNull History.ReverseListChatHistoryResponse response) {
        // Only the message count and the has-more flag are described, not the messages themselves.
        return new StringChain().acceptNullElements().add("count", response.getMsgsCount())
                .add("hasMore", response.getHasMore()).toString();
    }

    @Override
    public void handleHummerError(@Nullable History.ReverseListChatHistoryResponse response, @NonNull com.syroren.im.Error error) {
        // The error is handed on unchanged; no page is produced.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull History.ReverseListChatHistoryResponse response) {
        // The whole response is passed on, without conversion to model objects.
        CompletionUtils.dispatchSuccess(completion, response);
    }
}

/*
 * Asks the server how many chat history messages one conversation target has between two
 * timestamps, and hands the count or an error to an optional completion. The IMRPC overrides
 * supply the remote function name and fill the request from the fields. They also format the
 * response for logs and route the outcome to CompletionUtils.
 */
package com.syroren.im._internals.chatsvc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.History;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.AppSession;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;

public class RPCFetchMessageSize
		extends
		IMRPC<History.ReverseCountChatHistoryRequest, History.ReverseCountChatHistoryRequest.Builder, History.ReverseCountChatHistoryResponse> {

	/**
	 * Conversation whose history is counted; its concrete type decides the toIdType string sent.
	 */
	public final Identifiable target;
	public final Long startTimestamp;
	public final Long endTimestamp;

	/**
	 * Nullable; it is passed unchanged to CompletionUtils on both success and failure.
	 */
	public final RichCompletionArg<Long> completion;

	public RPCFetchMessageSize(@NonNull Identifiable target,
			@NonNull Long startTimestamp, @NonNull Long endTimestamp,
			@Nullable RichCompletionArg<Long> completion) {
		this.target = target;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.completion = completion;
	}

	/**
	 * User maps to "user" and Group to "group". An AppSession of type "x" maps to "app/x", and any
	 * other Identifiable returns null.
	 */
	private String makeStringFrom(Identifiable identifiable) {
		if (identifiable instanceof User) {
			return "user";
		} else if (identifiable instanceof Group) {
			return "group";
		} else if (identifiable instanceof AppSession) {
			return "app/" + ((AppSession) identifiable).getType();
		}
		return null;
	}

	@Override
	public String getHummerFunction() {
		return "ReverseCountChatHistory";
	}

	@Override
	public void buildHummerRequest(
			@NonNull History.ReverseCountChatHistoryRequest.Builder builder) {
		// The request's id comes from target.getId(), and both range bounds are unboxed from the
		// Long fields.
		builder.setToIdType(makeStringFrom(target)).setToId(target.getId())
				.setBeginTimestamp(startTimestamp).setEndTimestamp(
						endTimestamp).build().toByteArray();
	}

	@Override
	public String describeHummerResponse(
			@NonNull History.ReverseCountChatHistoryResponse response) {

		// acceptNullElements keeps the chain from rejecting a null code or message when the
		// response is logged.
		return new StringChain().acceptNullElements()
				.add("code", response.getCode()).add("msg", response.getMsg())
				.toString();
	}

	@Override
	public void handleHummerError(
			@Nullable History.ReverseCountChatHistoryResponse response,
			@NonNull com.syroren.im.Error e) {

		CompletionUtils.dispatchFailure(completion, e);
	}

	@Override
	public void handleHummerSuccess(
			@NonNull History.ReverseCountChatHistoryResponse response) {

		// The server's count is delivered to the completion as a Long.
		CompletionUtils.dispatchSuccess(completion, response.getCount());
	}
}

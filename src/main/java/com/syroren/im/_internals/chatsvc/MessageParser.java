/*
 * Turns the raw protobuf payload of a chat service action into a Message. parseContent picks a
 * decoder by action code. Each decoder parses its own request type from the bytes, builds the
 * content (through Content.makeContent, or by wrapping the bytes in a Notification), resolves
 * sender and receiver, and fills a new Message with an Archived or Revoked state. Decoders throw
 * on malformed bytes and return null when content, or in some decoders an identity, cannot be
 * resolved. parseContent turns any throw into a logged null, so its callers see only a Message or
 * null.
 */
package com.syroren.im._internals.chatsvc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Chat;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.proto.Notify;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.PushContent;
import com.syroren.im.model.chat.contents.Notification;
import com.syroren.im.model.chat.states.Archived;
import com.syroren.im.model.chat.states.Revoked;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;

public class MessageParser {
	/**
	 * Log tag shared by every method in this class, including the decoders' warnings and errors.
	 */
	public static final String TAG = "ChatService";

	/**
	 * 消息解码
	 */
	public static Message parseContent(ByteString content, long timestamp, Im.Action action){

        // Each listed action maps to exactly one decoder. An action not in this chain skips every
        // branch and reaches the null return below without any log entry.
        try {
            if (action == Im.Action.kP2PChat) {
                return parseP2PMessage(content, timestamp);
            } else if (action == Im.Action.kFanoutAppSessionChat) {
				return parseFanoutMessage(content, timestamp);
			} else if (action == Im.Action.kRevokeAppSessionChat) {
				return parseRevokedMessage(content, timestamp);
			} else if (action == Im.Action.kRevokeP2PChat) {
				return parseRevokeP2PChat(content, timestamp);
			} else if (action == Im.Action.kMultiCastAppSessionChat) {
				return parseMultiCastMessage(content, timestamp);
			} else if (action == Im.Action.kChatMessageModified) {
				return parseMessageModified(content, timestamp);
			} else if (action == Im.Action.kBatchP2PChat) {
				return parseBatchP2PMessage(content, timestamp);
			} else if (action == Im.Action.kMultiCastP2PChat) {
				return parseMultiCastP2PMessage(content, timestamp);
			} else if (action == Im.Action.kModifyAppSessionChat) {
				return parseModifyAppSessionMessage(content, timestamp);
			} else if (action == Im.Action.kBatchAppSessionChat) {
				return parseBatchAppSessionMessage(content, timestamp);
			} else if (action == Im.Action.kBroadCastAppSessionChat) {
				return parseBroadCastAppSessionMessage(content, timestamp);
			} else if (action == Im.Action.kBatchNotify) {
				return parseBatchNotification(content, timestamp);
			} else if (action == Im.Action.kGroupNotify) {
				return parseGroupNotification(content, timestamp);
			} else if (action == Im.Action.kInsertChatHistory) {
				return parseInsertChatHistory(content, timestamp);
			}
		} catch (Throwable e) {
			// Catching Throwable means a protobuf parse failure, an exception from makeContent or
			// a runtime error in any decoder is logged with the action and raw bytes. The caller
			// then gets null instead of an exception.
			Log.e(TAG, Trace.method("parse").info("action", action).info("msg", content).info("exception", e.getMessage()));
		}
		return null;
	}

	/**
	 * Unset protobuf string fields read back as the empty string, so "" is mapped to null to mean
	 * no extension; for example "" gives null and "abc" gives "abc".
	 */
	public static String getExtension(String extension) {
		return "".equals(extension) ? null : extension;
	}

	@Nullable
	public static Message parseMultiCastMessage(@NonNull ByteString data, long timestamp) throws Throwable {
		// Merging the bytes into a fresh builder and building parses the payload. Malformed bytes
		// throw here, and the throw propagates to parseContent's catch.
		Chat.MultiCastMPChatRequest request = Chat.MultiCastMPChatRequest.newBuilder().mergeFrom(data).build();
		// makeContent gets the message type and a copy of the content bytes. A null result means
		// the type was not recognised, and the message is dropped after logging.
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseMultiCastMessage").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
		Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
		// In this decoder an unresolved sender or receiver drops the message. The fanout, batch,
		// broadcast, insert-history and modify decoders only log that case and keep going.
		if (sender == null || receiver == null) {
			Log.w(TAG, Trace.method("parseMultiCasMessage").msg("Unrecognized sender/receiver").info("sender", request.getFromIdType()).info("receiver", request.getToIdType()));
			return null;
		}

		Message message = new Message();
		message.setContent(content);
		message.setSender(sender);
		message.setReceiver(receiver);
		message.setTimestamp(timestamp);
		// hasOsPushMsg is checked because an unset protobuf message field reads back as a default
		// instance. Passing null instead makes parsePushContent return null, so a message without
		// push data gets no PushContent.
		message.setPushContent(parsePushContent(request.hasOsPushMsg() ? request.getOsPushMsg() : null));
		message.setUuid(request.getUuid());
		// Every decoder that builds normal message content sets Archived; only the two revoke
		// decoders set Revoked.
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		// The extensions map is passed to the Message as the request returns it.
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	@Nullable
	public static Message parseBroadCastAppSessionMessage(@NonNull ByteString data, long timestamp) throws Throwable {
		Chat.BroadCastMPChatRequest request = Chat.BroadCastMPChatRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseBroadCastAppSessionMessage").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
		// These info logs run for every broadcast message, before the null check, so even
		// unresolved identities are recorded with their raw type and id.
		Log.i(TAG, Trace.method("parseBroadCastAppSessionMessage").msg("sender").info("sender type", request.getFromIdType()).info("id", request.getFromId()));
		Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
		Log.i(TAG, Trace.method("parseBroadCastAppSessionMessage").msg("receiver").info("receiver type", request.getToIdType()).info("id", request.getToId()));
		// Only logged here: the message is still built and returned, so its sender or receiver may
		// be null and consumers must allow for that.
		if (sender == null || receiver == null) {
			Log.w(TAG, Trace.method("parseBroadCastAppSessionMessage").msg("Unrecognized sender/receiver").info("sender", request.getFromIdType()).info("receiver", request.getToIdType()));
		}

		Message message = new Message();
		message.setContent(content);
		message.setSender(sender);
		message.setReceiver(receiver);
		message.setTimestamp(timestamp);
		// Broadcast messages always get null push content; the request's push field is not read.
		message.setPushContent(null);
		message.setUuid(request.getUuid());
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	@Nullable
	public static Message parseGroupNotification(@NonNull ByteString data, long timestamp) throws Throwable {
		Notify.GroupNotifyRequest request = Notify.GroupNotifyRequest.newBuilder().mergeFrom(data).build();

		Message message = new Message();
		// The bytes are wrapped in a Notification directly, without makeContent, so there is no
		// message-type check and no null return for unknown content.
		message.setContent(new Notification(request.getContent() == null ? null : request.getContent().toByteArray()));
		// Identities are built without a type lookup: the sender is always a User from the uid,
		// and the receiver is always a Group from the group id.
		message.setSender(new User(request.getFromUid()));
		message.setReceiver(new Group(request.getGroupId()));
		message.setPushContent(null);
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());

		return message;
	}

	@Nullable
	public static Message parseInsertChatHistory(@NonNull ByteString data, long timestamp) throws Throwable {
		Chat.InsertChatHistoryRequest request = Chat.InsertChatHistoryRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseInsertChatHistory").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
		Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
		// An unresolved identity is only logged, so the returned message may carry a null sender
		// or receiver.
		if (sender == null || receiver == null) {
			Log.w(TAG, Trace.method("parseInsertChatHistory").msg("Unrecognized sender/receiver").info("sender", request.getFromIdType()).info("receiver", request.getToIdType()));
		}

		Message message = new Message();
		message.setContent(content);
		message.setSender(sender);
		message.setReceiver(receiver);
		// This decoder sets neither the app extra nor the key-value extras; those stay at whatever
		// a new Message holds.
		message.setPushContent(null);
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());

		return message;
	}

	@Nullable
	public static Message parseMessageModified(@NonNull ByteString data, long timestamp) throws Throwable {
		// The payload is parsed as an Im request rather than a Chat one, but the handling is the
		// same as for the other content decoders. Push content is always null and no extras are
		// copied.
		Im.ChatMessageModifiedRequest request = Im.ChatMessageModifiedRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseMessageModified").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
		Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
		if (sender == null || receiver == null) {
			Log.w(TAG, Trace.method("parseMessageModified").msg("Unrecognized sender/receiver").info("sender", request.getFromIdType()).info("receiver", request.getToIdType()));
		}

		Message message = new Message();
		message.setContent(content);
		message.setSender(sender);
		message.setReceiver(receiver);
		message.setPushContent(null);
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());

		return message;
	}

	@Nullable
	public static Message parseModifyAppSessionMessage(@NonNull ByteString data, long timestamp) throws Throwable {
		// Same shape as the other app-session decoders, except that push content is always null
		// while both kinds of extras are copied.
		Chat.ModifyMPChatRequest request = Chat.ModifyMPChatRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseModifyAppSessionChat").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
		Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
		if (sender == null || receiver == null) {
			Log.w(TAG, Trace.method("parseModifyAppSessionChat").msg("Unrecognized sender/receiver").info("sender", request.getFromIdType()).info("receiver", request.getToIdType()));
		}

		Message message = new Message();
		message.setContent(content);
		message.setSender(sender);
		message.setReceiver(receiver);
		message.setPushContent(null);
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	@Nullable
	public static Message parseBatchAppSessionMessage(@NonNull ByteString data, long timestamp) throws Throwable {
		// Content is resolved before any identity, so an unknown message type ends the decode
		// before the sender or receiver is looked up.
		Chat.BatchMPChatRequest request = Chat.BatchMPChatRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseBatchAppSessionMessage").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Message message = new Message();
		message.setContent(content);
		Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
		Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
		// Only logged: the message is returned even if sender or receiver is null.
		if (sender == null || receiver == null) {
			Log.w(TAG, Trace.method("parseBatchAppSessionMessage").msg("Unrecognized sender/receiver").info("sender", request.getFromIdType()).info("receiver", request.getToIdType()));
		}
		message.setSender(sender);
		message.setReceiver(receiver);
		message.setPushContent(parsePushContent(request.hasOsPushMsg() ? request.getOsPushMsg() : null));
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	@Nullable
	public static Message parseBatchNotification(@NonNull ByteString data, long timestamp) throws Throwable {
		// A notification batch carries no message type, so the content is always a Notification
		// and this decoder never returns null.
		Notify.BatchNotifyRequest request = Notify.BatchNotifyRequest.newBuilder().mergeFrom(data).build();

		Message message = new Message();
		message.setContent(new Notification(request.getContent() == null ? null : request.getContent().toByteArray()));
		message.setSender(new User(request.getFromUid()));
		// The receiver is not read from the payload; it is whatever HMR.getMe() returns at decode
		// time.
		message.setReceiver(HMR.getMe());
		message.setPushContent(parsePushContent(request.hasOsPushMsg() ? request.getOsPushMsg() : null));
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());

		return message;
	}

	@Nullable
	public static Message parseMultiCastP2PMessage(@NonNull ByteString data, long timestamp) throws Throwable {
		Chat.MultiCastP2PChatRequest request = Chat.MultiCastP2PChatRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseMultiCastP2PMessage").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Message message = new Message();
		message.setContent(content);
		// P2P multicast has no sender type field in use here, so the sender is always a User built
		// from the uid. The receiver comes from HMR.getMe().
		message.setSender(new User(request.getFromUid()));
		message.setReceiver(HMR.getMe());
		message.setPushContent(parsePushContent(request.hasOsPushMsg() ? request.getOsPushMsg() : null));
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	@Nullable
	public static Message parseBatchP2PMessage(@NonNull ByteString data, long timestamp) throws Throwable {
		Chat.BatchP2PChatRequest request = Chat.BatchP2PChatRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseBatchP2PMessage").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Message message = new Message();
		message.setContent(content);
		// As in the multicast P2P decoder, the sender is a User from the uid and the receiver
		// comes from HMR.getMe() rather than from the payload.
		message.setSender(new User(request.getFromUid()));
		message.setReceiver(HMR.getMe());
		message.setPushContent(parsePushContent(request.hasOsPushMsg() ? request.getOsPushMsg() : null));
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	/**
	 * 解析单聊消息
	 */
	@Nullable
	public static Message parseP2PMessage(@NonNull ByteString data, long timestamp) throws Throwable {
        Chat.P2PChatRequest request = Chat.P2PChatRequest.newBuilder().mergeFrom(data).build();
        Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseP2PMessage").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}

        Message message = new Message();
		// Unlike the batch and multicast P2P decoders, the receiver is read from the payload's
		// to-uid instead of HMR.getMe().
		User receiver = new User(request.getToUid());

		message.setContent(content);
		message.setSender(new User(request.getFromUid()));
		message.setReceiver(receiver);
		message.setPushContent(parsePushContent(request.hasOsPushMsg() ? request.getOsPushMsg() : null));
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	@Nullable
	public static Message parseFanoutMessage(@NonNull ByteString data, long timestamp) throws Throwable {
		Chat.FanoutMPChatRequest request = Chat.FanoutMPChatRequest.newBuilder().mergeFrom(data).build();
		Content content = Content.makeContent(request.getMsgType(), request.getContent().toByteArray());
		if (content == null) {
			Log.e(TAG, Trace.method("parseFanoutMessage").msg("Unrecognized content").info("msgType", request.getMsgType()).info("content", request.getContent()));
			return null;
		}
		Message message = new Message();
		message.setContent(content);
		Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
		Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
		// Only logged: an unresolved identity leaves a null sender or receiver on the returned
		// message.
		if (sender == null || receiver == null) {
			Log.w(TAG, Trace.method("parseFanoutMessage").msg("Unrecognized sender/receiver").info("sender", request.getFromIdType()).info("receiver", request.getToIdType()));
		}
		message.setSender(sender);
		message.setReceiver(receiver);
		message.setPushContent(parsePushContent(request.hasOsPushMsg() ? request.getOsPushMsg() : null));
		message.setUuid(request.getUuid());
		message.setTimestamp(timestamp);
		message.setState(new Archived());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());

		return message;
	}

	public static PushContent parsePushContent(Im.OsPushMsg msg) {
		// A null input gives a null result, which is how callers mark a message with no push data.
		if (msg == null) return null;
		// The payload bytes are copied into a new array; title, content and icon are passed
		// through as strings.
		return new PushContent(msg.getTitle(), msg.getContent(), msg.getPayload().toByteArray(), msg.getIcon());
	}

	/**
	 * The result carries only the two users, uuid, timestamp, extras and a Revoked state. No
	 * content or push content is set on it.
	 */
	public static Message parseRevokeP2PChat(ByteString data, long timestamp) throws Throwable {
		Chat.RevokeP2PChatRequest request = Chat.RevokeP2PChatRequest.newBuilder().mergeFrom(data).build();

		Message message = new Message();
		message.setSender(new User(request.getFromUid()));
		message.setReceiver(new User(request.getToUid()));
		message.setTimestamp(timestamp);
		message.setUuid(request.getUuid());
		message.setAppExtra(getExtension(request.getExtension()));
		message.setKvExtra(request.getExtensionsMap());
		message.setState(new Revoked());

		return message;
	}

	/**
	 * 解析消息撤回状态
	 */
	@Nullable
	public static Message parseRevokedMessage(ByteString data, long timestamp) throws Throwable {
			Chat.RevokeMPChatRequest request = Chat.RevokeMPChatRequest.newBuilder().mergeFrom(data).build();

			// Only the receiver is required here: a null sender is accepted and stored on the
			// message.
			Identifiable sender = IdentifiableHelper.makeIdentifiable(request.getFromIdType(), request.getFromId());
			Identifiable receiver = IdentifiableHelper.makeIdentifiable(request.getToIdType(), request.getToId());
			if (receiver == null) {
				Log.w(TAG, Trace.method("parseRevokedMessage").msg("Unrecognized receiver").info("receiver", request.getToIdType()));
				return null;
			}

			Message message = new Message();
			// The extra string is stored as is, without getExtension, so an unset value stays ""
			// instead of becoming null.
			message.setAppExtra(request.getExtra());
			message.setSender(sender);
			message.setReceiver(receiver);
			// The timestamp comes from the request itself; the timestamp argument is not used by
			// this decoder.
			message.setTimestamp(request.getTimestamp());
			message.setUuid(request.getUuid());
			message.setState(new Revoked());

			return message;
	}
}

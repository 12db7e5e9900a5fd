/*
 * Holds one chat message: its content, optional push content and extras, sender, receiver,
 * timestamp and state, all in public fields that the getters and setters also expose. Identity
 * rests on uuid alone, so equals and hashCode agree, and a message without a uuid equals only
 * itself. getTarget picks the conversation partner from sender and receiver, asking HMR which side
 * is the local user.
 */
package com.syroren.im.model.chat;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;

import java.util.Map;

public final class Message {

    public interface State {
    }

    public static final String TAG = "Message";

    public String uuid;

    public Content chatContent;

    public PushContent pushContent;

    public String appExtra;

    public Map<String, String> kvExtra;

    public Identifiable sender;

    public Identifiable receiver;

    public Long timestamp;

    public State state;

    public Message() { timestamp = 0L; }

    /**
     * timestamp starts at 0, in both constructors, because getTimestamp unboxes it.
     */
    public Message(Identifiable receiver, Content content) {
        chatContent = content;
        this.receiver = receiver;
        timestamp = 0L;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two messages with a null uuid are never equal unless they are the same object, which
        // matches hashCode returning 0 for a null uuid.
        if (o instanceof Message) {
            Message that = (Message) o;
            return this.uuid != null && that.uuid != null && this.uuid.equals(that.uuid);
        } else {
            return false;
        }
    }

    public String getAppExtra() {
        return appExtra;
    }

    public Content getContent() {
        return chatContent;
    }

    public Map<String, String> getKvExtra() {
        return kvExtra;
    }

    public PushContent getPushContent() {
        return pushContent;
    }

    public Identifiable getReceiver() {
        return receiver;
    }

    public Identifiable getSender() {
        return sender;
    }

    public State getState() {
        return state;
    }

    /**
     * With two User ends it returns the side that is not the local user, or null if neither side
     * is. Any other pairing, such as a non-User receiver, returns receiver.
     */
    public Identifiable getTarget() {
        if ((sender instanceof User) && (receiver instanceof User)) {
            if (HMR.isMe(sender)) {
                return receiver;
            } else if (HMR.isMe(receiver)) {
                return sender;
            } else {
                return null;
            }
        } else {
            return receiver;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    public void setAppExtra(String appExtra) {
        this.appExtra = appExtra;
    }

    public void setContent(Content content) {
        chatContent = content;
    }

    public void setKvExtra(Map<String, String> kvExtra) {
        this.kvExtra = kvExtra;
    }

    public void setPushContent(PushContent pushContent) {
        this.pushContent = pushContent;
    }

    public void setReceiver(Identifiable receiver) {
        this.receiver = receiver;
    }

    public void setSender(Identifiable sender) {
        this.sender = sender;
    }

    public void setState(@NonNull State newState) {
        if (newState == null) {
            Log.e(
                "Source",
                Trace.method("performStarting").msg("newState is <null>")
            );
            return;
        }
        state = newState;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Prints only uuid, the same field that equals uses.
     */
    @Override
    public String toString() {
        return "Message{" +
            "uuid='" + uuid + '\'' +
            '}';
    }
}

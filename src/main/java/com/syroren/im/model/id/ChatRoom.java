/*
 * Identifier for a chat room keyed only by its numeric room id, which drives equality, hashing and
 * getId.
 */
package com.syroren.im.model.id;

public final class ChatRoom extends Identifiable {
    public final long roomId;

    public ChatRoom(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatRoom)) return false;
        ChatRoom c = (ChatRoom) o;
        // getId returns roomId, so two rooms with the same id are equal, e.g. rooms 7 and 7.
        return roomId == c.getId();

    }

    @Override
    public int hashCode() {
        return Long.valueOf(roomId).hashCode();
    }

    @Override
    public long getId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "ChatRoom{" +
                "roomId=" + roomId +
                '}';
    }
}

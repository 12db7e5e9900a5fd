/*
 * A plain holder filled by chained setters, each returning this so that one expression can set
 * target, latest message and unread count. Unset fields stay null or 0, and toString prints all
 * three, using the message's own toString.
 */
package com.syroren.im.model.chat.roaming;

import com.syroren.im.model.chat.Message;
import com.syroren.im.model.id.Identifiable;

/** A roaming chat's state: its target, its latest message and the count of unread messages. */
public class RoamingChatInfo {
    private Identifiable target;
    private Message latestMsg;
    private int unreadCount;

    public RoamingChatInfo setTarget(Identifiable target) {
        this.target = target;
        return this;
    }

    public RoamingChatInfo setLatestMsg(Message latestMsg) {
        this.latestMsg = latestMsg;
        return this;
    }

    /**
     * The count is not checked; a negative value is stored as given.
     */
    public RoamingChatInfo setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }

    public Identifiable getTarget() {
        return target;
    }

    public Message getLatestMsg() {
        return latestMsg;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String toString() {
        return "RoamingChatInfo{" + target + ", unread=" + unreadCount + ", latest=" + latestMsg + "}";
    }
}

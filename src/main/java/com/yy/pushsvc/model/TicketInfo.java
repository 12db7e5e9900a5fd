/*
 * Immutable holder for a user id, a ticket type code and the app ticket string, all set once in
 * the constructor.
 */
package com.yy.pushsvc.model;

/**
 * ticket information
 */
public class TicketInfo {
    public final String uid;
    public final int tickType;
    public final String appTicket;

    public TicketInfo(String uid, int tickType, String appTicket) {
        this.uid = uid;
        this.tickType = tickType;
        this.appTicket = appTicket;
    }

    @Override
    public String toString() {
        // Wraps uid and appTicket in single quotes, so a null field prints as 'null'.
        return "TicketInfo{" +
                "uid='" + uid + '\'' +
                ", tickType=" + tickType +
                ", appTicket='" + appTicket + '\'' +
                '}';
    }
}

/*
 * Holds a typed signal payload as raw bytes, plus optional app extras and a server acceptance
 * timestamp; type and data are set at construction, the other fields through setters.
 */
package com.syroren.im.model.signal;

import java.util.Map;

/**
 * An arbitrary signal message.
 */
public class Message {
    /**
     * Message type
     */
    public String type;

    /**
     * Message content
     */
    public byte[] data;

    /**
     * App extras
     */
    public Map<String, String> appExtras;

    /**
     * Server accepted timestamp
     */
    public long serverAcceptedTs;

    /**
     * appExtras stays null and serverAcceptedTs stays 0 until their setters run.
     */
    public Message(String type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public Map<String, String> getAppExtras() {
        return appExtras;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this message.
     */
    public byte[] getData() {
        return data;
    }

    public long getServerAcceptedTs() {
        return serverAcceptedTs;
    }

    public String getType() {
        return type;
    }

    public void setAppExtras(Map<String, String> appExtras) {
        this.appExtras = appExtras;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setServerAcceptedTs(long serverAcceptedTs) {
        this.serverAcceptedTs = serverAcceptedTs;
    }

    @Override
    public String toString() {
        // Leaves out data and appExtras, showing only type and timestamp.
        return "Message{" +
                "type='" + type + '\'' +
                ", serverAcceptedTs=" + serverAcceptedTs +
                '}';
    }
}

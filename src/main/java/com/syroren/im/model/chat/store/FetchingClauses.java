package com.syroren.im.model.chat.store;

import com.syroren.im.model.chat.Message;

/**
 * What to fetch of a chat's history: messages before a message or a time (uuid and timestamp of
 * the anchor), at most limit of them. Unset values are null.
 */
public class FetchingClauses {
    private Message beforeMessage;
    private Long beforeTimestamp;
    private String uuid;
    private Integer limit;

    public Message getBeforeMessage() {
        return beforeMessage;
    }

    public FetchingClauses setBeforeMessage(Message beforeMessage) {
        this.beforeMessage = beforeMessage;
        return this;
    }

    public Long getBeforeTimestamp() {
        return beforeTimestamp;
    }

    public FetchingClauses setBeforeTimestamp(Long beforeTimestamp) {
        this.beforeTimestamp = beforeTimestamp;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public FetchingClauses setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public Integer getLimit() {
        return limit;
    }

    public FetchingClauses setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public String toString() {
        return "FetchingClauses{before=" + beforeTimestamp + ", uuid=" + uuid + ", limit=" + limit + "}";
    }
}

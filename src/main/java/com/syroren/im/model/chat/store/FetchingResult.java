package com.syroren.im.model.chat.store;

import com.syroren.im.model.chat.Message;

import java.util.ArrayList;
import java.util.List;

/** A page of fetched history: the messages, whether more are older, and where the next page starts. */
public class FetchingResult {
    private List<Message> messages = new ArrayList<>();
    private boolean hasMore;
    private long nextTimestamp;

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public long getNextTimestamp() {
        return nextTimestamp;
    }

    public void setNextTimestamp(long nextTimestamp) {
        this.nextTimestamp = nextTimestamp;
    }
}

package com.syroren.im.model.chat.states;

import com.syroren.im.model.chat.Message;

/** The message is stored on the server (sent, or received). */
public final class Archived implements Message.State {
    @Override
    public String toString() {
        return "Archived";
    }
}

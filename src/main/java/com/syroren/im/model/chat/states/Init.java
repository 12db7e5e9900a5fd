package com.syroren.im.model.chat.states;

import com.syroren.im.model.chat.Message;

/** The message is new and has not been prepared or sent. */
public final class Init implements Message.State {
    @Override
    public String toString() {
        return "Init";
    }
}

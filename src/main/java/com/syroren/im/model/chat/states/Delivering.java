package com.syroren.im.model.chat.states;

import com.syroren.im.model.chat.Message;

/** The message is on its way to the server. */
public final class Delivering implements Message.State {
    @Override
    public String toString() {
        return "Delivering";
    }
}

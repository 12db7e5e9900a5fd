package com.syroren.im.model.chat.states;

import com.syroren.im.model.chat.Message;

/** The message was revoked by its sender. */
public final class Revoked implements Message.State {
    @Override
    public String toString() {
        return "Revoked";
    }
}

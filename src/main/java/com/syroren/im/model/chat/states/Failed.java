package com.syroren.im.model.chat.states;

import com.syroren.im.Error;
import com.syroren.im.model.chat.Message;

/** Sending or preparing the message failed with error. */
public final class Failed implements Message.State {
    public final Error error;

    public Failed(Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Failed{" + error + "}";
    }
}

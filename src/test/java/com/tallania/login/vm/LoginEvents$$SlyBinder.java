/*
 * Connects LoginEvents to the SlyBridge bus by hand: messages() declares the single event type it
 * takes, and handlerMessage forwards a matching payload to the target's onLoginSuccess.
 */
package com.tallania.login.vm;

import android.os.Message;

import java.util.ArrayList;

import tv.athena.auth.api.event.LoginSuccessEvent;
import tv.athena.core.sly.SlyBridge;

public class LoginEvents$$SlyBinder implements SlyBridge.IMessageHandler {
    private final LoginEvents target;

    public LoginEvents$$SlyBinder(LoginEvents target, SlyBridge bridge) {
        this.target = target;
    }

    @Override
    public void handlerMessage(Message message) {
        // Any other payload type is ignored.
        if (message.obj instanceof LoginSuccessEvent) target.onLoginSuccess((LoginSuccessEvent) message.obj);
    }

    @Override
    public ArrayList<SlyBridge.MessageConfig> messages() {
        ArrayList<SlyBridge.MessageConfig> list = new ArrayList<>();
        list.add(new SlyBridge.MessageConfig(LoginSuccessEvent.class, true, false, 0L));
        return list;
    }
}

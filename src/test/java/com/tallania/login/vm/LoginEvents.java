package com.tallania.login.vm;

import java.util.concurrent.atomic.AtomicLong;

import tv.athena.annotation.MessageBinding;
import tv.athena.auth.api.event.LoginSuccessEvent;

/** Takes the uid of LoginSuccessEvent from the bus (its binder: LoginEvents$$SlyBinder). */
public class LoginEvents {
    final AtomicLong loggedIn = new AtomicLong();

    @MessageBinding
    public void onLoginSuccess(LoginSuccessEvent event) {
        loggedIn.set(event.getUserId());
    }
}

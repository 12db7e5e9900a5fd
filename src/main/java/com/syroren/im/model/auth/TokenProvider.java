package com.syroren.im.model.auth;

/** Gives the login token of a user, asked for when the channel binds. */
public interface TokenProvider {
    byte[] getToken(long uid);
}

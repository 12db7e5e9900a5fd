/*
 * Stand-in for the Facebook login SDK's LoginManager (a sign-in service, not rebuilt): logIn
 * answers on the main thread with an access token for the account that stub.signin.SignInAccounts
 * names, or a cancel; logOut signs out.
 */
package com.facebook.login;

import android.app.Activity;

import java.util.Collection;

import stub.signin.SignInAccounts;

public final class LoginManager {
    private static final String SERVICE = "facebook";
    private static final LoginManager INSTANCE = new LoginManager();

    public interface Callback {
        void onSuccess(LoginResult result);

        void onCancel();

        void onError(Exception error);
    }

    /** The access token and the Facebook user it is for. */
    public static final class LoginResult {
        public final String token;
        public final String userId;
        public final String name;

        LoginResult(String token, String userId, String name) {
            this.token = token;
            this.userId = userId;
            this.name = name;
        }
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logIn(Activity activity, Collection<String> permissions, Callback callback) {
        SignInAccounts.signIn(SERVICE, account -> callback.onSuccess(new LoginResult(account.token, account.id, account.name)),
                callback::onCancel);
    }

    public void logOut() {
        SignInAccounts.signOut(SERVICE);
    }
}

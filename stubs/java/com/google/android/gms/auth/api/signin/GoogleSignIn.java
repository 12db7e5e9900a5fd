/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt): a client's signIn answers on the
 * main thread with an id token for the account that stub.signin.SignInAccounts names, or a cancel;
 * signOut signs out.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import stub.signin.SignInAccounts;

public final class GoogleSignIn {
    private static final String SERVICE = "google";

    public interface Callback {
        void onSignedIn(Account account);

        void onCancel();

        void onError(Exception error);
    }

    /** The signed-in Google account. */
    public static final class Account {
        public final String idToken;
        public final String id;
        public final String displayName;
        public final String photoUrl;

        Account(String idToken, String id, String displayName) {
            this.idToken = idToken;
            this.id = id;
            this.displayName = displayName;
            this.photoUrl = "";
        }
    }

    /** A sign-in client for the activity. */
    public static final class Client {
        public void signIn(Callback callback) {
            SignInAccounts.signIn(SERVICE, account -> callback.onSignedIn(new Account(account.token, account.id, account.name)),
                    callback::onCancel);
        }
    }

    public static Client getClient(Activity activity) {
        return new Client();
    }

    public static void signOut() {
        SignInAccounts.signOut(SERVICE);
    }
}

/*
 * Stand-in for the accounts behind the third-party sign-in services (Facebook, Google): sign-in
 * services, not rebuilt. The account that signs in is named by the setting signin.account (a
 * system property, else the environment variable SIGNIN_ACCOUNT); without one, or with "cancel",
 * the user cancels. Each sign-in issues a fresh token for (service, account), which the login
 * server's stand-in verifies back to the account; signing out of a service drops its tokens.
 */
package stub.signin;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class SignInAccounts {
    /** A signed-in account: its service, its name, its stable id there and the token of this sign-in. */
    public static final class Account {
        public final String service;
        public final String name;
        public final String id;
        public final String token;

        Account(String service, String name, String token) {
            this.service = service;
            this.name = name;
            this.id = UUID.nameUUIDFromBytes((service + ":" + name).getBytes()).toString();
            this.token = token;
        }
    }

    private static final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private SignInAccounts() {
    }

    /** Signs the configured account in to the service and answers on the main thread, or the user cancels. */
    public static void signIn(String service, Consumer<Account> signedIn, Runnable cancelled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Account account = signIn(service);
            if (account == null) {
                cancelled.run();
            } else {
                signedIn.accept(account);
            }
        });
    }

    private static Account signIn(String service) {
        String name = System.getProperty("signin.account", System.getenv("SIGNIN_ACCOUNT"));
        if (name == null || name.isEmpty() || name.equals("cancel")) {
            return null;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder(service);
        for (byte b : bytes) token.append(String.format("%02x", b));
        Account account = new Account(service, name, token.toString());
        tokens.put(account.token, account);
        return account;
    }

    /** The account a token was issued for by the service, or null. */
    public static Account verify(String service, String token) {
        Account account = tokens.get(token);
        return account != null && account.service.equals(service) ? account : null;
    }

    public static void signOut(String service) {
        tokens.values().removeIf(account -> account.service.equals(service));
    }
}

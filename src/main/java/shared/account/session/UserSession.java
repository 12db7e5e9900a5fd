package shared.account.session;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The signed-in user's session: the user id (0 when signed out) and the log ids that each request
 * carries, unique within the process.
 */
public final class UserSession {

    /** The signed-in user's id; 0 when signed out. */
    public static long uid;

    public static final Holder holder = new Holder();
    public static final Holder instance = holder;

    private static final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() * 1000);

    private UserSession() {
    }

    public static long getUid() { return uid; }
    public static long userId() { return uid; }
    public static long currentUid() { return uid; }

    /** Sets the id of a user who is still signing in. */
    public static void setTempUserId(long id) { uid = id; }

    public static long getLogId() { return sequence.incrementAndGet(); }
    public static long logId() { return getLogId(); }

    /** The session reached through an object. */
    public static final class Holder {
        public long getLogId() { return UserSession.getLogId(); }
        public long logId() { return UserSession.getLogId(); }
    }
}

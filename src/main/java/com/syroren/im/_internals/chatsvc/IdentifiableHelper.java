/*
 * Converts between target descriptors and Identifiable objects. A descriptor such as "user",
 * "group" or "app/xxx", whose first part is case-insensitive, plus a numeric id builds a User,
 * Group or AppSession. makeStringFrom gives the descriptor back, with the app type after the
 * slash. hash spreads identifiables over 64 buckets by their id's string hash.
 */
package com.syroren.im._internals.chatsvc;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im.model.id.AppSession;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;

public class IdentifiableHelper {
    public static final int MODULO = 64;

    /**
     * An unknown first part, or "app" without a second part, gives null, and parts after the
     * second are ignored. For example, "App/chat/x" with 7 gives an AppSession of type "chat" and
     * id 7.
     */
    public static Identifiable makeIdentifiable(String fullId, long groupIdOrUserId) {
        if (fullId == null) {
            return null;
        }
        String[] ss = fullId.split("/");
        // A string made only of slashes, such as "/", splits to an empty array because trailing
        // empty parts are dropped.
        if (ss.length <= 0) {
            return null;
        }
        String target = ss[0].toLowerCase();
        String targetDetail = null;
        if (ss.length >= 2) {
            targetDetail = ss[1];
        }
        switch (target) {
            case "user":
                return new User(groupIdOrUserId);
            case "group":
                return new Group(groupIdOrUserId);
            case "app":
                if (targetDetail == null) {
                    Log.e("IdentifiableHelper", Trace.method("makeIdentifiable").msg("AppSession").info("error", "[Format error]: format should be app/xxx"));
                    return null;
                }
                return new AppSession(targetDetail, groupIdOrUserId, null);
            default:
                return null;
        }
    }

    public static String makeStringFrom(Identifiable identifiable) {
        if (identifiable instanceof User) {
            return "user";
        } else if (identifiable instanceof Group) {
            return "group";
        } else if (identifiable instanceof AppSession) {
            return "app" + "/" + ((AppSession) identifiable).getType();
        } else {
            return null;
        }
    }

    /**
     * The id is hashed in its string form, so equal ids land in the same bucket whatever the
     * Identifiable type.
     */
    public static int hash(Identifiable identifiable) {
        return Math.abs(("" + identifiable.getId()).hashCode()) % MODULO;
    }
}

package com.syroren.im.model.id;

public abstract class Identifiable {
    /**
     * Get ID
     * @return ID
     */
    public abstract long getId();

    /**
     * Compare 2 identifiers
     * @param user1 user 1
     * @param user2 user 2
     * @return true if the 2 users represents the same one, otherwise false
     */
    public static boolean equals(Identifiable user1, Identifiable user2) {
        // A null on either side gives false, even when both are null.
        if (user1 == null || user2 == null)
            return false;
        if (user1 == user2)
            return true;
        Class<?> user1Class = user1.getClass();
        Class<?> user2Class = user2.getClass();
        // Ids are compared only when one class is the same as the other or a supertype of it. A
        // User and a ChatRoom with the same id are therefore not equal.
        if (user1Class.isAssignableFrom(user2Class) || user2Class.isAssignableFrom(user1Class)) {
            return user1.getId() == user2.getId();
        }
        return false;
    }
}

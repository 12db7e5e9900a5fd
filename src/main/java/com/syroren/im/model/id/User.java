/*
 * Identifier for a user keyed by a numeric uid that drives equality, hashing and getId.
 */
package com.syroren.im.model.id;

public final class User extends Identifiable {
    public final long uid;

    public User(long uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        return uid == user.uid;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(uid).hashCode();
    }

    @Override
    public long getId() {
        return uid;
    }

    public boolean isAnonymous() {
        // Zero and negative uids count as anonymous: uid 0 or -3 gives true, uid 1 gives false.
        return uid <= 0;
    }

    @Override
    public String toString() {
        return "User{" + getId() + '}';
    }
}

/*
 * Identifier for a session made of a type, a numeric id and an optional region, where a null
 * region on either side matches any region in equality.
 */
package com.syroren.im.model.id;

public class AppSession extends Identifiable {
    public final String type;
    public final long id;
    public final String region;

    public AppSession(String type, long id, String region) {
        this.type = type;
        this.id = id;
        this.region = region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppSession)) return false;
        AppSession that = (AppSession) o;
        // A missing region on either side matches any region
        return id == that.id &&
                type.equals(that.type) &&
                (region == null || that.region == null || region.equals(that.region));
    }

    @Override
    public int hashCode() {
        // Hashing uses the id alone, so sessions that compare equal through the null-region
        // wildcard still share a hash; e.g. (t, 5, null) and (t, 5, "x") both hash to 5.
        return Long.valueOf(id).hashCode();
    }

    @Override
    public long getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AppSession{" + id + ", " + type + ", " + region + '}';
    }
}

/*
 * Pairs a User with a mutable string property map; equals and hashCode go by the user alone, while
 * compare also checks properties.
 */
package com.syroren.im.model.id;

import java.util.Map;

public class UserInfo {
    public User user;
    public Map<String, String> properties;

    /**
     * Both arguments, their users and the first map must be non-null, or this throws
     * NullPointerException.
     */
    public static boolean compare(UserInfo userInfo, UserInfo userInfo1){

        if (!userInfo.getUser().equals(userInfo1.getUser())){
            return false;
        }
        Map<String, String> properties = userInfo.getProperties();
        Map<String, String> properties1 = userInfo1.getProperties();
        // Only the first map's keys are walked, so keys present only in the second map are never
        // checked.
        for (Map.Entry<String, String> entry:properties.entrySet()) {
            // A null value and a missing key both read as an empty string, so {a: null} matches a
            // map without key a.
            String p = entry.getValue()==null?"":entry.getValue();
            String p1 = properties1.get(entry.getKey())==null?"":properties1.get(entry.getKey());
            if (!p.equals(p1)){
                return false;
            }

        }
        return true;
    }

    public UserInfo(User user, Map<String, String> map) {
        this.user = user;
        this.properties = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UserInfo)){
            return false;
        }

        // Properties are ignored here, so infos for the same user are equal despite different
        // maps.
        if (!this.getUser().equals(((UserInfo)obj).getUser())){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.getUser().hashCode();
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public User getUser() {
        return user;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

package com.yy.platform.baseservice.utils;

/**
 * A broadcast group named by a string.
 */
public class UserGroupTypeString {
    public String mGroup;

    public UserGroupTypeString(String group) {
        mGroup = group;
    }
}

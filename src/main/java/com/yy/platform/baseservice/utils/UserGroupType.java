/*
 * Group type and id as public longs, the same pair that onBroadCast reports.
 */
package com.yy.platform.baseservice.utils;

/**
 * A numeric broadcast group.
 */
public class UserGroupType {
    public long mGroupType;
    public long mGroupId;

    public UserGroupType(long groupType, long groupId) {
        mGroupType = groupType;
        mGroupId = groupId;
    }
}

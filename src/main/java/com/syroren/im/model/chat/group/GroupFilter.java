package com.syroren.im.model.chat.group;

/**
 * A filter for group and member queries (GroupService.queryGroupList / queryGroupMembers); each
 * query accepts only some of its kinds.
 */
public abstract class GroupFilter {
}

/*
 * Holds a join request: the applying user and the string extensions sent with the request,
 * alongside the group kept by the base class.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Map;

/** A user asks to join the group; a manager answers with GroupService.processJoinGroup. */
public final class GroupJoinRequestNotify extends GroupNotify {
    private final User applicant;
    private final Map<String, String> extensions;

    public GroupJoinRequestNotify(Group group, User applicant, Map<String, String> extensions) {
        super(group);
        this.applicant = applicant;
        // Extensions are stored as passed, not copied, and stay shared with the caller.
        this.extensions = extensions;
    }

    public User getApplicant() {
        return applicant;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }
}

/*
 * Holds a join-request outcome: the approving user, the applicant, whether the request was
 * accepted, an auto flag and string extensions, alongside the group from the base class.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Map;

/** A join request was accepted or rejected. */
public final class GroupJoinResultNotify extends GroupNotify {
    private final User approver;
    private final User applicant;
    private final boolean accept;
    private final boolean auto;
    private final Map<String, String> extensions;

    public GroupJoinResultNotify(Group group, User approver, User applicant, boolean accept, boolean auto, Map<String, String> extensions) {
        super(group);
        this.approver = approver;
        this.applicant = applicant;
        this.accept = accept;
        // accept and auto are independent booleans. Nothing here checks how they combine; each
        // getter returns its flag as given.
        this.auto = auto;
        // The extensions map is kept as passed, not copied, so the caller and this object share
        // it.
        this.extensions = extensions;
    }

    public User getApprover() {
        return approver;
    }

    public User getApplicant() {
        return applicant;
    }

    public boolean isAccept() {
        return accept;
    }

    public boolean isAuto() {
        return auto;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }
}

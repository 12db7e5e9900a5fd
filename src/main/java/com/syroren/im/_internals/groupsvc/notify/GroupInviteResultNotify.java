/*
 * Holds an invitation outcome: who invited, who was invited, whether the invitation was accepted,
 * an auto flag and string extensions, alongside the group from the base class.
 */
package com.syroren.im._internals.groupsvc.notify;

import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.Map;

/** An invitation was accepted or rejected. */
public final class GroupInviteResultNotify extends GroupNotify {
    private final User inviter;
    private final User invitee;
    private final boolean accept;
    private final boolean auto;
    private final Map<String, String> extensions;

    public GroupInviteResultNotify(Group group, User inviter, User invitee, boolean accept, boolean auto, Map<String, String> extensions) {
        super(group);
        this.inviter = inviter;
        this.invitee = invitee;
        this.accept = accept;
        // accept and auto are two independent booleans. Nothing here checks how they combine; each
        // is returned as given by its own getter.
        this.auto = auto;
        // The extensions map is kept as passed, not copied, so the caller and this object share
        // it.
        this.extensions = extensions;
    }

    public User getInviter() {
        return inviter;
    }

    public User getInvitee() {
        return invitee;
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

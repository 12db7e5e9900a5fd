package com.syroren.im.model.chat.group;

/** Keeps the members that are banned (true) or not banned (false). */
public final class GroupBannedStatusFilter extends GroupFilter {
    private final boolean isBanned;

    public GroupBannedStatusFilter(boolean isBanned) {
        this.isBanned = isBanned;
    }

    public boolean getIsBanned() {
        return isBanned;
    }
}

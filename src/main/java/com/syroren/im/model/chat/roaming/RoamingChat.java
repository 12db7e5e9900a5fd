package com.syroren.im.model.chat.roaming;

import com.syroren.im.model.id.Identifiable;

/** A chat in the user's roaming chat list: its target and the time the user last read it. */
public class RoamingChat {
    private Identifiable target;
    private long latestReadTimestamp;

    public RoamingChat setTarget(Identifiable target) {
        this.target = target;
        return this;
    }

    public RoamingChat setLatestReadTimestamp(long latestReadTimestamp) {
        this.latestReadTimestamp = latestReadTimestamp;
        return this;
    }

    public Identifiable getTarget() {
        return target;
    }

    public long getLatestReadTimestamp() {
        return latestReadTimestamp;
    }

    @Override
    public String toString() {
        return "RoamingChat{" + target + ", read=" + latestReadTimestamp + "}";
    }
}

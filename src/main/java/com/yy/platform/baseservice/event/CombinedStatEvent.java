package com.yy.platform.baseservice.event;

/**
 * A stat event with the round trip that it belongs to.
 */
public class CombinedStatEvent {
    public StatEvent event;
    public RttEvent rtt;
}

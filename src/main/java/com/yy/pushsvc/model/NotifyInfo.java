/*
 * An immutable, serializable holder for one notification's ids, channel and payload text.
 */
package com.yy.pushsvc.model;

import java.io.Serializable;

public class NotifyInfo implements Serializable {

	public final long msgid;

	public final String payload;

	public final long pushid;

	public final String channel;

	/**
	 * The arguments take pushid before msgid, unlike the field declarations, and swapping the two
	 * longs still compiles.
	 */
	public NotifyInfo(long pushid, long msgid, String channel, String payload) {
		this.pushid = pushid;
		this.msgid = msgid;
		this.channel = channel;
		this.payload = payload;
	}

	@Override
	public String toString() {
		return "NotifyInfo{" +
				", payload='" + payload + '\'' +
				", pushid=" + pushid +
				", msgid=" + msgid +
				", channel='" + channel + '\'' +
				'}';
	}
}

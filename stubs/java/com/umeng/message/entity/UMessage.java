package com.umeng.message.entity;

/**
 * Stand-in for Umeng push (no registry here serves it): a message that PushAgent pulled.
 */
public class UMessage {
    /** The message's custom (pass-through) content. */
    public String custom;
    public String title;
    public String text;
    /** "custom" (pass-through) or "notification". */
    public String display_type;
}

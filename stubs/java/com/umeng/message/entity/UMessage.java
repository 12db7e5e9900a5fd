package com.umeng.message.entity;

/**
 * Stand-in for Umeng push (no registry here serves it). YYPush registers Umeng on every start, so
 * this runs: the agent keeps its handlers and register() answers onFailure, as no Umeng server
 * can be reached.
 */
public class UMessage {
    /** The message's custom (pass-through) content. */
    public String custom;
}

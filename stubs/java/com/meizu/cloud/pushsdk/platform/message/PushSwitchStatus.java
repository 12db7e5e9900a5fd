package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for a vendor push SDK that no registry here serves: the type the push SDK's receiver
 * for this vendor extends or reads, with the members it uses.
 */
public class PushSwitchStatus {
}

package com.vivo.push.model;

import java.util.Map;

/**
 * Stand-in for a vendor push SDK that no registry here serves: the type the push SDK's receiver
 * for this vendor extends or reads, with the members it uses.
 */
public class UPSNotificationMessage {
    private final Map<String, String> params;

    public UPSNotificationMessage(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}

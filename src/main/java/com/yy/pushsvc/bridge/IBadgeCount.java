package com.yy.pushsvc.bridge;

import org.json.JSONObject;

/** The launcher badge count that a template notification sets, read from its extra data. */
public interface IBadgeCount {
    int getBadgeCount(JSONObject extra);
}

package com.yy.pushsvc.bridge;

import org.json.JSONObject;

/** Lets the app rewrite a pass-through message's payload before it is dispatched. */
public interface IPreMsgAdapter {
    JSONObject getPayload(JSONObject payload);
}

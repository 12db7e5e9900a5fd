/*
 * Immutable push notification text, payload and icon URL, with a JSON string form for storage.
 * makeString writes title, content, icon_url and the payload as Base64, and makeContent reads that
 * JSON back.
 */
package com.syroren.im.model.chat;

import android.text.TextUtils;
import android.util.Base64;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.shared.StringChain;

import org.json.JSONException;
import org.json.JSONObject;

public class PushContent {

    public static final String TAG = "PushContent";

    public static final String FIELD_TITLE = "title";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_ICON_URL = "icon_url";

    public final String title;
    public final String content;
    public final byte[] payload;
    public final String iconUrl;

    public PushContent(String title, String content, byte[] payload, String iconUrl) {
        this.title = title;
        this.content = content;
        this.payload = payload;
        this.iconUrl = iconUrl;
    }

    /**
     * Returns null for null or empty input. It also returns null when the JSON is malformed or
     * lacks any of the four fields, because getString throws JSONException for a missing key and c
     * stays null.
     */
    public static PushContent makeContent(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        PushContent c = null;
        try {
            JSONObject json = new JSONObject(s);
            c = new PushContent(
                json.getString(FIELD_TITLE),
                json.getString(FIELD_CONTENT),
                Base64.decode(json.getString(FIELD_PAYLOAD), Base64.DEFAULT),
                json.getString(FIELD_ICON_URL)
            );
        } catch (JSONException e) {
            Trace trace = Trace.method("makeContent")
                .info("json to push content error", e.getMessage());
            Log.e(TAG, trace);
        }
        return c;
    }

    /**
     * A null content becomes the empty string, which makeContent in turn maps back to null.
     */
    public static String makeString(PushContent content) {
        if (content == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            json.put(FIELD_TITLE, content.getTitle());
            json.put(FIELD_CONTENT, content.getContent());
            // The payload bytes become Base64 text so they fit in a JSON string value.
            json.put(FIELD_PAYLOAD, Base64.encodeToString(content.getPayload(), Base64.DEFAULT));
            json.put(FIELD_ICON_URL, content.getIconUrl());
            return json.toString();
        } catch (JSONException e) {
            Trace trace = Trace.method("makeString")
                .info("push content to json error", e.getMessage());
            Log.e(TAG, trace);
            return "";
        }
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Lists title, content and icon URL only; the payload bytes are left out.
     */
    @Override
    public String toString() {
        StringChain sc = new StringChain()
            .add("title", title)
            .add("cont", content)
            .add("iconUrl", iconUrl);
        return "PushContent{" + sc + '}';
    }
}

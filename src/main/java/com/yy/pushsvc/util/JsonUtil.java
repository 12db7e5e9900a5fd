/*
 * Reads typed values from a JSONObject with fallbacks: a missing key, or a value that cannot be
 * converted, yields 0 for a long and an empty string for a string instead of a JSONException.
 */
package com.yy.pushsvc.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static long getLongFromJsonObject(JSONObject message, String filterType) {
        if (message.has(filterType)) {
            try {
                return message.getLong(filterType);
            } catch (JSONException e) {
            }
        }
        return 0;
    }

    public static String getStringFromJsonObject(JSONObject message, String filterType) {
        if (message.has(filterType)) {
            try {
                return message.getString(filterType);
            } catch (JSONException e) {
            }
        }
        return "";
    }
}

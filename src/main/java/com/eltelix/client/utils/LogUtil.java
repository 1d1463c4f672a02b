package com.eltelix.client.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以缩进格式打印接口返回的 Json
 */
public class LogUtil {

    public static void printJson(String tag, String msg, String headString) {
        String message;
        try {
            // msg must be non-null. Trimming lets JSON with leading whitespace still be
            // recognised.
            String trimmed = msg.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            // Malformed JSON is logged as it came rather than dropped.
            message = msg;
        }
        Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        Log.d(tag, "║ " + headString);
        // Each line gets its own Log call so every line carries the box prefix.
        for (String line : message.split("\n")) {
            Log.d(tag, "║ " + line);
        }
        Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
    }
}

package com.eltelix.client.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 登录信息等本地键值（退出登录时整体清空）
 */
public class PreferencesUtil {

    private static SharedPreferences getPreferences(Context context) {
        // All accessors share the default preferences file, so keys must be unique across the app.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void clear(Context context) {
        // This removes every key in the default file, not only login data. apply() writes
        // asynchronously.
        getPreferences(context).edit().clear().apply();
    }
}

package com.eltelix.client.utils;

import com.google.gson.Gson;

/**
 * Json 与实体互转
 */
public class GsonUtil {
    /**
     * A single shared instance serves every caller, since Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}

package com.evledex.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson. The *2 and fromJsonType readers return null for empty or malformed JSON
 * instead of throwing.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson2(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson2(String json, Class<T> type) {
        return fromJsonType(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LOG.logException("GsonUtil", e);
            return null;
        }
    }
}

/*
 * Shares one Gson instance for all conversions. The Type overload returns Object, so callers
 * parsing TypeToken types must cast.
 */
package io.fennemex.oversea.customer.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson sGson = new Gson();

    public static String toJson(Object obj) {
        return sGson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return sGson.fromJson(json, cls);
    }

    public static Object fromJson(String json, Type type) {
        return sGson.fromJson(json, type);
    }
}

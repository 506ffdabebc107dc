package com.wellero.sszz.mywalkman.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to and from beans (through Gson).
 */
public class FastJsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array to a list of beans; an empty list for null or empty text.
     */
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}

/*
 * Parses JSON into a given class with one shared Gson. Null input or a parse failure returns null
 * instead of throwing.
 */
package com.sydatra.ssclubm.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** Null for null or malformed JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

/*
 * Gson deserializer that turns any JSON element into a Java String, so a String field accepts
 * strings, numbers, booleans, arrays and objects alike.
 */
package com.sydatra.ssclubm.framework.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringDeserializer implements JsonDeserializer<String> {

    private static final boolean debug = false;

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String val = "";
        // JSON null leaves val as the empty string rather than returning null.
        if (json.isJsonNull()) {
        } else if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();

            if (primitive.isString()) {
                val = primitive.getAsString();
            } else {
                // Non-string primitives keep their JSON text, so 12 becomes "12" and true becomes
                // "true".
                val = json.toString();
            }
        } else if (json.isJsonArray()) {
            // Arrays and objects come back as their compact JSON text, e.g. [1,2] becomes "[1,2]".
            val = json.toString();
        } else if (json.isJsonObject()) {
            val = json.toString();
        } else {
            val = json.toString();
        }

        return val;
    }
}

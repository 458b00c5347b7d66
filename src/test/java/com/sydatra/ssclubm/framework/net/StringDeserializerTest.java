/*
 * Checks that StringDeserializer, registered with Gson for String, turns any JSON value into text:
 * a string as it is, while numbers, booleans, objects and arrays come out as compact JSON and JSON
 * null becomes an empty string.
 */
package com.sydatra.ssclubm.framework.net;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import org.junit.Test;

public class StringDeserializerTest {
    static class Bean {
        String name;
    }

    private final Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringDeserializer()).create();

    /**
     * Parses a one-field object and returns whatever the registered deserializer made of its
     * "name" value.
     */
    private String name(String json) {
        return gson.fromJson(json, Bean.class).name;
    }

    @Test
    public void anyJsonValueBecomesTextAndNullBecomesEmpty() {
        assertEquals("abc", name("{\"name\":\"abc\"}"));
        assertEquals("12", name("{\"name\":12}"));
        assertEquals("true", name("{\"name\":true}"));
        assertEquals("{\"a\":1}", name("{\"name\":{\"a\":1}}"));
        assertEquals("[1,2]", name("{\"name\":[1,2]}"));
        // The null case calls deserialize directly with a null context, so that branch must
        // produce its empty string without using the context.
        assertEquals("", new StringDeserializer().deserialize(JsonNull.INSTANCE, String.class, null));
    }
}

/*
 * Wraps one shared Gson instance for serializing and parsing. Only fields marked @Expose are read
 * or written, and HTML characters are left unescaped. Every String goes through
 * NullToEmptyStringAdapter and every Double through DoubleSerializer. Both fromJson overloads turn
 * any parse failure into null.
 */
package com.valvotro.moses2.support.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class JsonUtils {

    static Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .disableHtmlEscaping()
            .registerTypeAdapterFactory(new StringTypeAdapterFactory())
            .registerTypeAdapter(Double.class, new DoubleSerializer())
            .create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        try {
            return gson.fromJson(json, tClass);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type tType) {
        try {
            return gson.fromJson(json, tType);
        } catch (Exception e) {
            return null;
        }
    }

    public static class StringTypeAdapterFactory<T> implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Class<T> rawType = (Class<T>) typeToken.getRawType();
            if (String.class != rawType) {
                // Returning null tells Gson that this factory does not handle the type, so all
                // other types keep their default adapters.
                return null;
            }
            return (TypeAdapter<T>) new NullToEmptyStringAdapter();
        }
    }

    // Reads null and objects as empty strings and writes null as an empty string
    public static class NullToEmptyStringAdapter extends TypeAdapter {

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeString(writer, (String) value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readString(reader);
        }

        public String readString(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.skipValue();
                return "";
            }
            // A number is returned as its text. An array here makes nextString throw, and the
            // fromJson methods turn that into null.
            return reader.nextString();
        }

        public void writeString(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.value("");
                return;
            }
            writer.value(value);
        }
    }

    // Writes whole-number doubles as longs
    public static class DoubleSerializer implements JsonSerializer<Double> {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // Compares the value with its long truncation: 3.0 equals 3 and is written as 3, while
            // 2.5 differs from 2 and is written as 2.5.
            if (src == src.longValue())
                return new JsonPrimitive(src.longValue());

            return new JsonPrimitive(src);
        }
    }
}

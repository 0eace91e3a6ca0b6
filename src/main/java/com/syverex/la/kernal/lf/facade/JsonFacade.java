/*
 * Thin static layer over the registry's JsonParser, fetched lazily and then cached: it turns
 * objects into JSON text, and turns text, a JsonObject, a ParseTag or a parsed ParserProvider tree
 * back into a requested Type.
 */
package com.syverex.la.kernal.lf.facade;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syverex.la.kernal.parse.JsonObject;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.parse.ParseTag;
import com.syverex.la.kernal.parse.ParserProvider;

import java.lang.reflect.Type;

/**
 * 用来调用Json解析的门面
 *
 */

public class JsonFacade {

    private static JsonParser parser;

    private static JsonParser getParser() {
        if (null == parser) {
            parser = ServiceRegistry.instance.parse;
        }
        return parser;
    }

    public static String toJson(@NonNull Object object) {
        return getParser().toJson(object);
    }

    /**
     * Only this string overload is marked as possibly returning null.
     */
    @Nullable
    public static <T> T fromJson(@NonNull String jsonString, @NonNull Type type) {
        return getParser().fromJson(jsonString, type);
    }

    public static <T> T fromJson(@NonNull JsonObject rawData, @NonNull Type type) {
        return getParser().fromJson(rawData, type);
    }

    public static <T> T fromJson(@NonNull ParseTag rawData, @NonNull Type type) {
        return getParser().fromJson(rawData, type);
    }

    /**
     * Builds a generic Type for the fromJson calls; for example, rawType List.class with the
     * argument String.class describes a list of strings.
     */
    public static Type newParameterizedType(Type rawType, Type... typeArguments) {
        return getParser().newParameterizedType(rawType, typeArguments);
    }

    /**
     * parseTree and fromTree work as a pair: parse the text once into a tree, then map that tree
     * onto a Type.
     */
    public static ParserProvider parseTree(String jsonString) {
        return getParser().parseTree(jsonString);
    }

    public static Object fromTree(ParserProvider rawData, Type type) {
        return getParser().fromTree(rawData, type);
    }

}

package com.syverex.la.kernal.parse;

import java.lang.reflect.Type;

/**
 * JSON (de)serialisation contract behind JsonFacade; also gives a parse tree
 * ({@link ParserProvider} / {@link JsonObject} / {@link ParseTag}) for reading parts of a reply.
 * Parsing failures answer null.
 */
public interface JsonParser {
    String toJson(Object object);

    <T> T fromJson(String jsonString, Type type);

    <T> T fromJson(JsonObject rawData, Type type);

    <T> T fromJson(ParseTag rawData, Type type);

    Type newParameterizedType(Type rawType, Type... typeArguments);

    ParserProvider parseTree(String jsonString);

    <T> T fromTree(ParserProvider rawData, Type type);
}

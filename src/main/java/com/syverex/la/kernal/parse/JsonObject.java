package com.syverex.la.kernal.parse;

/**
 * A JSON object of a parse tree. Missing keys or values of another kind answer the default
 * (or null).
 */
public interface JsonObject {
    boolean getBoolean(String key, boolean defaultValue);

    String getString(String key, String defaultValue);

    /** the member as an object, or null */
    JsonObject getJsonObject(String key);

    /** the member as an array, or null */
    ParseTag getParseTag(String key);

    /** any member, or null */
    ParserProvider getParserProvider(String key);
}

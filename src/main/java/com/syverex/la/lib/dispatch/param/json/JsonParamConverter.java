/*
 * Converts raw parameter text to a requested type through a JSON parser.
 */
package com.syverex.la.lib.dispatch.param.json;

import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.lib.dispatch.param.ParamConverter;

import java.lang.reflect.Type;

public class JsonParamConverter implements ParamConverter {

    private JsonParser parser;

    public JsonParamConverter(JsonParser parser) {
        this.parser = parser;
    }

    @Override
    public <T> T parseValue(Type type, String params) {
        // A String target gets the text unchanged, so it is never parsed as JSON.
        if (type == String.class) {
            return (T) params;
        }
        return parser.fromJson(params, type);
    }
}

/*
 * Fluent builder for a request parameter map: create(), chained put calls, then getParams.
 */
package com.syverex.la.framework.http;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder {

    private Map<String, Object> params = new HashMap<>();

    private ParamBuilder() {
    }

    public static ParamBuilder create() {
        return new ParamBuilder();
    }

    public ParamBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Returns the live map, not a copy; a repeated key keeps the last value put.
     */
    public Map<String, Object> getParams() {
        return params;
    }
}

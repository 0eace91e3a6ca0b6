/*
 * Fluent builder that fills one HashMap; getParams returns that same map, not a copy, so later put
 * calls still change it, and a repeated key replaces its value.
 */
package com.syverex.la.router.meta;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder<T> {

    private Map<String, T> params = new HashMap<>();

    public static <T> ParamBuilder<T> create() {
        return new ParamBuilder<>();
    }

    public ParamBuilder<T> put(String key, T value) {
        this.params.put(key, value);
        return this;
    }

    public Map<String, T> getParams() {
        return this.params;
    }
}

/*
 * Base for generated injectors that copy Bundle values into a target's fields. getJsonParser
 * lazily takes RouterInjector's shared parser and caches it once it is non-null.
 */
package com.syverex.la.router.core;

import android.os.Bundle;

/**
 * @Module 参数注入器
 */
public abstract class ParamInjector<T> {

    protected String value;
    private JsonParser jsonParser;

    public abstract void setParamFromBundle(T instance, Bundle bundle);

    public JsonParser getJsonParser() {
        if (jsonParser == null) {
            jsonParser = RouterInjector.jsonParser;
        }
        if (jsonParser == null) {
            // Fails loudly when an object-typed parameter needs parsing and no parser was ever
            // set.
            throw new RuntimeException("obj类型的参数需要设置json解析器");
        }
        return jsonParser;
    }
}
